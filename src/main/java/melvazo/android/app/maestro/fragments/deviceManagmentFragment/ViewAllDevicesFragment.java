/*
 * Shows the devices that belong to the logged-in user or company, with a search box that narrows
 * the list by serial number. When the view is created, the fragment reads the login model from its
 * arguments and builds a JSON request. The request's message type depends on which model is
 * present and, for users, on the super_admin role. The fragment sends that request through the
 * NIOClient it obtains and shows a progress dialog. The reply comes back in onReceive, which first
 * reads messageType, then reads the response code and device details, and puts a
 * ViewAllDevicesListAdapter on the RecyclerView. Each response-code branch inside onReceive
 * dismisses the progress dialog, and the error codes show a dialog instead of a list.
 */
package melvazo.android.app.maestro.fragments.deviceManagmentFragment;

import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pedant.SweetAlert.SweetAlertDialog;

import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.apiCaller.NIOClient;
import melvazo.android.app.maestro.apiCaller.TcpClient;
import melvazo.android.app.maestro.models.requestModels.ViewAllDevicesCompanyRequestModel;
import melvazo.android.app.maestro.models.requestModels.ViewAllDevicesRequestModel;
import melvazo.android.app.maestro.models.responseModels.CompanyLoginResponseModel;
import melvazo.android.app.maestro.models.responseModels.GeneralResponseModel;
import melvazo.android.app.maestro.models.responseModels.UserLoginResponseModel;
import melvazo.android.app.maestro.models.responseModels.ViewAllDevicesUserDetail;
import melvazo.android.app.maestro.models.responseModels.ViewAllDevicesUsersResponseModel;
import melvazo.android.app.maestro.navDrawerActivity.NavDashboardActivity;
import melvazo.android.app.maestro.utils.Constants;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Server replies reach this fragment through onReceive; the NIOClient fetched in onCreateView is
 * given this fragment as its receive listener.
 */
