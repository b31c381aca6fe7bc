/*
 * Third step of an add-load form. It receives a load request model, plus user and company models,
 * through its arguments. It collects driver phone, commodities, MC number, trucking company name,
 * pallet count and two Active/InActive choices, then forwards everything to
 * AddNewLoadFourthScreenFragment. onCreateView reads the arguments, binds the views, fills both
 * spinners and attaches listeners, and those listeners write the insurance and authority flags
 * into the model whenever a choice changes. onClick checks the fields in a fixed order, copies the
 * text values into that same model only once every check passes, and replaces the content
 * container with the next screen.
 */
package melvazo.android.app.maestro.fragments.LoadManagmentFragments.addNewLoad;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.models.requestModels.AddNewLoadRequestModel;
import melvazo.android.app.maestro.models.responseModels.CompanyLoginResponseModel;
import melvazo.android.app.maestro.models.responseModels.UserLoginResponseModel;
import melvazo.android.app.maestro.navDrawerActivity.NavDashboardActivity;
import melvazo.android.app.maestro.utils.Constants;
import melvazo.android.app.maestro.utils.FontManager;

import java.util.ArrayList;
import java.util.List;

public class AddNewLoadThirdScreenFragment extends Fragment implements View.OnClickListener {
    private FragmentManager fragmentManager;
    private Fragment fragment;
    private FragmentActivity myContext;
    private Activity activity;
    private Button nextButton;
    private Spinner activeInsurrancce,activeAuthority;
    private EditText driverMobileNumber,commoditites,companyMcNumber,truckingCompanyName,pallet;
    /**
     * The spinner listeners and onClick both write into this one object, which is then handed to
     * the next screen.
     */
    private AddNewLoadRequestModel addNewLoadRequestModel;
    private UserLoginResponseModel userLoginResponseModel;
    private CompanyLoginResponseModel companyLoginResponseModel;

    public AddNewLoadThirdScreenFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the heading through a static view on NavDashboardActivity, so that activity must
        // have assigned the view before this fragment is created.
        NavDashboardActivity.dashboard_Textview.setText("Load Management");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootview = inflater.inflate(R.layout.add_new_load_third_screen_fragment, container, false);
        // getArguments() must be non-null and hold all three entries under these keys. The model
        // has to be read before the spinner listeners are attached, because they write into it.
        addNewLoadRequestModel= (AddNewLoadRequestModel) getArguments().getSerializable("SecondScreenData");
        userLoginResponseModel= (UserLoginResponseModel) getArguments().getSerializable("UserModel");
        companyLoginResponseModel = (CompanyLoginResponseModel) getArguments().getSerializable("CompanyModel");
        setUIFontIcons(rootview);
        inializeViews(rootview);
        // The host activity must be a FragmentActivity for this cast, and its fragment manager is
        // kept for onClick to show the next screen.
        activity = getActivity();
        myContext = (FragmentActivity) activity;
        fragmentManager = myContext.getSupportFragmentManager();
        // The spinners are filled only after inializeViews has bound them. Each gets a prompt at
        // position 0, then "Active" and "InActive".
        populateActiveAuthoritySpinner();
        populateActiveInsuranceSpinner();
        nextButton.setOnClickListener(this);

