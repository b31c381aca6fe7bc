/*
 * Fetches the load list over the shared NIOClient when its view is built, then fills a
 * RecyclerView once the matching reply arrives. onCreateView registers this fragment as the
 * client's listener, sends the request built by viewAllLoadsRequest and shows a progress dialog.
 * onReceive reads the messageType, and for the three load-list types it closes the dialog and acts
 * on the response code. The adapter and the search listener exist only after a 1100 reply, so
 * until then the search view has no query listener.
 */
package melvazo.android.app.maestro.fragments.LoadManagmentFragments;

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
import melvazo.android.app.maestro.models.requestModels.ViewAllLoadsCompanyRequestModel;
import melvazo.android.app.maestro.models.requestModels.ViewAllLoadsUserRequestModel;
import melvazo.android.app.maestro.models.responseModels.CompanyLoginResponseModel;
import melvazo.android.app.maestro.models.responseModels.GeneralResponseModel;
import melvazo.android.app.maestro.models.responseModels.UserLoginResponseModel;
import melvazo.android.app.maestro.models.responseModels.ViewAllLoadsResponseModel;
import melvazo.android.app.maestro.models.responseModels.ViewUserLoadDetails;
import melvazo.android.app.maestro.navDrawerActivity.NavDashboardActivity;
import melvazo.android.app.maestro.utils.Constants;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the loads of the logged-in user or company and filters them by load number. A row opens
 * LoadDetailsFragment through ViewAllLoadsListAdapter.
 */
