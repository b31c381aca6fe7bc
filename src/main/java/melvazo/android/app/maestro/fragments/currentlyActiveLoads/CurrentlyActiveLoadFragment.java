/*
 * Shows the logged-in account's currently active loads as a searchable two-column grid of
 * load-number buttons, exchanging JSON messages with a server through the shared NIOClient.
 * onCreateView reads the login model from the arguments and sends one request chosen by role. A
 * super_admin first receives the company list for the spinner and then a company's loads when one
 * is picked. A user receives their own loads, and a company login receives its own. Each reply
 * passed to onReceive is dispatched on its message type to build the ListAdapter, the search
 * filter or dialogs, and tapping a load sends a min-load request whose success opens
 * MinLoadInfoFragment with the stored device id.
 */
package melvazo.android.app.maestro.fragments.currentlyActiveLoads;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.apiCaller.NIOClient;
import melvazo.android.app.maestro.models.requestModels.CompanyNamesRequestModel;
import melvazo.android.app.maestro.models.requestModels.GetCompanyCurrentLoadNumbersRequestModel;
import melvazo.android.app.maestro.models.requestModels.GetMinLoadRequestModel;
import melvazo.android.app.maestro.models.requestModels.GetUserCurrentLoadNumbersRequestModel;
import melvazo.android.app.maestro.models.responseModels.CompanyLoginResponseModel;
import melvazo.android.app.maestro.models.responseModels.CompanyNamesDetail;
import melvazo.android.app.maestro.models.responseModels.CompanyNamesResponseModel;
import melvazo.android.app.maestro.models.responseModels.CurrentLoadNumberDetail;
import melvazo.android.app.maestro.models.responseModels.GeneralResponseModel;
import melvazo.android.app.maestro.models.responseModels.GetCompanyCurrentLoadNumbersResponseModel;
import melvazo.android.app.maestro.models.responseModels.GetMinLoadResponseModel;
import melvazo.android.app.maestro.models.responseModels.UserLoginResponseModel;
import melvazo.android.app.maestro.navDrawerActivity.NavDashboardActivity;
import melvazo.android.app.maestro.utils.Constants;
import melvazo.android.app.maestro.utils.FontManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the NIOClient receive listener for the requests it sends and as the click target
 * ListAdapter calls, so replies and item taps both come back into this class.
 */
