/*
 * Collects the second step of a new-load form: weight, trailer number and size, truck number, and
 * temperature, humidity and pressure limits read from six circular dials, then passes the filled
 * request model on to the third step. onCreateView reads the first step's model plus the user and
 * company models from the fragment arguments, binds the views, fills the spinner, sets up the
 * dials and registers the listeners. Each dial's listener writes its rounded value into an int
 * field, while the humidity and pressure check boxes expand or collapse their panels and set or
 * zero the matching fields. onClick checks the fields in a fixed order, shows one warning dialog
 * for the first failure, and otherwise copies everything into the model and swaps in the next
 * fragment.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.models.requestModels.AddNewLoadRequestModel;
import melvazo.android.app.maestro.models.responseModels.CompanyLoginResponseModel;
import melvazo.android.app.maestro.models.responseModels.UserLoginResponseModel;
import melvazo.android.app.maestro.navDrawerActivity.NavDashboardActivity;
import melvazo.android.app.maestro.utils.Constants;
import melvazo.android.app.maestro.utils.FontManager;

import com.skumar.flexibleciruclarseekbar.CircularSeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Second screen of the add-load flow; it listens for clicks itself, but only the Next button is
 * registered.
 */
public class AddNewLoadSecondScreenFragment extends Fragment implements View.OnClickListener {
    /**
     * Next-step fragment, created fresh on each successful Next click.
     */
    private Fragment fragment;
    private FragmentManager fragmentManager;
    private Activity activity;

    private EditText weight;
    private EditText trailerNumber;
    private Spinner tralierLength;
    private EditText truckNumber;
    private Button nextButton;

    /**
     * Temperature limits written by the dial listeners; onClick reads 0 as "not chosen", so a dial
     * resting at 0 blocks Next.
     */
    private int minTemprature = 0;
    private int maxTempreature = 0;

    /**
     * Humidity limits; 0 here is sent as the unset value rather than blocking Next, and the check
     * box listener zeroes or refills these on each toggle.
     */
    private int minhumidity = 0;
    private int maxhumidity = 0;

    /**
     * Pressure limits, following the same rules as humidity.
     */
    private int maxPressure = 0;
    private int minPressure = 0;

    /**
     * Model received from the first screen; this fragment adds its fields to the same object and
     * forwards it under a new key.
     */
    private AddNewLoadRequestModel addNewLoadRequestModel;
    private CompanyLoginResponseModel companyLoginResponseModel;
    private UserLoginResponseModel userLoginResponseModel;
    /**
     * The same object as activity, cast so the support fragment manager can be reached.
     */
    private FragmentActivity myContext;

