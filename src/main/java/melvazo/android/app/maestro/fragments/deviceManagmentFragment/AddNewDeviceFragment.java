/*
 * Lets a user register a new device by choosing a device type, entering a serial number and, for a
 * super_admin, picking a company, then sending a JSON request over the NIOClient connection
 * obtained in onCreate. onCreateView reads the login models and fills the device type list. For a
 * super_admin it also sends a request for company names, and the company list is built later, when
 * the reply arrives. Any user whose role is "user", and any session without a user model, hides
 * the company picker instead. Every reply comes back through onReceive, which parses the
 * messageType and then either fills the company spinner or reports the outcome of the create
 * request. The companyNames and companyEmail lists are shared between that reply handling and
 * addNewDevice and stay index-aligned with the spinner.
 */
package melvazo.android.app.maestro.fragments.deviceManagmentFragment;

import android.app.Activity;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import melvazo.android.app.maestro.QrScannerActivity.QRScannerActivity;
import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.apiCaller.NIOClient;
import melvazo.android.app.maestro.apiCaller.TcpClient;
import melvazo.android.app.maestro.models.requestModels.AddNewDeviceRequestModel;
import melvazo.android.app.maestro.models.requestModels.CompanyNamesRequestModel;
import melvazo.android.app.maestro.models.responseModels.AddNewDeviceResponseModel;
import melvazo.android.app.maestro.models.responseModels.CompanyLoginResponseModel;
import melvazo.android.app.maestro.models.responseModels.CompanyNamesDetail;
import melvazo.android.app.maestro.models.responseModels.CompanyNamesResponseModel;
import melvazo.android.app.maestro.models.responseModels.GeneralResponseModel;
import melvazo.android.app.maestro.models.responseModels.UserLoginResponseModel;
import melvazo.android.app.maestro.navDrawerActivity.NavDashboardActivity;
import melvazo.android.app.maestro.utils.Constants;
import melvazo.android.app.maestro.utils.FontManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Replies reach onReceive because this fragment is passed to the NIOClient as its listener in
 * onCreate.
 */
