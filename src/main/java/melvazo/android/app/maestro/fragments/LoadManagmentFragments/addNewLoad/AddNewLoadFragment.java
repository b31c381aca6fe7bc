/*
 * First screen of a load-entry flow. It collects a load number, pickup and dropoff locations and
 * two date-time values, checks the required fields in order, and then passes an
 * AddNewLoadRequestModel to AddNewLoadSecondScreenFragment. The user and company models it
 * received as arguments go along unchanged. onCreateView inflates the layout, applies the icon
 * font, binds the views, reads those arguments and registers this fragment as the click listener
 * for four views. A time field is filled by a date dialog that chains into a time dialog, and the
 * chosen date is carried between the two in the shared dateTime field.
 */
package melvazo.android.app.maestro.fragments.LoadManagmentFragments.addNewLoad;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.models.requestModels.AddNewLoadRequestModel;
import melvazo.android.app.maestro.models.responseModels.CompanyLoginResponseModel;
import melvazo.android.app.maestro.models.responseModels.UserLoginResponseModel;
import melvazo.android.app.maestro.navDrawerActivity.NavDashboardActivity;
import melvazo.android.app.maestro.utils.Constants;
import melvazo.android.app.maestro.utils.FontManager;

import java.util.Calendar;

/**
 * One onClick serves the next button and the three time fields, so it works out which view was
 * tapped by comparing against the bound fields.
 */
public class AddNewLoadFragment extends Fragment implements View.OnClickListener {

