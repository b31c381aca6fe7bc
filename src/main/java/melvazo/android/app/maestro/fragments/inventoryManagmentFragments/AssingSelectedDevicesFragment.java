/*
 * Assigns a list of device serial numbers, passed in by the caller, to one company picked from a
 * spinner, talking to the server over the NIOClient connection. onCreateView reads the user and
 * serial list from the arguments and immediately requests the company names. onReceive fills the
 * spinner and a parallel email list from that reply. The assign button opens a dialog listing the
 * serials, and that dialog's button sends one "assign_device" request per serial. Successful
 * replies are counted in counter, and the success dialog appears once the count equals the number
 * of serials.
 */
package melvazo.android.app.maestro.fragments.inventoryManagmentFragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import cn.pedant.SweetAlert.SweetAlertDialog;

import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.apiCaller.NIOClient;
import melvazo.android.app.maestro.models.requestModels.AssignDevicesRequestModel;
import melvazo.android.app.maestro.models.requestModels.CompanyNamesRequestModel;
import melvazo.android.app.maestro.models.responseModels.AssignDevicesResponseModel;
import melvazo.android.app.maestro.models.responseModels.CompanyNamesDetail;
import melvazo.android.app.maestro.models.responseModels.CompanyNamesResponseModel;
import melvazo.android.app.maestro.models.responseModels.GeneralResponseModel;
import melvazo.android.app.maestro.models.responseModels.UserLoginResponseModel;
import melvazo.android.app.maestro.utils.Constants;
import melvazo.android.app.maestro.utils.FontManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AssingSelectedDevicesFragment extends Fragment implements NIOClient.OnReceiveListener,View.OnClickListener{

    private Spinner companyNameSpinner;
    private Dialog customdialog;
    private Button assignbutton;
    /**
     * Spinner labels; index 0 is a placeholder. Null until the company-names reply arrives.
     */
    List<String> companyNames;
    /**
     * Holds the serial currently being sent; the send loop sets it just before each
     * assigncompaniesRequest call, which reads it.
     */
    private String deviceSerialNumber;
    private NIOClient nioClient;
    private CompanyNamesResponseModel companyNamesResponseModel;
    private UserLoginResponseModel userLoginResponseModel;
    private SweetAlertDialog sweetAlertDialogProgressBar;
    /**
     * Number of "1100" replies to assign requests in the current batch; reset to 0 each time the
     * popup's button is pressed.
     */
    private int counter=0;
    /**
     * Company emails kept in step with companyNames, so a spinner position picks the matching
     * email.
     */
    List<String> companyEmail;
    private List<String> selectedItemSerialNumbers;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nioClient = NIOClient.getInstance("203.0.113.10",9991,this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.assign_selected_fragment,container,false);
        setUIFontIcons(view);
        // This empty list is replaced by the argument list read a few lines below.
        selectedItemSerialNumbers=new ArrayList<>();
        userLoginResponseModel= (UserLoginResponseModel) getArguments().getSerializable("UserModel");
        Log.d("ResponseEmail","Check Data In Fragment "+userLoginResponseModel.getDetails().getEmail());
        // The "serialNumbers" argument must hold a List<String>; if it is empty, the popup shows
        // no rows and pressing its button sends nothing.
        selectedItemSerialNumbers =(List<String>) getArguments().getSerializable("serialNumbers");
        sweetAlertDialogProgressBar = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialogProgressBar.getProgressHelper().setBarColor(Color.parseColor("#9ccc65"));
        companyNameSpinner = view.findViewById(R.id.assign_device_company_name_spinner);
        assignbutton= view.findViewById(R.id.assign_device_button);
        // One dialog per view; showPopUp sets its content again on every call.
        customdialog= new Dialog(getContext());
        assignbutton.setOnClickListener(this);
        // The spinner is looked up before this request goes out because the reply handler sets its
        // adapter.
        nioClient.sendMsg(getCompanyNames()+" \r\n\r\n");
        sweetAlertDialogProgressBar.show();
        for(int i=0;i<selectedItemSerialNumbers.size();i++){
            Log.d("ResponseSerialNumbers","Selected List Serial numbers"+selectedItemSerialNumbers.get(i));
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
    //Function Use to set Icons to Customize Fonts
    private void setUIFontIcons(View view){
        Typeface fontAwesomeFontFamily = FontManager.getTypeface(getActivity(), "fonts/fontawesomewebfonts.ttf");
        FontManager.markAsIconContainer(view.findViewById(R.id.aassign_company_name_icon), fontAwesomeFontFamily);
    }
    //Function to return Get Company NAmes list request
    private String getCompanyNames(){
        Gson gson= new Gson();
        CompanyNamesRequestModel companyNamesRequestModel= new CompanyNamesRequestModel();
        companyNamesRequestModel.setMessageType("get_all_companies_names");
        companyNamesRequestModel.setEmail(userLoginResponseModel.getDetails().getEmail());
        // The reply is routed in onReceive by its messageType "get_all_companies_names".
        return gson.toJson(companyNamesRequestModel,CompanyNamesRequestModel.class);
    }

    private String assigncompaniesRequest(){
        Gson gson= new Gson();
        AssignDevicesRequestModel assignDevicesRequestModel= new AssignDevicesRequestModel();
        assignDevicesRequestModel.setMessageType("assign_device");
        // Uses the spinner position directly as an index into companyEmail. For example, if the
        // reply lists A with a null name and B, names become [placeholder, B] and emails
        // [placeholder, B's email], so position 1 yields B's email.
        assignDevicesRequestModel.setCompanyEmail(companyEmail.get(companyNameSpinner.getSelectedItemPosition()));
        assignDevicesRequestModel.setUserEmail(userLoginResponseModel.getDetails().getEmail());
        assignDevicesRequestModel.setSerialNumber(deviceSerialNumber);
        return gson.toJson(assignDevicesRequestModel,AssignDevicesRequestModel.class);
    }

    /**
     * Rebuilds the list view on every call; the adapter gets the same list object this fragment
     * holds.
     */
    public void showPopUp(){
        customdialog.setContentView(R.layout.custom_popup);
        RecyclerView recyclerView=customdialog.findViewById(R.id.popup_recycler_View);
        Button assignButton=customdialog.findViewById(R.id.popup_assign_button);
        CustomPopupListAdapter listAdapter= new CustomPopupListAdapter(getContext(),selectedItemSerialNumbers);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(listAdapter);
        assignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customdialog.dismiss();


               // Resets the count so successes from an earlier batch do not count toward this one.
               // For three serials, three requests go out and success is shown when counter
               // reaches 3.
               counter=0;
               // All requests are sent in a row without waiting for replies; each is built from
               // deviceSerialNumber as set on the line above it.
               for(int i=0;i<selectedItemSerialNumbers.size();i++){
                   deviceSerialNumber=selectedItemSerialNumbers.get(i);
                   nioClient.sendMsg(assigncompaniesRequest()+" \r\n\r\n");
                   // Shows the same dialog instance on every iteration, so it ends up open once
                   // for the whole batch.
                   sweetAlertDialogProgressBar.show();
               }
            }
        });
        customdialog.show();
    }

    @Override
    public void onClick(View view) {
        if(view.equals(assignbutton)){
            // Position 0 is the "Select Company Name" placeholder, and -1 means no list has come.
            if(companyNameSpinner.getSelectedItemPosition()>0){
                showPopUp();
            }else{
                Constants.WarningDailogBox(getActivity(),"Empty Field","Please Select a Company Name");
            }
        }

    }

    @Override
    public void onReceive(String data) {
        Log.d("Response","Company name Api Data on CallBack"+data.trim());
        String trimString = data.trim();
        Gson gson= new Gson();
        String messageType = gson.fromJson(trimString, GeneralResponseModel.class).getMessageType();
        switch (messageType){
            case "get_all_companies_names":
                companyNamesResponseModel = gson.fromJson(trimString, CompanyNamesResponseModel.class);
                switch (companyNamesResponseModel.getResponseCode()){
                    case "1100":
                        // Logs the second entry only when at least two entries exist.
                        if(companyNamesResponseModel.getDetails().size()>1){
                            Log.d("Response","onReceive: "+ companyNamesResponseModel.getDetails().get(1).getName());
                        }
                        sweetAlertDialogProgressBar.dismiss();
                        companyNames=new ArrayList<String>();
                        companyEmail= new ArrayList<>();
                        companyNames.add("Select Company Name");
                        companyEmail.add("Select Company Email");
                        // Both lists are indexed by the spinner position, so they must stay aligned
                        for (CompanyNamesDetail detail: companyNamesResponseModel.getDetails()) {
                            // Entries with a null name are skipped in both lists together, which
                            // keeps the indexes aligned.
                            if(detail.getName()!=null){
                                companyNames.add(detail.getName());
                                companyEmail.add(detail.getEmail());
                            }
                        }
                        ArrayAdapter<String> typeadapter = new ArrayAdapter<String>(getActivity(),
                                android.R.layout.simple_spinner_dropdown_item, companyNames);
                        companyNameSpinner.setAdapter(typeadapter);
                        break;
                    default:
                        // Any code other than "1100" leaves the spinner unfilled and shows a
                        // failure dialog.
                        sweetAlertDialogProgressBar.dismiss();
                        Constants.FaliureDailogBox(getActivity(),"Server Error","Server is Not Responding");
                        break;
                }
                break;
            case "assign_device":
                AssignDevicesResponseModel assignDevicesResponseModel = gson.fromJson(trimString, AssignDevicesResponseModel.class);
        // Only "1100" counts as success. Any other code dismisses the progress dialog and shows an
        // error for that one reply.
        switch (assignDevicesResponseModel.getResponseCode()){
            case "1100":
                counter=counter+1;
                // Counts successes only, so if any reply fails, counter stops short of the list
                // size and the success dialog is not shown for that batch.
                if(selectedItemSerialNumbers.size()==counter){
                       sweetAlertDialogProgressBar.dismiss();
                        Constants.SuccessDailogBox(getActivity(),"Success","All Devices Assigned Successfully");
                }
                break;
            default:
                sweetAlertDialogProgressBar.dismiss();
                Constants.FaliureDailogBox(getActivity(),"Error","Server not Responding");
                break;
        }
                break;
        }
    }

}