public class ViewAllDevicesFragment extends Fragment implements TcpClient.OnReceiveListener , NIOClient.OnReceiveListener{
    private RecyclerView recyclerView;
    private SearchView searchView;
    private TcpClient mTcpClient;
    private Gson gson;
    /**
     * devicesListAdapterSu holds the list for user and super-admin replies, and devicesListAdapter
     * holds it for company replies; each search listener filters the adapter field of its own
     * branch.
     */
    private ViewAllDevicesListAdapter devicesListAdapter , devicesListAdapterSu;
    /**
     * Either this model or companyLoginResponseModel decides the request; viewAllDevicesRequest
     * checks the user model first, so it wins when both are set.
     */
    private UserLoginResponseModel userLoginResponseModel;
    private ViewAllDevicesUsersResponseModel viewAllDevicesUsersResponseModel;
    private SweetAlertDialog sweetAlertDialogProgressBar ;
    private CompanyLoginResponseModel companyLoginResponseModel;
    private NIOClient nioClient;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is written through a static TextView on NavDashboardActivity, so that view
        // must already exist when this fragment is created.
        NavDashboardActivity.dashboard_Textview.setText("Device Management");

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_all_devices_fragment , container , false);
        // Gets the client through getInstance with host, port and this fragment as the listener;
        // the device request below goes out through this client.
        nioClient = NIOClient.getInstance("203.0.113.10" , 9991 , this);

        recyclerView = view.findViewById(R.id.recyclerView_view_all_deices);
        searchView = (SearchView)view. findViewById(R.id.device_search);
        searchView. setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the collapsed search view expands it and opens it for typing.
                searchView.setIconified(false);
            }
        });
        // getArguments() must be non-null here; each key may be absent, in which case that model
        // stays null.
        userLoginResponseModel = (UserLoginResponseModel) getArguments ( ).getSerializable ("UserModel");
        companyLoginResponseModel = (CompanyLoginResponseModel) getArguments ( ).getSerializable ("CompanyModel");

        // The dialog is created before the request is sent, because onReceive dismisses it when
        // the reply arrives.
        sweetAlertDialogProgressBar = new SweetAlertDialog(getContext(), SweetAlertDialog. PROGRESS_TYPE);
        sweetAlertDialogProgressBar.getProgressHelper().setBarColor(Color.parseColor("#9ccc65"));
        // The body is the JSON from viewAllDevicesRequest, followed by a space and two CRLF pairs;
        // if neither model is set, only this terminator is sent.
        nioClient.sendMsg(viewAllDevicesRequest() +" \r\n\r\n");
        sweetAlertDialogProgressBar.show();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated (view, savedInstanceState);

    }

    /**
     * Builds the request JSON from whichever login model is set. For a user, role "super_admin"
     * gives get_all_devices_su and any other role gives get_devices_user; for example, role
     * "admin" gives get_devices_user, and both cases carry the user's email. For a company, the
     * message type is get_all_devices_company and the request carries the company email.
     */
    private String viewAllDevicesRequest() {
        gson = new Gson ( );
        ViewAllDevicesRequestModel viewAllDevicesRequestModel  = new ViewAllDevicesRequestModel ();
        ViewAllDevicesCompanyRequestModel viewAllDevicesCompanyRequestModel = new ViewAllDevicesCompanyRequestModel();
        String modelString = "";
        if (userLoginResponseModel!= null) {
            // equals is called on the role, so a user model whose role is null throws here.
            if (userLoginResponseModel.getDetails ( ).getRole ( ).equals ("super_admin")) {
                viewAllDevicesRequestModel.setMessageType("get_all_devices_su");
            } else {
                viewAllDevicesRequestModel.setMessageType("get_devices_user");
            }
            viewAllDevicesRequestModel.setUserEmail (userLoginResponseModel.getDetails ( ).getEmail ( ));
            modelString = gson.toJson(viewAllDevicesRequestModel, ViewAllDevicesRequestModel.class);
        } else if (companyLoginResponseModel != null) {
            viewAllDevicesCompanyRequestModel.setMessageType("get_all_devices_company");
            viewAllDevicesCompanyRequestModel.setCompanyEmail(companyLoginResponseModel.getCompanyDetails().getEmail());
            modelString = gson.toJson(viewAllDevicesCompanyRequestModel, ViewAllDevicesCompanyRequestModel.class);

        }
        // Returns the empty string when neither login model is set.
        return modelString;
    }

    /**
     * Parses the reply twice: once as GeneralResponseModel to choose the branch by messageType,
     * then as ViewAllDevicesUsersResponseModel for the response code and details. User,
     * super-admin and company replies all share that response model.
     */
    @Override
    public void onReceive(String message) {
        List<ViewAllDevicesUserDetail> viewAllDevicesUserDetailList;

        Log.d ("Response", "View All Devices on Recieve"+ message);
        // trim removes the surrounding whitespace and line breaks before Gson parses the text.
        String reply = message.trim();

        gson = new Gson ();
        Log.d ("Response", "Check for Full String :"+ reply);
        GeneralResponseModel generalResponseModel = gson.fromJson(reply , GeneralResponseModel.class);
        // A reply without messageType makes this switch throw NullPointerException. Message types
        // other than the cases below are ignored.
        switch (generalResponseModel.getMessageType()) {
            case "get_devices_user":
            case "get_all_devices_su":
                viewAllDevicesUsersResponseModel = gson.fromJson(reply, ViewAllDevicesUsersResponseModel.class);
                switch (viewAllDevicesUsersResponseModel.getResponseCode()) {
                    case "1100":
                        // Copies the details into a new list, so the adapter does not hold the
                        // response model's own list.
                        viewAllDevicesUserDetailList = new ArrayList<>();
                        for (ViewAllDevicesUserDetail viewAllDevicesUserDetail : viewAllDevicesUsersResponseModel.getDetails()) {
                            viewAllDevicesUserDetailList.add(viewAllDevicesUserDetail);
                        }
                        // The adapter and layout manager are set up, and search is wired, only
                        // after a "1100" reply, so a search before then has nothing to filter.
                        devicesListAdapterSu = new ViewAllDevicesListAdapter(getContext(), viewAllDevicesUserDetailList);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        sweetAlertDialogProgressBar.dismiss ();

                        recyclerView.setAdapter(devicesListAdapterSu);

                        devicesListAdapterSu = new ViewAllDevicesListAdapter(getContext(), viewAllDevicesUserDetailList);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        sweetAlertDialogProgressBar.dismiss ();

                        recyclerView.setAdapter(devicesListAdapterSu);

                        // Links the search view to the hosting activity's searchable configuration
                        // via SearchManager.
                        SearchManager searchManager = (SearchManager) getActivity ().getSystemService(Context.SEARCH_SERVICE);
                        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity ().getComponentName()));
                        // Integer.MAX_VALUE lifts the width cap, so the expanded search view can
                        // take all available width.
                        searchView.setMaxWidth(Integer.MAX_VALUE);

                        // listening to search query text change
                        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                            // The submitted query and every text change both go to the same
                            // adapter filter; returning false lets SearchView also run its default
                            // handling.
                            @Override
                            public boolean onQueryTextSubmit(String query) {
                                // filter recycler view when query submitted
                                devicesListAdapterSu.getFilter().filter(query);
                                return false;
                            }

                            @Override
                            public boolean onQueryTextChange(String query) {
                                // filter recycler view when text is changed
                                devicesListAdapterSu.getFilter().filter(query);
                                return false;
                            }
                        });
                        break;
                    // "1700" shows an unauthorized warning and leaves the list unset.
                    case "1700":
                        sweetAlertDialogProgressBar.dismiss ();
                        Constants.WarningDailogBox(getActivity(), "Unauthorized Users", "User not Authorized for this Action");
                        break;
                    // Any other response code shows a generic failure dialog.
                    default:
                        sweetAlertDialogProgressBar.dismiss ();
                        Constants.FaliureDailogBox(getActivity(), "Error", "Unknown Server Error");
                }
                break;
            // Company replies use the same response model, but only "1100" with non-null details
            // produces a list.
            case "get_all_devices_company":
                viewAllDevicesUsersResponseModel = gson.fromJson(reply, ViewAllDevicesUsersResponseModel.class);
                // "1100" fills the list; any other code shows a generic failure dialog.
                switch (viewAllDevicesUsersResponseModel.getResponseCode()) {
                    case "1100":
                        // Null details on a "1100" reply show an "Empty List" warning instead of
                        // an adapter.
                        if (viewAllDevicesUsersResponseModel.getDetails() != null) {

                            viewAllDevicesUserDetailList = new ArrayList<>();
                            for (ViewAllDevicesUserDetail viewAllDevicesUserDetail : viewAllDevicesUsersResponseModel.getDetails()) {
                                viewAllDevicesUserDetailList.add(viewAllDevicesUserDetail);
                            }
                            devicesListAdapter = new ViewAllDevicesListAdapter(getContext(), viewAllDevicesUserDetailList);
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            sweetAlertDialogProgressBar.dismiss ();

                            recyclerView.setAdapter(devicesListAdapter);
                            SearchManager searchManager = (SearchManager) getActivity ().getSystemService(Context.SEARCH_SERVICE);
                            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity ().getComponentName()));
                            searchView.setMaxWidth(Integer.MAX_VALUE);

                            // listening to search query text change
                            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                                @Override
                                public boolean onQueryTextSubmit(String query) {
                                    // filter recycler view when query submitted
                                    devicesListAdapter.getFilter().filter(query);
                                    return false;
                                }

                                @Override
                                public boolean onQueryTextChange(String query) {
                                    // filter recycler view when text is changed
                                    devicesListAdapter.getFilter().filter(query);
                                    return false;
                                }
                            });

                        } else {
                            sweetAlertDialogProgressBar.dismiss ();
                            Constants.WarningDailogBox(getActivity(), "Empty List", "No Devices Found");
                        }
                        break;
                    default:
                        sweetAlertDialogProgressBar.dismiss ();
                        Constants.FaliureDailogBox(getActivity(), "Error", "Unknown Server Error");
                }
        }}
}