public class AddNewDeviceFragment extends Fragment implements View.OnClickListener, TcpClient.OnReceiveListener, NIOClient.OnReceiveListener {
    private ImageView _qrScannerImageView;
    private Spinner deviceTypeSpinner;
    private Spinner companyNameSpinner;
    private EditText serialnumberEdittext;
    private Button createNewDeviceButton;
    private TcpClient mTcpClient;
    /**
     * Holds the last parsed company names reply.
     */
    private CompanyNamesResponseModel companyNamesResponseModel;
    /**
     * Its visibility also works as a flag during validation: GONE means no company choice is
     * needed.
     */
    private LinearLayout companynamesSpinnerLinearLayout;
    private TextView companyNameTextview;
    private UserLoginResponseModel userLoginResponseModel;
    private CompanyLoginResponseModel companyLoginResponseModel;
    private Activity activity;
    /**
     * Both lists are null until a successful company names reply and start with a placeholder at
     * index 0; for example, entries A(a@x), B(b@x) give names [placeholder, A, B] and emails
     * [placeholder, a@x, b@x], so spinner position 2 maps to b@x.
     */
    List<String> companyNames;
    List<String> companyEmail;
    private NIOClient nioClient;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavDashboardActivity.dashboard_Textview.setText("Device Management");
        // The qrcode argument is optional here and is only shown as a toast.
        if (getArguments() != null) {
            String qrCode = getArguments().getString("qrcode");
            Toast.makeText(getContext(), "QrCode : " + qrCode, Toast.LENGTH_LONG).show();
        }
        activity = getActivity();
        // Fetches the shared client with a fixed host and port and registers this fragment to
        // receive its replies.
        nioClient = NIOClient.getInstance("203.0.113.10", 9991, this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.add_new_device_fragment, container, false);
        setUIFontIcons(view);
        _qrScannerImageView = view.findViewById(R.id.qr_scanner_imageview);
        deviceTypeSpinner = view.findViewById(R.id.add_new_device_device_type_spinner);
        companyNameSpinner = view.findViewById(R.id.add_new_device_company_name_spinner);
        serialnumberEdittext = view.findViewById(R.id.add_new_device_serial_number_textview);
        createNewDeviceButton = view.findViewById(R.id.add_new_device_create_new_device_button);
        companynamesSpinnerLinearLayout = view.findViewById(R.id.company_names_linear_layout);
        companyNameTextview = view.findViewById(R.id.add_new_device_company_name_textview);
        //getting value from previous fragments
        userLoginResponseModel = (UserLoginResponseModel) getArguments().getSerializable("UserModel");
        // Unlike onCreate, this dereferences getArguments() directly, so the fragment needs an
        // arguments bundle by the time its view is built.
        companyLoginResponseModel = (CompanyLoginResponseModel) getArguments().getSerializable("CompanyModel");
        _qrScannerImageView.setOnClickListener(this);
        createNewDeviceButton.setOnClickListener(this);
        populateDeviceTypeSpinner();
        // A super_admin waits for the company names reply to fill the picker; a role of "user" or
        // a company login hides it. Any other role leaves the picker shown with no entries, so the
        // create button stops at the company check.
        if (userLoginResponseModel != null) {
            if (userLoginResponseModel.getDetails().getRole().equals("super_admin")) {
                // Each message is the JSON text followed by a space and a blank-line terminator,
                // the same framing used for create_device.
                nioClient.sendMsg(getCompanyNames() + " \r\n\r\n");
            } else if (userLoginResponseModel.getDetails().getRole().equals("user")) {
                companyNameTextview.setVisibility(View.GONE);
                companynamesSpinnerLinearLayout.setVisibility(View.GONE);
            }
        } else {
            companyNameTextview.setVisibility(View.GONE);
            companynamesSpinnerLinearLayout.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void setUIFontIcons(View view) {
        Typeface font = FontManager.getTypeface(getActivity(), "fonts/fontawesomewebfonts.ttf");
        FontManager.markAsIconContainer(view.findViewById(R.id.add_new_device_device_type_icon), font);
        FontManager.markAsIconContainer(view.findViewById(R.id.add_new_device_company_name_icon), font);
        FontManager.markAsIconContainer(view.findViewById(R.id.add_new_device_serial_number_icon), font);
    }

    @Override
    public void onClick(View v) {
        // The scanner is started with startActivity, so no result returns to this fragment; only
        // the user model is passed.
        if (v.equals(_qrScannerImageView)) {
            Intent intent = new Intent(getActivity(), QRScannerActivity.class);
            intent.putExtra("UserModel", userLoginResponseModel);
            startActivity(intent);
        }

        if (v.equals(createNewDeviceButton)) {
            // Checks run in form order and stop at the first empty field. Position 0 in each
            // spinner is the placeholder entry. A hidden company picker has no adapter, so its
            // position is -1 and it passes this check; a shown one needs a company picked.
            if (deviceTypeSpinner.getSelectedItemPosition() != 0) {
                if (!serialnumberEdittext.getText().toString().equals("")) {
                    if (companyNameSpinner.getSelectedItemPosition() > 0 || companynamesSpinnerLinearLayout.getVisibility() == View.GONE) {
                        // The outcome is handled asynchronously in the create_device case of
                        // onReceive.
                        nioClient.sendMsg(addNewDevice() + " \r\n\r\n");
                    } else {
                        Constants.WarningDailogBox(getActivity(), "Empty Field", "Please Select a Company Name");
                    }
                } else {
                    Constants.WarningDailogBox(getActivity(), "Empty Field", "Please Enter a Serial Number");
                }
            } else {
                Constants.WarningDailogBox(getActivity(), "Empty Field", "Please Select a device Type");
            }
        }
    }


    /**
     * The placeholder must stay at index 0, because validation rejects position 0, and the
     * selected text itself becomes the device type sent to the server.
     */
    private void populateDeviceTypeSpinner() {
        List<String> deviceTypes = new ArrayList<String>();
        deviceTypes.add("Select Device Type");
        deviceTypes.add("X1");
        deviceTypes.add("X2");
        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, deviceTypes);
        deviceTypeSpinner.setAdapter(stringArrayAdapter);
    }

    /**
     * Reads the user's email, so it may only be called when userLoginResponseModel is non-null,
     * which holds in the super_admin branch that calls it.
     */
    private String getCompanyNames() {
        Gson gson = new Gson();
        CompanyNamesRequestModel companyNamesRequestModel = new CompanyNamesRequestModel();
        companyNamesRequestModel.setMessageType("get_all_companies_names");
        companyNamesRequestModel.setEmail(userLoginResponseModel.getDetails().getEmail());
        return gson.toJson(companyNamesRequestModel, CompanyNamesRequestModel.class);
    }

