/*
 * Lists every inventory device for the logged-in user and filters that list from a SearchView.
 * onCreateView obtains the NIOClient with this fragment as its listener, sends a
 * "get_inventory_devices" request built from the user's email, and shows a progress dialog.
 * onReceive dismisses that dialog, builds a ViewInventoryListAdapter from a successful reply and
 * hooks the search box to that adapter's filter. The assign button, the user model, the host
 * activity and the selection flag are all passed into the adapter. The Gson instance is created
 * while building the request and reused to parse the reply, so the request must be built before
 * any reply is handled.
 */
package melvazo.android.app.maestro.fragments.inventoryManagmentFragments;

import android.app.Activity;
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
import android.widget.Button;

import cn.pedant.SweetAlert.SweetAlertDialog;

import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.apiCaller.NIOClient;
import melvazo.android.app.maestro.models.requestModels.ViewAllInventoryDevicesRequestModel;
import melvazo.android.app.maestro.models.responseModels.GeneralResponseModel;
import melvazo.android.app.maestro.models.responseModels.UserLoginResponseModel;
import melvazo.android.app.maestro.models.responseModels.ViewAllInventoryDevicesDetails;
import melvazo.android.app.maestro.models.responseModels.ViewAllInventoryDevicesResponseModel;
import melvazo.android.app.maestro.navDrawerActivity.NavDashboardActivity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ViewInventoryFragment extends Fragment implements NIOClient.OnReceiveListener{

    private RecyclerView recyclerView;
    private NIOClient nioClient;
    private ViewInventoryListAdapter inventoryListAdapter;
    private SweetAlertDialog sweetAlertDialogProgressBar;
    private SearchView InventorySearch;
    private Button assignButton;
    private UserLoginResponseModel userLoginResponseModel;
    /**
     * Assigned in getAllInventoryDevices and reused in onReceive, which relies on that method
     * having run first.
     */
    private Gson gson;
    /**
     * Never changed in this class, so the adapter always receives false; booleans are passed by
     * value.
     */
    private boolean selectionMode=false;
    private Activity activity;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavDashboardActivity.dashboard_Textview.setText("Inventory Management");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.viewinventoryfragment,container,false);
        // Obtained here, before the request is sent a few lines below, so the reply can reach this
        // fragment's onReceive.
        nioClient = NIOClient.getInstance("203.0.113.10",9991,this);
        recyclerView = view.findViewById(R.id.recyclerView_view_all_inventory);
        assignButton= view.findViewById(R.id.view_inventory_assign_Button);
        InventorySearch = (android.support.v7.widget.SearchView) view.findViewById(R.id.inventory_search);
        // Tapping anywhere on the search view expands it for typing instead of requiring a tap on
        // its icon.
        InventorySearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
       InventorySearch.setIconified(false);
            }
        });
        userLoginResponseModel= (UserLoginResponseModel) getArguments().getSerializable("UserModel");
        Log.d("ResponseEmail","Check Data In Fragment "+userLoginResponseModel.getDetails().getEmail());
        sweetAlertDialogProgressBar = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialogProgressBar.getProgressHelper().setBarColor(Color.parseColor("#9ccc65"));
        // Captured here, before the request goes out, so the activity is available to hand to the
        // adapter when the reply is handled.
        activity = getActivity();
        nioClient.sendMsg(getAllInventoryDevices()+" \r\n\r\n");
        sweetAlertDialogProgressBar.show();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    //Function retun Get All Inventory Devices List
    private String getAllInventoryDevices(){
        gson= new Gson();
        ViewAllInventoryDevicesRequestModel viewAllInventoryDevicesRequestModel= new ViewAllInventoryDevicesRequestModel();
        viewAllInventoryDevicesRequestModel.setUserEmail(userLoginResponseModel.getDetails().getEmail());
        viewAllInventoryDevicesRequestModel.setMessageType("get_inventory_devices");
        return gson.toJson(viewAllInventoryDevicesRequestModel,ViewAllInventoryDevicesRequestModel.class);
    }

    @Override
    public void onReceive(String data) {
        Log.d("Response","View All Inventory Device CallBack"+data.trim());
        String callBackData = data.trim();
        // Dismissed before parsing, so the progress dialog closes for any message type or response
        // code.
        sweetAlertDialogProgressBar.dismiss();
        String messageType = gson.fromJson(callBackData, GeneralResponseModel.class).getMessageType();
        switch (messageType){
            case "get_inventory_devices":
                ViewAllInventoryDevicesResponseModel viewAllInventoryDevicesResponseModel = gson.fromJson(callBackData, ViewAllInventoryDevicesResponseModel.class);
                // Only "1100" is handled; any other code leaves the list as it was, with the
                // progress dialog already closed.
                switch (viewAllInventoryDevicesResponseModel.getResponseCode()) {
                    case "1100":
                        // Copies the reply's details into a fresh list, which the new adapter
                        // receives.
                        List<ViewAllInventoryDevicesDetails> allInventoryDevicesDetails = new ArrayList<ViewAllInventoryDevicesDetails>();
                        for (ViewAllInventoryDevicesDetails viewdevicesDetails : viewAllInventoryDevicesResponseModel.getDetails()) {
                            allInventoryDevicesDetails.add(viewdevicesDetails);
                        }
                        // A new adapter is built on each successful reply, replacing any earlier
                        // one along with its filter.
                        inventoryListAdapter = new ViewInventoryListAdapter(getContext(),allInventoryDevicesDetails,assignButton,userLoginResponseModel,activity,selectionMode);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(inventoryListAdapter);
                        // Searchable settings come from the host activity's component.
                        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
                        InventorySearch.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
                        // Removes the default width cap so the expanded search box can take the
                        // full available width.
                        InventorySearch.setMaxWidth(Integer.MAX_VALUE);
                        InventorySearch.setOnQueryTextListener(new android.support.v7.widget.SearchView.OnQueryTextListener() {
                            @Override
                            public boolean onQueryTextSubmit(String query) {
                                // Filtering on submit as well as on each text change keeps the
                                // list in step with the query. Returning false leaves the
                                // SearchView's own default handling in place.
                                inventoryListAdapter.getFilter().filter(query);
                                return false;
                            }

                            @Override
                            public boolean onQueryTextChange(String newText) {
                                inventoryListAdapter.getFilter().filter(newText);
                                return false;
                            }
                        });
                        break;
                }
                break;
        }
    }
}