    private EditText bolLoadNumber, pickupLocation, dropoffLocation, estDropOffTime;
    private TextView pickupTime, requiredDropoffTime;
    private Button nextButton;
    private Fragment fragment;
    private AddNewLoadRequestModel addNewLoadRequestModel;
    private UserLoginResponseModel userLoginResponseModel;
    private CompanyLoginResponseModel companyLoginResponseModel;
    private FragmentManager fragmentManager;
    private FragmentActivity myContext;
    private Activity activity;
    /**
     * Holds the year-month-day part from the last date pick until the time dialog completes it;
     * both time fields share it.
     */
    private String dateTime;
    /**
     * Filled from the current calendar so each dialog opens preset to now.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;

    public AddNewLoadFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Writes to a static TextView owned by NavDashboardActivity, so that view must already be
        // initialized or this throws a NullPointerException.
        NavDashboardActivity.dashboard_Textview.setText("Load Management");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.add_new_load_fragment, container, false);
        setUIFontIcons(rootView);
        inializeViews(rootView);
        // getArguments() must be non-null and carry both keys. The models are only forwarded to
        // the next screen, not read here.
        userLoginResponseModel = (UserLoginResponseModel) getArguments().getSerializable("UserModel");
        companyLoginResponseModel = (CompanyLoginResponseModel) getArguments().getSerializable("CompanyModel");
        activity = getActivity();
        // The cast assumes the host is a FragmentActivity. Its support FragmentManager performs
        // the screen switch on a valid next tap.
        myContext = (FragmentActivity) activity;
        fragmentManager = myContext.getSupportFragmentManager();
        nextButton.setOnClickListener(this);
        pickupTime.setOnClickListener(this);
        requiredDropoffTime.setOnClickListener(this);
        estDropOffTime.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    //ICONS DECLARATION

    private void setUIFontIcons(View rootView) {
        // Loads the icon font once and applies it to each icon TextView beside the six inputs.
        Typeface font = FontManager.getTypeface(getActivity(), "fonts/fontawesomewebfonts.ttf");
        FontManager.markAsIconContainer(rootView.findViewById(R.id.add_new_load_load_number_icon_textview), font);
        FontManager.markAsIconContainer(rootView.findViewById(R.id.add_new_load_pickup_location_icon_textview), font);
        FontManager.markAsIconContainer(rootView.findViewById(R.id.add_new_load_dropoff_location_icon_textview), font);
        FontManager.markAsIconContainer(rootView.findViewById(R.id.add_new_load_pickup_time_icon_textview), font);
        FontManager.markAsIconContainer(rootView.findViewById(R.id.add_new_load_estimated_dropoff_time_icon_textview), font);
        FontManager.markAsIconContainer(rootView.findViewById(R.id.add_new_load_required_dropoff_time_icon_textview), font);

    }

    @Override
    public void onClick(View v) {
        // The checks are nested in form order, so only the first empty field raises a warning
        // dialog. For example, with a load number but no pickup location, only "Please Enter a
        // Pickup Location" appears and nothing later is checked. The two time fields are filled
        // only by the dialogs, so empty means no pick was made. Estimated dropoff time is not
        // checked.
        if (v.equals(nextButton)) {
            if (!bolLoadNumber.getText().toString().equals("")) {
                if (!pickupLocation.getText().toString().equals("")) {
                    if (!dropoffLocation.getText().toString().equals("")) {
                        if (!pickupTime.getText().toString().equals("")) {
                                if (!requiredDropoffTime.getText().toString().equals("")) {

                                    addNewLoadRequestModel = new AddNewLoadRequestModel();
                                    Log.d("Response", "onClick: " + bolLoadNumber.getText().toString());
                                    addNewLoadRequestModel.setLoadNumber(bolLoadNumber.getText().toString());
                                    addNewLoadRequestModel.setPickupLocation(pickupLocation.getText().toString());
                                    addNewLoadRequestModel.setDropoffLocation(dropoffLocation.getText().toString());
                                    addNewLoadRequestModel.setShipmentStartTime(pickupTime.getText().toString());
                                    // Estimated dropoff time is sent as an empty string. Tapping
                                    // that field shows a toast instead of a picker.
                                    addNewLoadRequestModel.setEstimatedDropoffTime("");
                                    addNewLoadRequestModel.setRequiredDropoffTime(requiredDropoffTime.getText().toString());

                                    Bundle args = new Bundle();
                                    args.putSerializable("FirstScreenData", addNewLoadRequestModel);
                                    args.putSerializable("UserModel", userLoginResponseModel);
                                    args.putSerializable("CompanyModel", companyLoginResponseModel);

                                    fragment = new AddNewLoadSecondScreenFragment();
                                    fragment.setArguments(args);
                                    // replace swaps the content of flContent, and
                                    // addToBackStack(null) lets Back return to this filled form.
                                    fragmentManager.beginTransaction().addToBackStack(null).replace(R.id.flContent, fragment).commit();
                                } else {
                                    Constants.WarningDailogBox(getActivity(), "Empty field", "Please Select Required Dropoff Time");
                                }
                        } else {
                            Constants.WarningDailogBox(getActivity(), "Empty field", "Please Select a Pickup time");
                        }
                    } else {
                        Constants.WarningDailogBox(getActivity(), "Empty field", "Please Enter a Dropoff Location");
                    }
                } else {
                    Constants.WarningDailogBox(getActivity(), "Empty field", "Please Enter a Pickup Location");
                }
            } else {
                Constants.WarningDailogBox(getActivity(), "Empty field", "Please Enter a load Number");
            }
        }
        // These are separate ifs rather than else-if. A tap still takes one branch, because a View
        // does not override equals and so it compares identity.
        if (v.equals(pickupTime)) {
            DatePicker(pickupTime);

        }

        if (v.equals(requiredDropoffTime)) {
            DatePicker(requiredDropoffTime);
        }
        if (v.equals(estDropOffTime)) {

            Toast.makeText(getContext(),"System Will Calculate this field",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a date dialog preset to today. On confirm, it stores the date in dateTime and opens
     * the time dialog for the same TextView. If the date dialog is dismissed, the field is left
     * unchanged.
     */
    private void DatePicker(final TextView textView) {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based
                dateTime = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

                // The field text is written only after a time is also chosen, so cancelling the
                // time dialog leaves the previous text in place.
                timePicker(textView);

            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * The final false asks for a 12-hour display. onTimeSet still receives hourOfDay in 24-hour
     * form, and that is what gets written.
     */
    private void timePicker(final TextView textView) {
        final Calendar c = Calendar.getInstance();
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(),
                new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {
                        mHour = hourOfDay;
                        mMinute = minute;
                        // Pads only the minute to two digits, with seconds fixed at 00. For
                        // example, month index 2, day 7 and time 9:05 give "<year>-3-7 9:05:00";
                        // month, day and hour stay unpadded.
                        if (minute < 10) {
                            textView.setText(dateTime + " " + hourOfDay + ":0" + minute + ":" + "00");
                        } else {
                            textView.setText(dateTime + " " + hourOfDay + ":" + minute + ":" + "00");
                        }


                    }
                }, mHour, mMinute, false);
        timePickerDialog.show();

    }

    /**
     * Must run before listeners are set in onCreateView. The two required time fields are bound as
     * TextView, while the estimated one is bound as EditText.
     */
    private void inializeViews(View rootView) {
        bolLoadNumber = rootView.findViewById(R.id.add_new_load_load_number_edittext);
        pickupLocation = rootView.findViewById(R.id.add_new_load_pickup_location_edittext);
        dropoffLocation = rootView.findViewById(R.id.add_new_load_dropoff_location_edittext);
        pickupTime = rootView.findViewById(R.id.add_new_load_pickup_time_edittext);
        estDropOffTime = rootView.findViewById(R.id.add_new_load_estimated_dropoff_time_edittext);
        requiredDropoffTime = rootView.findViewById(R.id.add_new_load_required_dropoff_time_edittext);
        nextButton = rootView.findViewById(R.id.add_new_load_next_button);

    }
}