    private CheckBox humidityCheckBox;
    private CheckBox pressureCheckBox;
    /**
     * Panels holding the optional humidity and pressure dials, shown and hidden by expand and
     * collapse.
     */
    private LinearLayout linearLayoutHumidity;
    private LinearLayout linearLayoutPressure;
    private LinearLayout truckNumberLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Writes through a static view on NavDashboardActivity, so that field must already be set
        // before this fragment is created.
        NavDashboardActivity.dashboard_Textview.setText("Load Management");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.add_new_load_second_screen_fragment, container, false);
        // The fragment must be created with arguments holding all three keys; without arguments
        // getArguments() returns null and these calls throw.
        addNewLoadRequestModel = (AddNewLoadRequestModel) getArguments().getSerializable("FirstScreenData");
        userLoginResponseModel = (UserLoginResponseModel) getArguments().getSerializable("UserModel");
        companyLoginResponseModel = (CompanyLoginResponseModel) getArguments().getSerializable("CompanyModel");
        // Must run before the spinner and listener setup below, since those use the fields it
        // binds.
        iniallizeViews(view);
        populateTrailerSizeSpinner();
        activity = getActivity();
        myContext = (FragmentActivity) activity;
        // Kept for onClick, which uses it to replace this screen with the third step.
        fragmentManager = myContext.getSupportFragmentManager();
        setUIFontIcons(view);
        nextButton.setOnClickListener(this);
        // Each setup call finds one dial and gives it its own listener; the fields keep their
        // initial 0 until a dial reports a change.
        setMinimunTempreature(view);
        setMaximumtempreature(view);
        setMinimumHumidity(view);
        setMaximumHumidity(view);
        setMinimumPressure(view);
        setMaximumPressure(view);
        
        Animation slideUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        Animation slideDownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
        
        // Toggling drives both the panel animation and the two humidity fields, so what onClick
        // sends follows the check box, not only dial movement.
        humidityCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    expand(linearLayoutHumidity);
                    // The dials kept their position while unchecked, so their values count again.
                    minhumidity = Math.round(((CircularSeekBar) linearLayoutHumidity.findViewById(R.id.minHumidityCircularSeekBar)).getProgress());
                    maxhumidity = Math.round(((CircularSeekBar) linearLayoutHumidity.findViewById(R.id.maxHumidityCircularSeekBar)).getProgress());
                } else if (!isChecked) {
                    collapse(linearLayoutHumidity);

                    // Resetting to 0 makes onClick send the unset value for both humidity limits,
                    // even though the dials keep their last position on screen until the box is
                    // checked again.
                    minhumidity = 0;
                    maxhumidity = 0;

                }
            }
        });
        
        // Mirrors the humidity check box, using the pressure panel, dials and fields.
        pressureCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    expand(linearLayoutPressure);
                    minPressure = Math.round(((CircularSeekBar) linearLayoutPressure.findViewById(R.id.minPressureCircularSeekBar)).getProgress());
                    maxPressure = Math.round(((CircularSeekBar) linearLayoutPressure.findViewById(R.id.maxPressureCircularSeekBar)).getProgress());
                } else if (!isChecked) {
                    collapse(linearLayoutPressure);
                    // Resetting to 0 makes onClick send the unset value for both pressure limits,
                    // even though the dials keep their last position on screen until the box is
                    // checked again.
                    minPressure = 0;
                    maxPressure = 0;
                }
            }
        });

        return view;
    }

    /**
     * Measures v at its parent's exact width with unbounded height to get its natural height, then
     * grows the height from 0 to that value frame by frame. For a natural height of 300 px, the
     * frame at interpolatedTime 0.5 sets 150 px and the animation lasts 800 ms.
     */
    public void expand(final View v) {
        // Uses the parent's current width, so the parent must already be laid out for the measured
        // height to match the final layout.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targtetHeight = v.getMeasuredHeight();

        // Only a view that is not shown, or still collapsing, gets expanded; the new animation
        // replaces the collapse, so the panel stays.
        if (!v.isShown() || v.getAnimation() != null && !v.getAnimation().hasEnded()) {
            // Starting at height 0 before showing the view keeps it from appearing at full size
            // for one frame.
            v.getLayoutParams().height = 0;
            v.setVisibility(View.VISIBLE);
            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // The last frame switches to WRAP_CONTENT instead of a fixed pixel height, so
                    // the panel can still resize if its content changes later.
                    v.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targtetHeight * interpolatedTime);
                    v.requestLayout();
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };
            // Duration grows with height: one millisecond per pixel plus 500 ms.
            a.setDuration(targtetHeight + 500);
            v.startAnimation(a);
        }
    }

    /**
     * Shrinks v from its last measured height to 0 and hides it at the end. For an initial height
     * of 300 px, the frame at interpolatedTime 0.25 sets 300 - 75 = 225 px.
     */
    public void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    // GONE on the final frame makes the panel take no space at all instead of
                    // staying as a zero-height view.
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Duration comes from the layout-param height: after a finished expand that is
        // WRAP_CONTENT (-2), giving 498 ms, while a fixed height h gives h + 500 ms.
        a.setDuration(v.getLayoutParams().height + 500);
        v.startAnimation(a);
    }
    /**
     * Adds nothing to the superclass; all view setup happens in onCreateView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Styles the minimum-temperature dial as a 270-degree arc with markings and a popup, limits it
     * to -100..100 in steps of 2, and records each change in minTemprature.
     */
    private void setMinimunTempreature(View view) {
        CircularSeekBar minCircularSeekBar = view.findViewById(R.id.minCircularSeekBar);
        minCircularSeekBar.setClockwise(true);
        minCircularSeekBar.setDotMarkers(false);
        minCircularSeekBar.setDrawMarkings(true);
        minCircularSeekBar.setSweepAngle(270);
        minCircularSeekBar.setArcRotation(225);
        minCircularSeekBar.setArcThickness(30);
        minCircularSeekBar.setIncreaseCenterNeedle(20);
        minCircularSeekBar.setValueStep(2);
        minCircularSeekBar.setNeedleFrequency(2);
        minCircularSeekBar.setHeightForPopupFromThumb(10);
        minCircularSeekBar.setPopup(true);
        minCircularSeekBar.setRoundedEdges(true);
        minCircularSeekBar.setNeedleDistanceFromCenter(5);
        minCircularSeekBar.setNeedleLengthInDP(6);
        // The range runs from -100 to 100 and includes 0, which onClick reads as "not chosen".
        minCircularSeekBar.setMin(-100);
        minCircularSeekBar.setMax(100);
        minCircularSeekBar.setOnCircularSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser) {
                // Math.round turns 37.6 into 38, -2.5 into -2 and -0.4 into 0, so a dial just off
                // zero can still count as unselected.
                int value = Math.round(progress);
                minTemprature = value;
            }
        });
    }
    /**
     * Same look and range as the minimum dial; changes are recorded in maxTempreature.
     */
    private void setMaximumtempreature(View view){
        final CircularSeekBar maxCircularSeekBar = view.findViewById(R.id.maxCircularSeekBar);
        maxCircularSeekBar.setClockwise(true);
        maxCircularSeekBar.setDotMarkers(false);
        maxCircularSeekBar.setDrawMarkings(true);
        maxCircularSeekBar.setSweepAngle(270);
        maxCircularSeekBar.setArcRotation(225);
        maxCircularSeekBar.setArcThickness(30);
        maxCircularSeekBar.setValueStep(2);
        maxCircularSeekBar.setNeedleFrequency(2);
        maxCircularSeekBar.setHeightForPopupFromThumb(10);
        maxCircularSeekBar.setPopup(true);
        maxCircularSeekBar.setRoundedEdges(true);
        maxCircularSeekBar.setIncreaseCenterNeedle(20);
        maxCircularSeekBar.setNeedleDistanceFromCenter(5);
        maxCircularSeekBar.setNeedleLengthInDP(6);
        maxCircularSeekBar.setMin(-100);
        maxCircularSeekBar.setMax(100);
        maxCircularSeekBar.setOnCircularSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser) {
                int value = Math.round(progress);
                maxTempreature = value;
            }
        });
    }

    /**
     * Same dial setup for minimum humidity; the listener writes minhumidity on every change,
     * whatever the check box state.
     */
    private void setMinimumHumidity(View view){
        final CircularSeekBar minHumidityCircularSeekBar = view.findViewById(R.id.minHumidityCircularSeekBar);
        minHumidityCircularSeekBar.setClockwise(true);
        minHumidityCircularSeekBar.setDotMarkers(false);
        minHumidityCircularSeekBar.setDrawMarkings(true);
        minHumidityCircularSeekBar.setSweepAngle(270);
        minHumidityCircularSeekBar.setArcRotation(225);
        minHumidityCircularSeekBar.setArcThickness(30);
        minHumidityCircularSeekBar.setValueStep(2);
        minHumidityCircularSeekBar.setNeedleFrequency(2);
        minHumidityCircularSeekBar.setHeightForPopupFromThumb(10);
        minHumidityCircularSeekBar.setPopup(true);
        minHumidityCircularSeekBar.setRoundedEdges(true);
        minHumidityCircularSeekBar.setIncreaseCenterNeedle(20);
        minHumidityCircularSeekBar.setNeedleDistanceFromCenter(5);
        minHumidityCircularSeekBar.setNeedleLengthInDP(6);
        minHumidityCircularSeekBar.setMin(-100);
        minHumidityCircularSeekBar.setMax(100);
        minHumidityCircularSeekBar.setOnCircularSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser) {
                int value = Math.round(progress);
                minhumidity = value;
            }
        });
    }
    /**
     * Same dial setup for maximum humidity, writing maxhumidity.
     */
    private void setMaximumHumidity(View view){
        final CircularSeekBar maxHumidityCircularSeekBar = view.findViewById(R.id.maxHumidityCircularSeekBar);
        maxHumidityCircularSeekBar.setClockwise(true);
        maxHumidityCircularSeekBar.setDotMarkers(false);
        maxHumidityCircularSeekBar.setDrawMarkings(true);
        maxHumidityCircularSeekBar.setSweepAngle(270);
        maxHumidityCircularSeekBar.setArcRotation(225);
        maxHumidityCircularSeekBar.setArcThickness(30);
        maxHumidityCircularSeekBar.setValueStep(2);
        maxHumidityCircularSeekBar.setNeedleFrequency(2);
        maxHumidityCircularSeekBar.setHeightForPopupFromThumb(10);
        maxHumidityCircularSeekBar.setPopup(true);
        maxHumidityCircularSeekBar.setRoundedEdges(true);
        maxHumidityCircularSeekBar.setIncreaseCenterNeedle(20);
        maxHumidityCircularSeekBar.setNeedleDistanceFromCenter(5);
        maxHumidityCircularSeekBar.setNeedleLengthInDP(6);
        maxHumidityCircularSeekBar.setMin(-100);
        maxHumidityCircularSeekBar.setMax(100);
        maxHumidityCircularSeekBar.setOnCircularSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser) {
                int value = Math.round(progress);
                maxhumidity = value;
            }
        });
    }

    /**
     * Same dial setup for maximum pressure, writing maxPressure; it is called after the minimum
     * one, but the order has no effect.
     */
    private void setMaximumPressure(View view){
        final CircularSeekBar maxPressureCircularSeekBar = view.findViewById(R.id.maxPressureCircularSeekBar);
        maxPressureCircularSeekBar.setClockwise(true);
        maxPressureCircularSeekBar.setDotMarkers(false);
        maxPressureCircularSeekBar.setDrawMarkings(true);
        maxPressureCircularSeekBar.setSweepAngle(270);
        maxPressureCircularSeekBar.setArcRotation(225);
        maxPressureCircularSeekBar.setArcThickness(30);
        maxPressureCircularSeekBar.setValueStep(2);
        maxPressureCircularSeekBar.setNeedleFrequency(2);
        maxPressureCircularSeekBar.setHeightForPopupFromThumb(10);
        maxPressureCircularSeekBar.setPopup(true);
        maxPressureCircularSeekBar.setRoundedEdges(true);
        maxPressureCircularSeekBar.setIncreaseCenterNeedle(20);
        maxPressureCircularSeekBar.setNeedleDistanceFromCenter(5);
        maxPressureCircularSeekBar.setNeedleLengthInDP(6);
        maxPressureCircularSeekBar.setMin(-100);
        maxPressureCircularSeekBar.setMax(100);
        maxPressureCircularSeekBar.setOnCircularSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser) {
                int value = Math.round(progress);
                maxPressure = value;
            }
        });
    }

    /**
     * Same dial setup for minimum pressure, writing minPressure.
     */
    private void setMinimumPressure(View view){
        final CircularSeekBar minPressureCircularSeekBar = view.findViewById(R.id.minPressureCircularSeekBar);
        minPressureCircularSeekBar.setClockwise(true);
        minPressureCircularSeekBar.setDotMarkers(false);
        minPressureCircularSeekBar.setDrawMarkings(true);
        minPressureCircularSeekBar.setSweepAngle(270);
        minPressureCircularSeekBar.setArcRotation(225);
        minPressureCircularSeekBar.setArcThickness(30);
        minPressureCircularSeekBar.setValueStep(2);
        minPressureCircularSeekBar.setNeedleFrequency(2);
        minPressureCircularSeekBar.setHeightForPopupFromThumb(10);
        minPressureCircularSeekBar.setPopup(true);
        minPressureCircularSeekBar.setRoundedEdges(true);
        minPressureCircularSeekBar.setIncreaseCenterNeedle(20);
        minPressureCircularSeekBar.setNeedleDistanceFromCenter(5);
        minPressureCircularSeekBar.setNeedleLengthInDP(6);
        minPressureCircularSeekBar.setMin(-100);
        minPressureCircularSeekBar.setMax(100);
        minPressureCircularSeekBar.setOnCircularSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser) {
                int value = Math.round(progress);
                minPressure = value;
            }
        });
    }

    /**
     * Loads the icon font once through FontManager and applies it to the four icon text views
     * beside the text inputs.
     */
    private void setUIFontIcons(View view) {
        Typeface iconFont = FontManager.getTypeface(getActivity(), "fonts/fontawesomewebfonts.ttf");
        FontManager.markAsIconContainer(view.findViewById(R.id.add_new_load_weight_icon_textview), iconFont);
        FontManager.markAsIconContainer(view.findViewById(R.id.add_new_load_trailer_number_icon_textview), iconFont);
        FontManager.markAsIconContainer(view.findViewById(R.id.add_new_load_truck_size_icon_textview), iconFont);
        FontManager.markAsIconContainer(view.findViewById(R.id.add_new_load_truck_number_icon_textview), iconFont);
    }

    /**
     * Fills the trailer-size spinner; entry 0 is a prompt, and onClick rejects it as "no size
     * selected".
     */
    private void populateTrailerSizeSpinner() {
        List<String> spinnerArray = new ArrayList<String>();
        spinnerArray.add("Trailer Size");
        spinnerArray.add("53 x 8.5 x 13.6");
        spinnerArray.add("48 x 8.5 x 13.6");
        spinnerArray.add("45 x 8.5 x 13.6");
        spinnerArray.add("28 x 8.5 x 13.6");

        // Without a separate drop-down resource, this one item layout is used for both the closed
        // spinner and its list.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, spinnerArray);

        tralierLength.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        // Checked even though only nextButton has this listener.
        if (view.equals(nextButton)) {
            // Checks run in this order: weight, min temperature, max temperature, trailer number,
            // trailer size, truck number. Only the first failure shows its dialog, and text that
            // is only spaces counts as filled in.
            if (!weight.getText().toString().equals("")) {
                // A 0 from the dial, including rounded values such as -0.4, is read as no
                // selection.
                if (minTemprature != 0) {
                    if (maxTempreature != 0) {
                        if (!trailerNumber.getText().toString().equals("")) {
                            if (tralierLength.getSelectedItemPosition() != 0) {
                                if (!truckNumber.getText().toString().equals("")) {
                                    // The check above only rejects empty text, so text that is not
                                    // a number gets its own warning here.
                                    try {
                                        // For example "12.5" parses to 12.5, while "12kg" throws
                                        // and ends the click here with the model unchanged.
                                        addNewLoadRequestModel.setWeight(Double.parseDouble(weight.getText().toString()));
                                    } catch (NumberFormatException e) {
                                        Constants.WarningDailogBox(getActivity(), "Invalid field", "Please Enter a Valid Weight");
                                        return;
                                    }
                                    // Both temperatures are stored as the rounded dial values,
                                    // anywhere in -100..100 except 0.
                                    addNewLoadRequestModel.setMinTemperature(minTemprature);
                                    addNewLoadRequestModel.setMaxTemperature(maxTempreature);

                                    // 100000 marks an unset limit
                                    if(minhumidity==0){
                                        addNewLoadRequestModel.setMinHumidity(100000);
                                    }else {
                                        addNewLoadRequestModel.setMinHumidity(minhumidity);
                                    }

                                    // Each limit is checked on its own, so min 20 with max 0 sends
                                    // 20 and the unset value.
                                    if(maxhumidity == 0){
                                        addNewLoadRequestModel.setMaxHumidity(100000);
                                    }else {
                                        addNewLoadRequestModel.setMaxHumidity(maxhumidity);
                                    }

                                    // Pressure limits are mapped the same way as humidity: 0
                                    // becomes the unset value, anything else is sent as is.
                                    if(minPressure == 0){
                                        addNewLoadRequestModel.setMinPressure(100000);
                                    }else {
                                        addNewLoadRequestModel.setMinPressure(minPressure);
                                    }

                                    if(maxPressure == 0){
                                        addNewLoadRequestModel.setMaxPressure(100000);
                                    }else {
                                        addNewLoadRequestModel.setMaxPressure(maxPressure);
                                    }

                                    // Trailer and truck numbers are stored as typed, without
                                    // trimming.
                                    addNewLoadRequestModel.setTrailerNumber(trailerNumber.getText().toString());
                                    // Sends the visible label, for example "48 x 8.5 x 13.6" for
                                    // position 2.
                                    addNewLoadRequestModel.setTrailerSize(tralierLength.getSelectedItem().toString());
                                    addNewLoadRequestModel.setTruckNumber(truckNumber.getText().toString());
                                    // The next screen receives the updated model under a new key,
                                    // with the user and company models passed through under their
                                    // existing keys.
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("SecondScreenData", addNewLoadRequestModel);
                                    bundle.putSerializable("UserModel", userLoginResponseModel);
                                    bundle.putSerializable("CompanyModel", companyLoginResponseModel);
                                    fragment = new AddNewLoadThirdScreenFragment();
                                    fragment.setArguments(bundle);
                                    // Adding to the back stack lets Back return to this screen,
                                    // which then runs onCreateView again and rebuilds its views.
                                    fragmentManager.beginTransaction().addToBackStack(null).replace(R.id.flContent, fragment).commit();
                                } else {
                                    // The first failing check shows its own title and message
                                    // through the shared dialog helper.
                                    Constants.WarningDailogBox(getActivity(), "Empty field", "Please Enter a Truck Number");
                                }
                            } else {
                                Constants.WarningDailogBox(getActivity(), "Empty field", "Please Select a Trailer Size");
                            }
                        } else {
                            Constants.WarningDailogBox(getActivity(), "Empty field", "Please Enter a Trailer Number");
                        }
                    } else {
                        Constants.WarningDailogBox(getActivity(), "Empty field", "Please Select Max Temperature");
                    }
                } else {
                    Constants.WarningDailogBox(getActivity(), "Empty field", "Please Select Min Temperature");
                }
            } else {
                Constants.WarningDailogBox(getActivity(), "Empty field", "Please Enter Weight");
            }
        }
    }

    /**
     * Binds every view the other methods use by id; an id missing from the layout leaves a null
     * that fails at the first listener or adapter call.
     */
    private void iniallizeViews(View view) {
        weight = view.findViewById(R.id.add_new_load_weight_edittext);
        trailerNumber = view.findViewById(R.id.add_new_load_trailer_number_edittext);
        tralierLength = view.findViewById(R.id.add_new_load_tralier_size_spinner);
        truckNumber = view.findViewById(R.id.add_new_load_truck_number_edittext);
        nextButton = view.findViewById(R.id.all_new_load_second_screen_next_button);
        humidityCheckBox = view.findViewById(R.id.hummudity_checkbox);
        linearLayoutHumidity = view.findViewById(R.id.humidity_layout);
        truckNumberLayout =view.findViewById(R.id.linear_layout_trailerNumber);

    
        // Bound separately from the other fields but used the same way, by the pressure check box
        // listener and the expand and collapse calls.
        pressureCheckBox = view.findViewById(R.id.pressure_checkbox);
        linearLayoutPressure = view.findViewById(R.id.pressure_layout);
    } 
}
