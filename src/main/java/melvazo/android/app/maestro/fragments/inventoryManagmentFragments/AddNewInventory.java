/*
 * Lets the user register one inventory device by choosing a device type and typing a serial
 * number, then sends that as a JSON request over the NIOClient connection and reports the server's
 * reply in a dialog. onCreate obtains the client with this fragment as its receive listener.
 * onCreateView reads the logged-in user model from the arguments and fills the spinner. A button
 * click checks both inputs before the request is built and sent. The progress dialog is shown
 * while the request is built and is dismissed in onReceive, which only acts on replies whose
 * message type is "add_device_inventory".
 */
package melvazo.android.app.maestro.fragments.inventoryManagmentFragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import cn.pedant.SweetAlert.SweetAlertDialog;

import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.apiCaller.NIOClient;
import melvazo.android.app.maestro.models.requestModels.AddInventoryDeviceRequestModel;
import melvazo.android.app.maestro.models.responseModels.AddInventoryDeviceResponseModel;
import melvazo.android.app.maestro.models.responseModels.CompanyLoginResponseModel;
import melvazo.android.app.maestro.models.responseModels.GeneralResponseModel;
import melvazo.android.app.maestro.models.responseModels.UserLoginResponseModel;
import melvazo.android.app.maestro.navDrawerActivity.NavDashboardActivity;
import melvazo.android.app.maestro.utils.Constants;
import melvazo.android.app.maestro.utils.FontManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AddNewInventory  extends Fragment implements NIOClient.OnReceiveListener,View.OnClickListener{

    private Spinner deviceTypeSpinner;
    private EditText serialnumberEdittext;
    private Button addNewDeviceInventoryButton;
    private Gson gson;
    private NIOClient nioClient;
    /**
     * Supplies the email sent with each request; it comes from the "UserModel" argument, so a
     * caller that omits it leaves this null and request building fails at getDetails.
     */
    private UserLoginResponseModel userLoginResponseModel;
    private CompanyLoginResponseModel companyLoginResponseModel;
    /**
     * Created once per view and reused, so a show from one request and a dismiss from its reply
     * act on the same dialog.
     */
    private SweetAlertDialog sweetAlertDialogProgressBar;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Writes the screen title through a static field of NavDashboardActivity, so that
        // activity's text view must already exist when this fragment is created.
        NavDashboardActivity.dashboard_Textview.setText("Inventory Management");
        // Passes this fragment as the listener, which is how replies reach onReceive below.
        nioClient = NIOClient.getInstance("203.0.113.10",9991,this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.add_new_inventory_fragment,container,false);
        setUIFontIcons(view);
        deviceTypeSpinner =view.findViewById(R.id.add_new_inventory_device_type_spinner);
        serialnumberEdittext = view.findViewById(R.id.add_new_inventory_serial_number_textview);
        addNewDeviceInventoryButton = view.findViewById(R.id.add_new_inventory_create_new_device_button);
        // getArguments() must be non-null and hold Serializable models under these keys; the casts
        // fail if a different type was stored.
        userLoginResponseModel= (UserLoginResponseModel) getArguments().getSerializable("UserModel");
        companyLoginResponseModel = (CompanyLoginResponseModel) getArguments().getSerializable("CompanyModel");
        sweetAlertDialogProgressBar = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialogProgressBar.getProgressHelper().setBarColor(Color.parseColor("#9ccc65"));
        // Must run after the spinner is looked up above, because it sets that spinner's adapter.
        populateDeviceTypeSpinner();
        addNewDeviceInventoryButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    //Function Use to set Icons to Customize Fonts
    private void setUIFontIcons(View view){
        Typeface fontAwesomeFontFamily = FontManager.getTypeface(getActivity(), "fonts/fontawesomewebfonts.ttf");
        FontManager.markAsIconContainer(view.findViewById(R.id.add_new_device_device_type_icon), fontAwesomeFontFamily);
        FontManager.markAsIconContainer(view.findViewById(R.id.add_new_device_serial_number_icon), fontAwesomeFontFamily);
    }
    //Function to get Data and show on spinner
    private void populateDeviceTypeSpinner(){
        List<String> deviceType_list = new ArrayList<String>();
        // Position 0 is a placeholder; onClick rejects it, so only "X1" or "X2" can reach the
        // request as a device type.
        deviceType_list.add("Select Device Type");
        deviceType_list.add("X1");
        deviceType_list.add("X2");
        ArrayAdapter<String> deviceType_adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, deviceType_list);
        deviceTypeSpinner.setAdapter(deviceType_adapter);

    }

    @Override
    public void onClick(View view) {
        if(view.equals(addNewDeviceInventoryButton)){
            if(deviceTypeSpinner.getSelectedItemPosition()!=0){
                // Only an exactly empty string is rejected; the text is not trimmed, so a serial
                // of "  " passes and is sent as typed.
                if(!serialnumberEdittext.getText().toString().equals("")){
                    // The JSON is followed by a space and a blank-line sequence; onReceive trims
                    // incoming data before parsing.
                    nioClient.sendMsg(addnewInventoryDevicerequest()+" \r\n\r\n");
                }else{
                    Constants.WarningDailogBox(getActivity(),"Empty Field","Please Enter a Serial Number");
                }
            }else{
                Constants.WarningDailogBox(getActivity(),"Empty Field","Please Select a Device Type");
            }
        }

    }

    /**
     * Reads the current spinner item and text field at call time, and shows the progress dialog as
     * a side effect, so the dialog appears only when a request is actually sent.
     */
    private String addnewInventoryDevicerequest(){
        gson = new Gson();
        AddInventoryDeviceRequestModel addInventoryDeviceRequestModel= new AddInventoryDeviceRequestModel();
        addInventoryDeviceRequestModel.setMessageType("add_device_inventory");
        addInventoryDeviceRequestModel.setDeviceType(deviceTypeSpinner.getSelectedItem().toString());
        addInventoryDeviceRequestModel.setSerialNumber(serialnumberEdittext.getText().toString());
        addInventoryDeviceRequestModel.setUserEmail(userLoginResponseModel.getDetails().getEmail());
        // Every device added here is sent as inactive.
        addInventoryDeviceRequestModel.setActive(false);
        String json = gson.toJson(addInventoryDeviceRequestModel, AddInventoryDeviceRequestModel.class);
        sweetAlertDialogProgressBar.show();
        return json;
    }

    @Override
    public void onReceive(String data) {
        Log.d("Response","Inventory CallBack Data "+data.trim());
        String trimString = data.trim();
        gson = new Gson();
        // The reply is parsed twice: first only to read messageType, then into the specific
        // response model. Any other message type matches no case, so nothing happens and the
        // progress dialog stays open.
        String messageType = gson.fromJson(trimString, GeneralResponseModel.class).getMessageType();
        switch (messageType){
            case "add_device_inventory":
                AddInventoryDeviceResponseModel addInventoryDeviceResponseModel = gson.fromJson(trimString, AddInventoryDeviceResponseModel.class);
                // Each branch dismisses the progress dialog before showing its own dialog. "1100"
                // shows success, "1400" and "1500" show their fixed messages, and any other code
                // shows a generic error.
                switch (addInventoryDeviceResponseModel.getResponseCode()){
                    case "1100":
                      sweetAlertDialogProgressBar.dismiss();
                      Constants.SuccessDailogBox(getActivity(),"Suceess","Device Added Successfully");
                        break;
                    case "1400":
                      sweetAlertDialogProgressBar.dismiss();
                      Constants.FaliureDailogBox(getActivity(),"Error","Device is already registered");
                        break;
                    case "1500":
                      sweetAlertDialogProgressBar.dismiss();
                      Constants.FaliureDailogBox(getActivity(),"Error","InValid User Name Password");
                        break;
                    default:
                      sweetAlertDialogProgressBar.dismiss();
                      Constants.FaliureDailogBox(getActivity(),"Error","Unknown Server Error");
                        break;
                }
                break;
        }
    }
}