    /**
     * Builds the create_device JSON. The company email comes from the spinner-aligned list for a
     * super_admin, from the user's own details for a "user", and from the company login otherwise;
     * if neither applies, it is left unset.
     */
    private String addNewDevice() {
        Gson gson = new Gson();
        AddNewDeviceRequestModel addNewDeviceRequestModel = new AddNewDeviceRequestModel();
        addNewDeviceRequestModel.setMessageType("create_device");
        if (userLoginResponseModel != null) {
            if (userLoginResponseModel.getDetails().getRole().equals("super_admin")) {
                // Validation guarantees a position above 0, and the spinner has entries only after
                // companyEmail has been filled, so the lookup lands on a real company.
                addNewDeviceRequestModel.setCompanyEmail(companyEmail.get(companyNameSpinner.getSelectedItemPosition()));
            } else if (userLoginResponseModel.getDetails().getRole().equals("user")) {
                addNewDeviceRequestModel.setCompanyEmail(userLoginResponseModel.getDetails().getCompanyEmail());
            }
        } else if (companyLoginResponseModel != null) {
            addNewDeviceRequestModel.setCompanyEmail(companyLoginResponseModel.getCompanyDetails().getEmail());
        }

        addNewDeviceRequestModel.setSerialNumber(serialnumberEdittext.getText().toString());
        addNewDeviceRequestModel.setDeviceType(deviceTypeSpinner.getSelectedItem().toString());
        // New devices are always sent as inactive, using the string "false".
        addNewDeviceRequestModel.setActive("false");
        if (userLoginResponseModel != null) {
            addNewDeviceRequestModel.setUserEmail(userLoginResponseModel.getDetails().getEmail());
        } else {
            // A company login has no user, so the user email is sent as null.
            addNewDeviceRequestModel.setUserEmail(null);
        }
        return gson.toJson(addNewDeviceRequestModel, AddNewDeviceRequestModel.class);
    }

    @Override
    public void onReceive(String message) {
        Log.d("Response", "Company name Api Data on CallBack" + message);
        String response = message.trim();
        Gson gson = new Gson();
        // The reply is parsed twice: first generically to read messageType, then into the specific
        // model; a messageType other than the two cases below is ignored.
        GeneralResponseModel generalResponseModel = gson.fromJson(response, GeneralResponseModel.class);
        switch (generalResponseModel.getMessageType()) {
            case "get_all_companies_names":
                companyNamesResponseModel = gson.fromJson(response, CompanyNamesResponseModel.class);
                // Only response code "1100" fills the spinner; any other code shows a server error
                // dialog and leaves the lists as they were.
                switch (companyNamesResponseModel.getResponseCode()) {
                    case "1100":
                        Log.d("Response", "onReceive: " + companyNamesResponseModel.getDetails().size() + " companies");
                        companyNames = new ArrayList<>();
                        companyEmail = new ArrayList<>();
                        companyNames.add("Select Company Name");
                        companyEmail.add("Select Company Email");
                        // names and emails stay index-aligned with the spinner positions
                        for (CompanyNamesDetail detail : companyNamesResponseModel.getDetails()) {
                            if (detail.getName() != null) {
                                companyNames.add(detail.getName());
                                companyEmail.add(detail.getEmail());
                            }
                        }
                        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, companyNames);
                        // Setting a new adapter shows the placeholder at position 0, so the user
                        // must pick a company again.
                        companyNameSpinner.setAdapter(stringArrayAdapter);
                        break;
                    default:
                        Constants.FaliureDailogBox(getActivity(), "Server Error", "Server is Not Responding");
                        break;
                }
                break;
            case "create_device":
                Log.d("Response", "Add New Device Response" + response);
                AddNewDeviceResponseModel addNewDeviceResponseModel = gson.fromJson(response, AddNewDeviceResponseModel.class);
                switch (addNewDeviceResponseModel.getResponseCode()) {
                    // Code "1100" means the device was created; "1400" and "1500" get specific
                    // messages, and any other code gets a generic error.
                    case "1100":
                        final SweetAlertDialog sweetAlertDialogWarning = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                        sweetAlertDialogWarning.setTitleText("Success");
                        sweetAlertDialogWarning.setContentText("Device Added Successfully");
                        // The confirm handler dismisses only this dialog; the form keeps its
                        // values for another entry.
                        sweetAlertDialogWarning.setConfirmButton("Ok!", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialogWarning.dismissWithAnimation();
                            }
                        }).show();
                        break;
                    case "1400":
                        Constants.FaliureDailogBox(getActivity(), "Error", "Email Already Exixts");
                        break;
                    case "1500":
                        Constants.FaliureDailogBox(getActivity(), "Error", "InValid User Name Password");
                        break;
                    default:
                        Constants.FaliureDailogBox(getActivity(), "Error", "Unknown Server Error");
                        break;
                }
                break;
        }
    }
}