public class CurrentlyActiveLoadFragment extends Fragment implements
        NIOClient.OnReceiveListener, RecyclerViewClickListener {

    /**
     * Becomes true once a successful load reply has built listAdapter; the 2100 branches test it
     * so they call updateData only when an adapter already exists.
     */
    private boolean isChecked = false;

    /**
     * Id of the load record tapped most recently, set in recyclerViewListClicked and forwarded to
     * MinLoadInfoFragment when the min-load reply succeeds.
     */
    private String deviceId;

    private SweetAlertDialog sweetAlertDialogProgressBar;

    private SearchView searchView;

    private TextView companyNamesTextviews;

    private LinearLayout companyNamesLinearLayout;

    private RecyclerView recyclerView;

    /**
     * Full, unfiltered loads from the latest successful reply; the positions passed to
     * recyclerViewListClicked index into this list, not into the filtered view.
     */
    private List<CurrentLoadNumberDetail> currentLoadNumberDetailList;

    private Spinner companyNameSpinner;

    private NIOClient nioClient;

    private Activity activity;

    private UserLoginResponseModel userLoginResponseModel;

    private CurrentLoadNumberListAdapter currentLoadNumberListAdapter;

    private CompanyNamesResponseModel companyNamesResponseModel;

    private CompanyLoginResponseModel companyLoginResponseModel;

    /**
     * Adapter built by the latest successful load reply; it stays null until then, which is why
     * isChecked guards its use.
     */
    private ListAdapter listAdapter;

    /**
     * Kept parallel to companyEmail: both start with a placeholder at index 0 and gain entries
     * together, so one spinner position picks a matching name and email.
     */
    List<String> companyNames;

    List<String> companyEmail;

    /**
     * Static, so the value outlives this instance; it is set from the user model if present, else
     * from the company model.
     */
    public static String email;

    private Fragment fragment;

    private FragmentManager fragmentManager;

    private FragmentActivity myContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Writes the title through a static TextView held by NavDashboardActivity, so that
        // activity must have assigned it before this fragment is created.
        NavDashboardActivity.dashboard_Textview.setText("Currently Active Loads");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.currently_active_load_fragment,
                container, false);

        // Obtains the shared client with this fragment as receiver, so the replies to the requests
        // sent below arrive in onReceive.
        nioClient = NIOClient.getInstance("203.0.113.10", 9991, this);

        activity = getActivity();

        setUIFontIcons(view);

        companyNameSpinner = view.findViewById(R.id.currently_active_load_company_name_spinner);

        recyclerView = view.findViewById(R.id.currently_active_load_recyclerview);

        companyNamesTextviews = view.findViewById(R.id.currently_active_load_company_names_textviews);

        companyNamesLinearLayout = view.findViewById(R.id.currently_active_load_company_names_linearlayout);

        searchView = view.findViewById(R.id.currently_search);

        // A click anywhere on the collapsed search view expands it for typing, not only a click on
        // its icon.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.setIconified(false);
            }
        });
        // getArguments must be non-null here; either login model may be absent, and the branches
        // below check the user model first.
        userLoginResponseModel = (UserLoginResponseModel) getArguments().getSerializable("UserModel");

        companyLoginResponseModel = (CompanyLoginResponseModel) getArguments().getSerializable("CompanyModel");

        if (userLoginResponseModel != null) {
            email = userLoginResponseModel.getDetails().getEmail();
        } else if (companyLoginResponseModel != null) {
            email = companyLoginResponseModel.getCompanyDetails().getEmail();
        }

        // The progress dialog is shown only for the super_admin company-list request and is
        // dismissed by the company-list and min-load replies.
        sweetAlertDialogProgressBar = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);


        sweetAlertDialogProgressBar.getProgressHelper().setBarColor(Color.parseColor("#9ccc65"));

        // The listener is attached before the spinner has any adapter; it only acts after the
        // company-name reply fills the spinner, and it ignores the placeholder position.
        companyNameSpinner.setOnItemSelectedListener(companySelected);

        // Request chosen by role: super_admin asks for company names, user asks for its own loads
        // and hides the company picker, and any other role sends nothing.
        if (userLoginResponseModel != null) {
            if (userLoginResponseModel.getDetails().getRole().equals("super_admin")) {

                // Each request is the JSON body followed by a space and two CRLF pairs, the same
                // suffix used at every send site in this class.
                nioClient.sendMsg(getCompanyNames() + " \r\n\r\n");

                sweetAlertDialogProgressBar.show();

            } else if (userLoginResponseModel.getDetails().getRole().equals("user")) {
                companyNamesTextviews.setVisibility(View.GONE);
                companyNamesLinearLayout.setVisibility(View.GONE);

                nioClient.sendMsg(getUserCurrentLoadNumber()
                        + " \r\n\r\n");
            }
        } else if (companyLoginResponseModel != null) {

            companyNamesTextviews.setVisibility(View.GONE);
            companyNamesLinearLayout.setVisibility(View.GONE);

            nioClient.sendMsg(getCompanyCurrentLoadNumber(companyLoginResponseModel.getCompanyDetails().getEmail())
                    + " \r\n\r\n");
        }

        // fragmentManager is kept for the min-load confirm button, which replaces this fragment;
        // the cast requires the host to be a FragmentActivity.
        activity = getActivity();
        myContext = (FragmentActivity) activity;
        fragmentManager = myContext.getSupportFragmentManager();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    //Installing Custom Font Icons
    private void setUIFontIcons(View view) {

        // Loads the icon font from the asset path and hands it to FontManager together with the
        // company-name icon view.
        Typeface font = FontManager.getTypeface(getActivity(), "fonts/fontawesomewebfonts.ttf");

        FontManager.markAsIconContainer(view.findViewById(R.id.aassign_company_name_icon)
                , font);

    }

    //Current Load Spinner Selected
    private AdapterView.OnItemSelectedListener companySelected = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is the "Select Company Name" placeholder
            if (position != 0) {

                Toast.makeText(getContext(), "Email " + companyEmail.get(position) + "Name " + companyNames.get(position), Toast.LENGTH_LONG).show();

                // Example: with names [placeholder, A, C] and emails [placeholder, a, c], picking
                // position 2 requests the loads for company email c.
                nioClient.sendMsg(getCompanyCurrentLoadNumber(companyEmail.get(position)) + " \r\n\r\n");

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Builds the get_all_companies_names request; the email comes from the user model if present,
     * else the company model, else the static email left by an earlier instance.
     */
    private String getCompanyNames() {

        Gson gson = new Gson();
        CompanyNamesRequestModel companyNamesRequestModel = new CompanyNamesRequestModel();

        companyNamesRequestModel.setMessageType("get_all_companies_names");
        if (userLoginResponseModel == null && companyLoginResponseModel == null) {
            companyNamesRequestModel.setEmail(email);
        } else if (userLoginResponseModel != null) {
            companyNamesRequestModel.setEmail(userLoginResponseModel.getDetails().getEmail());
        } else {
            companyNamesRequestModel.setEmail(companyLoginResponseModel.getCompanyDetails().getEmail());
        }


        return gson.toJson(companyNamesRequestModel, CompanyNamesRequestModel.class);
    }

    /**
     * Serializes a get_company_current_load_numbers request for the given email; it serves both a
     * company login and a super_admin spinner choice.
     */
    private String getCompanyCurrentLoadNumber(String email) {

        Gson gson = new Gson();

        GetCompanyCurrentLoadNumbersRequestModel getCompanyCurrentLoadNumbersRequestModel =
                new GetCompanyCurrentLoadNumbersRequestModel();

        getCompanyCurrentLoadNumbersRequestModel.setMessageType("get_company_current_load_numbers");

        getCompanyCurrentLoadNumbersRequestModel.setCompanyEmail(email);

        return gson.toJson(getCompanyCurrentLoadNumbersRequestModel, GetCompanyCurrentLoadNumbersRequestModel.class);
    }

    /**
     * Reads userLoginResponseModel without a null check, so it is only called on the user-role
     * path where that model exists.
     */
    private String getUserCurrentLoadNumber() {

        Gson gson = new Gson();

        GetUserCurrentLoadNumbersRequestModel getUserCurrentLoadNumbersRequestModel =
                new GetUserCurrentLoadNumbersRequestModel();

        getUserCurrentLoadNumbersRequestModel.setMessageType("get_user_current_load_numbers");

        getUserCurrentLoadNumbersRequestModel.setUserEmail(userLoginResponseModel.getDetails().getEmail());

        return gson.toJson(getUserCurrentLoadNumbersRequestModel, GetUserCurrentLoadNumbersRequestModel.class);
    }

    /**
     * Builds the get_min_load_info request keyed by the load record id of the tapped item.
     */
    private String getMinLoad(String deviceId) {

        Gson gson = new Gson();

        GetMinLoadRequestModel getMinLoadRequestModel = new GetMinLoadRequestModel();

        getMinLoadRequestModel.setIdDeviceLoadRecord(deviceId);

        getMinLoadRequestModel.setMessageType("get_min_load_info");

        return gson.toJson(getMinLoadRequestModel, GetMinLoadRequestModel.class);
    }

    /**
     * Parses each reply twice: first as GeneralResponseModel only to read messageType, then as the
     * specific model for that type. Message types without a case are ignored. Response code 1100
     * is handled as success and 2100 as no data, and any other code shows a failure dialog.
     */
    @Override
    public void onReceive(String msg) {

        Log.d("Response", "Currently Active Load Data on CallBack" + msg.trim());

        String responseData = msg.trim();

        Gson gson = new Gson();

        String messageType;

        GeneralResponseModel generalResponseModel = gson.fromJson(responseData, GeneralResponseModel.class);

        messageType = generalResponseModel.getMessageType();

        switch (messageType) {
            case "get_all_companies_names": {

                companyNamesResponseModel = gson.fromJson(responseData, CompanyNamesResponseModel.class);
                String responseCode = companyNamesResponseModel.getResponseCode();

                switch (responseCode) {
                    case "1100": {

                        Log.d("Response", "onReceive: " + companyNamesResponseModel.getDetails().size() + " companies");

                        sweetAlertDialogProgressBar.dismiss();

                        // The lists are rebuilt on every company-name reply, each starting with a
                        // placeholder so the spinner opens on a non-company entry.
                        companyNames = new ArrayList<>();
                        companyEmail = new ArrayList<>();

                        companyNames.add("Select Company Name");
                        companyEmail.add("Select Company Email");

                        for (CompanyNamesDetail companyNamesDetail : companyNamesResponseModel.getDetails()) {

                            // A company with a null name is skipped together with its email, which
                            // keeps the two lists aligned by index.
                            if (companyNamesDetail.getName() != null) {
                                companyNames.add(companyNamesDetail.getName());

                                companyEmail.add(companyNamesDetail.getEmail());
                            }
                        }

                        // 1st argument to current Activity, 2nd argument refers to format in which you want
                        // to display your items in the layout, 3rd argument refers to Array list
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                                android.R.layout.simple_spinner_dropdown_item, companyNames);

                        companyNameSpinner.setAdapter(dataAdapter);
                        break;
                    }
                    // Any non-success code still dismisses the progress dialog so it does not stay
                    // on screen behind the failure dialog.
                    default: {
                        sweetAlertDialogProgressBar.dismiss();
                        Constants.FaliureDailogBox(getActivity(), "Server Error", "Server is Not Responding");
                    }
                }
                break;
            }

            // The user-loads reply is parsed with the company-loads model, and its handling
            // matches the company case below.
            case "get_user_current_load_numbers": {

                GetCompanyCurrentLoadNumbersResponseModel getCompanyCurrentLoadNumbersResponseModel =
                        gson.fromJson(responseData, GetCompanyCurrentLoadNumbersResponseModel.class);

                String responseCode = getCompanyCurrentLoadNumbersResponseModel.getResponseCode();

                switch (responseCode) {
                    case "1100": {

                        // Clearing empties the previous list object, which the old adapter still
                        // references; the new ArrayList then becomes the full list for the new
                        // adapter and for click lookups.
                        if (currentLoadNumberDetailList != null) {
                            currentLoadNumberDetailList.clear();
                        }

                        currentLoadNumberDetailList = new ArrayList<>();

                        for (CurrentLoadNumberDetail currentLoadNumberDetail : getCompanyCurrentLoadNumbersResponseModel.getDetails()) {

                            currentLoadNumberDetailList.add(currentLoadNumberDetail);
                        }

                        // A fresh adapter is created for each reply; passing this routes item taps
                        // to recyclerViewListClicked.
                        listAdapter = new ListAdapter(getContext(), currentLoadNumberDetailList, this);

                        recyclerView.setHasFixedSize(true);

                        // Lays the load-number buttons out in two columns.
                        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);

                        recyclerView.setLayoutManager(layoutManager);

                        // Attach the adapter to the recyclerview to populate items
                        recyclerView.setAdapter(listAdapter);

                        isChecked = true;


                        // Binds the search field to the host activity's searchable configuration
                        // and lets it widen to the full available width.
                        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
                        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
                        searchView.setMaxWidth(Integer.MAX_VALUE);

                        // listening to search query text change
                        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                            @Override
                            public boolean onQueryTextSubmit(String query) {
                                // filter recycler view when query submitted
                                listAdapter.getFilter().filter(query);
                                return false;
                            }

                            @Override
                            public boolean onQueryTextChange(String query) {
                                // filter recycler view when text is changed
                                listAdapter.getFilter().filter(query);
                                return false;
                            }
                        });

                        break;
                    }
                    // No data: a warning is shown, and if a grid was shown before, its displayed
                    // items are emptied so stale loads disappear.
                    case "2100": {
                        Constants.WarningDailogBox(getActivity(), "Error", "Data Not Found");

                        // If Response Code is Not Found then it will update the List data.

                        if (isChecked) {
                            listAdapter.updateData();
                        }
                        break;
                    }
                    default: {
                        Constants.FaliureDailogBox(getActivity(), "Error", "Server Not Responding");
                    }
                }

                break;
            }

            // Same handling as the user-loads case; when a super_admin picks another company, its
            // reply replaces the grid this way.
            case "get_company_current_load_numbers": {

                GetCompanyCurrentLoadNumbersResponseModel getCompanyCurrentLoadNumbersResponseModel =
                        gson.fromJson(responseData, GetCompanyCurrentLoadNumbersResponseModel.class);
                String responseCode = getCompanyCurrentLoadNumbersResponseModel.getResponseCode();
                switch (responseCode) {
                    case "1100": {

                        if (currentLoadNumberDetailList != null) {
                            currentLoadNumberDetailList.clear();
                        }

                        currentLoadNumberDetailList = new ArrayList<>();

                        for (CurrentLoadNumberDetail currentLoadNumberDetail : getCompanyCurrentLoadNumbersResponseModel.getDetails()) {

                            currentLoadNumberDetailList.add(currentLoadNumberDetail);
                        }

                        listAdapter = new ListAdapter(getContext(), currentLoadNumberDetailList, this);

                        recyclerView.setHasFixedSize(true);

                        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);

                        recyclerView.setLayoutManager(layoutManager);

                        recyclerView.setAdapter(listAdapter);

                        isChecked = true;

                        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
                        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
                        searchView.setMaxWidth(Integer.MAX_VALUE);

                        // listening to search query text change
                        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                            @Override
                            public boolean onQueryTextSubmit(String query) {
                                // filter recycler view when query submitted
                                listAdapter.getFilter().filter(query);
                                return false;
                            }

                            @Override
                            public boolean onQueryTextChange(String query) {
                                // filter recycler view when text is changed
                                listAdapter.getFilter().filter(query);
                                return false;
                            }
                        });

                        break;
                    }
                    case "2100": {
                        Constants.WarningDailogBox(getActivity(), "Error", "Data Not Found");

                        // If Response Code is Not Found then it will update the List data.

                        if (isChecked) {
                            listAdapter.updateData();
                        }
                        break;
                    }
                    default: {
                        Constants.FaliureDailogBox(getActivity(), "Error", "Server Not Responding");
                    }
                }
                break;
            }

            // Only this reply leads to another screen; the final model is captured so the confirm
            // callback can pass it on after the dialog closes.
            case "get_min_load_info": {

                final GetMinLoadResponseModel getMinLoadResponseModel =
                        gson.fromJson(responseData, GetMinLoadResponseModel.class);

                String responseCode = getMinLoadResponseModel.getResponseCode();

                switch (responseCode) {
                    case "1100": {

                        sweetAlertDialogProgressBar.dismiss();

                        final SweetAlertDialog sweetAlertDialogWarning = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                        sweetAlertDialogWarning.setTitleText("Success");
                        sweetAlertDialogWarning.setContentText("Load Found..");
                        sweetAlertDialogWarning.setConfirmButton("Ok!", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialogWarning.dismissWithAnimation();

                                Bundle args = new Bundle();
                                if (getMinLoadResponseModel != null) {
                                    args.putSerializable("MinLoadResponseModel", getMinLoadResponseModel);
                                    // deviceId is read when Ok is tapped, so it carries the id
                                    // stored by the most recent tap.
                                    args.putString("DeviceId", deviceId);
                                }
                                fragment = new MinLoadInfoFragment();
                                fragment.setArguments(args);

                                // Replacing inside flContent with addToBackStack lets the back
                                // button return to this grid.
                                fragmentManager.beginTransaction()
                                        .addToBackStack(null)
                                        .replace(R.id.flContent, fragment)
                                        .commit();
                            }
                        }).show();
                        break;
                    }
                    case "2100": {
                        sweetAlertDialogProgressBar.dismiss();
                        Constants.WarningDailogBox(activity, "Error", "Data Not Found!");
                        break;
                    }
                    default: {
                        sweetAlertDialogProgressBar.dismiss();
                        Constants.FaliureDailogBox(activity, "Error", "Unknown Server Error");
                    }
                }

                break;
            }
        }
    }

    @Override
    public void recyclerViewListClicked(int position) {

        nioClient.sendMsg(getMinLoad(currentLoadNumberDetailList.get(position)
                .getIdDeviceLoadRecord()) + " \r\n\r\n");

        deviceId = currentLoadNumberDetailList.get(position).getIdDeviceLoadRecord();
    }
}