        activeInsurrancce.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the exact text "Active" maps to true, so the prompt "Active Insurance" at
                // position 0 and "InActive" both set false. onClick refuses position 0, so a
                // submitted model always holds a real choice.
                if(parent.getItemAtPosition(position).toString().equals("Active")){
                    addNewLoadRequestModel.setActiveInsurance(true);
                }else{
                    addNewLoadRequestModel.setActiveInsurance(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        activeAuthority.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same mapping as the insurance spinner: position 1 gives true, while positions 0
                // and 2 give false.
                if(parent.getItemAtPosition(position).toString().equals("Active")){
                    addNewLoadRequestModel.setActiveAuthority(true);
                }else{
                    addNewLoadRequestModel.setActiveAuthority(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        return rootview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private void setUIFontIcons(View rootview){
        // Loads the icon font from the app's assets and hands it, with each of the five icon
        // views, to FontManager.
        Typeface fontawesomeFont = FontManager.getTypeface(getActivity(), "fonts/fontawesomewebfonts.ttf");
        FontManager.markAsIconContainer(rootview.findViewById(R.id.add_new_load_driver_mobile_number_icon_textview), fontawesomeFont);
        FontManager.markAsIconContainer(rootview.findViewById(R.id.add_new_load_commodities_icon_textview), fontawesomeFont);
        FontManager.markAsIconContainer(rootview.findViewById(R.id.add_new_load_company_mc_number_icon_textview), fontawesomeFont);
        FontManager.markAsIconContainer(rootview.findViewById(R.id.add_new_load_trucking_company_name_icon_textview), fontawesomeFont);
        FontManager.markAsIconContainer(rootview.findViewById(R.id.add_new_load_pallet_icon_textview), fontawesomeFont);
    }

    @Override
    public void onClick(View view) {
        // The checks run in a fixed order and stop at the first empty field, showing one warning
        // for it. For example, a filled driver number with empty commodities shows "Please Enter
        // Commodities", and nothing is stored or navigated. A field counts as empty only when it
        // has no characters, so text made only of spaces passes.
        if(view.equals(nextButton)){
            if(!driverMobileNumber.getText().toString().equals("")){
                if(!commoditites.getText().toString().equals("")){
                    if(!companyMcNumber.getText().toString().equals("")){
                        if(!truckingCompanyName.getText().toString().equals("")){
                            // Position 0 is the prompt item, so a nonzero position means "Active"
                            // or "InActive" was picked.
                            if(activeInsurrancce.getSelectedItemPosition()!=0){
                                if(activeAuthority.getSelectedItemPosition()!=0){
                                    if(!pallet.getText().toString().equals("")){
                                        // These four values are stored before pallet is parsed, so
                                        // a pallet parse failure leaves them set in the model
                                        // without moving on.
                                        addNewLoadRequestModel.setDriverNumber(driverMobileNumber.getText().toString());
                                        addNewLoadRequestModel.setCommodities(commoditites.getText().toString());
                                        addNewLoadRequestModel.setMcNumber(companyMcNumber.getText().toString());
                                        addNewLoadRequestModel.setTruckingCompanyName(truckingCompanyName.getText().toString());
                                        // Only emptiness was checked, so text that is not a whole
                                        // number in int range, such as "12.5" or "3000000000", gets
                                        // its own warning here.
                                        try {
                                            addNewLoadRequestModel.setPallet(Integer.parseInt(String.valueOf(pallet.getText())));
                                        } catch (NumberFormatException e) {
                                            Constants.WarningDailogBox(getActivity(),"Invalid Field","Please Enter a Valid Pallet");
                                            return;
                                        }
                                        // The same model travels on under the new key
                                        // "ThirdScreenData", along with the user and company
                                        // models under their old keys.
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("ThirdScreenData",addNewLoadRequestModel);
                                        bundle.putSerializable("UserModel",userLoginResponseModel);
                                        bundle.putSerializable("CompanyModel",companyLoginResponseModel);

                                        fragment = new AddNewLoadFourthScreenFragment();
                                        fragment.setArguments(bundle);
                                        // addToBackStack lets Back return to this screen, and
                                        // replace swaps out whatever fragment currently fills
                                        // flContent.
                                        fragmentManager.beginTransaction().addToBackStack(null).replace(R.id.flContent, fragment ).commit();
                                    }else{
                                        Constants.WarningDailogBox(getActivity(),"Empty Field","Please Enter Pallet");
                                    }
                                }else{
                                    Constants.WarningDailogBox(getActivity(),"Empty Field","Please Select Authority type");
                                }
                            }else{
                                Constants.WarningDailogBox(getActivity(),"Empty Field","Please Select Insurance Type");
                            }
                        }else{
                            Constants.WarningDailogBox(getActivity(),"Empty Field","Please Enter Trucking Company Name ");
                        }
                    }else{
                        Constants.WarningDailogBox(getActivity(),"Empty Field","Please Enter Company Mc Number");
                    }
                }else{
                    Constants.WarningDailogBox(getActivity(),"Empty Field","Please Enter Commodities");
                }
            }else{
                Constants.WarningDailogBox(getActivity(),"Empty Field","Please Enter Driver's Phone Number");
            }

        }
    }

    /**
     * onClick's position check depends on this order: index 0 is the prompt, 1 is "Active" and 2
     * is "InActive".
     */
    private void populateActiveInsuranceSpinner() {
        List<String> spinnerArrayDocTypesInfo = new ArrayList<String>();
        spinnerArrayDocTypesInfo.add("Active Insurance");
        spinnerArrayDocTypesInfo.add("Active");
        spinnerArrayDocTypesInfo.add("InActive");
        ArrayAdapter<String> documentTypesInfo = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, spinnerArrayDocTypesInfo);
        activeInsurrancce.setAdapter(documentTypesInfo);
    }

    /**
     * Mirrors the insurance spinner with its own prompt text, so the same index rules hold.
     */
    private void populateActiveAuthoritySpinner() {
        List<String> spinnerArrayDocTypesInfo = new ArrayList<String>();
        spinnerArrayDocTypesInfo.add("Active Authority");
        spinnerArrayDocTypesInfo.add("Active");
        spinnerArrayDocTypesInfo.add("InActive");
        ArrayAdapter<String> documentTypesInfo = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, spinnerArrayDocTypesInfo);
        activeAuthority.setAdapter(documentTypesInfo);
    }
    /**
     * Binds every widget field. It must run before the spinners are filled and the listeners
     * attached, since those steps use these fields.
     */
    private void inializeViews(View rootview){
        driverMobileNumber = rootview.findViewById(R.id.add_new_load_driver_mobile_number_edittext);
        commoditites = rootview.findViewById(R.id.add_new_load_commodities_edittext);
        companyMcNumber= rootview.findViewById(R.id.add_new_load_company_mc_number_edittext);
        truckingCompanyName = rootview.findViewById(R.id.add_new_load_trucking_company_name_edittext);
        activeInsurrancce = rootview.findViewById(R.id.add_new_load_active_insurrance_spinner);
        activeAuthority = rootview.findViewById(R.id.add_new_load_active_authority_spinner);
        nextButton = rootview.findViewById(R.id.add_new_load_third_screen_next_buttonn);
        pallet = rootview.findViewById(R.id.add_new_load_pallet_edittext);
    }
}