public class ViewAllLoadFragment extends Fragment implements NIOClient.OnReceiveListener {
    private RecyclerView recyclerView;
    private SearchView searchView;
    /**
     * Replaced by a new adapter on each successful reply; the search listener reads this field, so
     * it filters the latest adapter.
     */
    private ViewAllLoadsListAdapter loadsListAdapter;
    /**
     * Read from the UserModel and CompanyModel arguments; viewAllLoadsRequest uses the user model
     * when both are set.
     */
    private UserLoginResponseModel userLoginResponseModel;
    private CompanyLoginResponseModel companyLoginResponseModel;
    private SweetAlertDialog sweetAlertDialogProgressBar;
    private NIOClient nioClient;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dashboard title is a static TextView on the activity, so it is set as soon as this
        // fragment is created.
        NavDashboardActivity.dashboard_Textview.setText("Load Management");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_all_load_fragment, container, false);
        // Registering here means replies go to this fragment until another screen calls
        // getInstance.
        nioClient = NIOClient.getInstance("203.0.113.10", 9991, this);

        recyclerView = view.findViewById(R.id.recyclerView_view_all_loads);
        searchView = view.findViewById(R.id.load_search);
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click anywhere on the search view expands it, so the user does not have to hit
                // the icon itself.
                searchView.setIconified(false);
            }
        });
        userLoginResponseModel = (UserLoginResponseModel) getArguments().getSerializable("UserModel");
        companyLoginResponseModel = (CompanyLoginResponseModel) getArguments().getSerializable("CompanyModel");

        sweetAlertDialogProgressBar = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialogProgressBar.getProgressHelper().setBarColor(Color.parseColor("#9ccc65"));
        // The trailing \r\n\r\n is the separator NIOClient's reader splits replies on. sendMsg
        // returns at once and replies are posted to the main thread, so onReceive cannot run
        // before the dialog below is shown.
        nioClient.sendMsg(viewAllLoadsRequest() + " \r\n\r\n");
        sweetAlertDialogProgressBar.show();

        return view;
    }

    /**
     * get_all_loads_su for a super_admin, get_loads_user for any other user, both keyed by the
     * user's email; get_all_loads_company keyed by the company email.
     */
    private String viewAllLoadsRequest() {
        Gson gson = new Gson();
        // Stays empty when neither model is set, in which case only the separator is sent.
        String modelString = "";
        if (userLoginResponseModel != null) {
            ViewAllLoadsUserRequestModel viewAllLoadsUserRequestModel = new ViewAllLoadsUserRequestModel();
            // Only the exact role string super_admin gets the all-loads request.
            if (userLoginResponseModel.getDetails().getRole().equals("super_admin")) {
                viewAllLoadsUserRequestModel.setMessageType("get_all_loads_su");
            } else {
                viewAllLoadsUserRequestModel.setMessageType("get_loads_user");
            }
            viewAllLoadsUserRequestModel.setUserEmail(userLoginResponseModel.getDetails().getEmail());
            modelString = gson.toJson(viewAllLoadsUserRequestModel, ViewAllLoadsUserRequestModel.class);
        } else if (companyLoginResponseModel != null) {
            ViewAllLoadsCompanyRequestModel viewAllLoadsCompanyRequestModel = new ViewAllLoadsCompanyRequestModel();
            viewAllLoadsCompanyRequestModel.setMessageType("get_all_loads_company");
            viewAllLoadsCompanyRequestModel.setCompanyEmail(companyLoginResponseModel.getCompanyDetails().getEmail());
            modelString = gson.toJson(viewAllLoadsCompanyRequestModel, ViewAllLoadsCompanyRequestModel.class);
        }
        return modelString;
    }

    @Override
    public void onReceive(String message) {
        Log.d("Response", "View All Loads on Recieve" + message);
        String temp = message.trim();
        Gson gson = new Gson();
        // Parsed first as GeneralResponseModel only to read messageType, then again as the full
        // model once the type is known; replies of other types leave the progress dialog open.
        GeneralResponseModel generalResponseModel = gson.fromJson(temp, GeneralResponseModel.class);
        switch (generalResponseModel.getMessageType()) {
            case "get_all_loads_su":
            case "get_loads_user":
            case "get_all_loads_company":
                ViewAllLoadsResponseModel viewAllLoadsResponseModel = gson.fromJson(temp, ViewAllLoadsResponseModel.class);
                sweetAlertDialogProgressBar.dismiss();
                // 1100 fills the list; 1700 and 2100 show their own dialogs and any other code
                // shows a generic error, each leaving the current list as it was.
                switch (viewAllLoadsResponseModel.getResponseCode()) {
                    case "1100":
                        // An ArrayList, because the adapter's publishResults casts to ArrayList.
                        List<ViewUserLoadDetails> viewUserLoadDetailsList = new ArrayList<>();
                        // A missing details array gives an empty list rather than a null one.
                        if (viewAllLoadsResponseModel.getDetails() != null) {
                            viewUserLoadDetailsList.addAll(viewAllLoadsResponseModel.getDetails());
                        }
                        loadsListAdapter = new ViewAllLoadsListAdapter(getContext(), viewUserLoadDetailsList, getActivity());
                        // Layout manager and adapter are set again on each successful reply,
                        // replacing the previous list.
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(loadsListAdapter);

                        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
                        // Gives the search view the host activity's searchable configuration.
                        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
                        // Integer.MAX_VALUE removes the width cap so the expanded search view can
                        // fill its bar.
                        searchView.setMaxWidth(Integer.MAX_VALUE);

                        // listening to search query text change
                        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                            @Override
                            public boolean onQueryTextSubmit(String query) {
                                // Both submit and each keystroke run the adapter's filter;
                                // returning false leaves the SearchView's default handling in
                                // place.
                                loadsListAdapter.getFilter().filter(query);
                                return false;
                            }

                            @Override
                            public boolean onQueryTextChange(String query) {
                                loadsListAdapter.getFilter().filter(query);
                                return false;
                            }
                        });
                        break;
                    case "1700":
                        Constants.WarningDailogBox(getActivity(), "Unauthorized Users", "User not Authorized for this Action");
                        break;
                    case "2100":
                        Constants.FaliureDailogBox(getActivity(), "Error", "Data Not Found");
                        break;
                    default:
                        Constants.FaliureDailogBox(getActivity(), "Error", "Unknown Server Error");
                }
                break;
        }
    }
}
