/*
 * Shows the dashboard's four navigation tiles and, on a tap, swaps the host activity's content
 * area for the matching screen. The user and company login models arrive in this fragment's
 * arguments in onCreateView and are copied into a fresh bundle for whichever screen is opened, so
 * each screen receives the same login context. Every swap goes on the back stack, and the shared
 * title text in NavDashboardActivity is reset to "Dashboard" both on creation and on each resume.
 */
package melvazo.android.app.maestro.fragments.dashboardfragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.fragments.LoadManagmentFragments.ViewAllLoadFragment;
import melvazo.android.app.maestro.fragments.currentlyActiveLoads.CurrentlyActiveLoadFragment;
import melvazo.android.app.maestro.fragments.deviceManagmentFragment.ViewAllDevicesFragment;
import melvazo.android.app.maestro.fragments.settings.UpdateUserNameFragment;
import melvazo.android.app.maestro.models.responseModels.CompanyLoginResponseModel;
import melvazo.android.app.maestro.models.responseModels.UserLoginResponseModel;
import melvazo.android.app.maestro.navDrawerActivity.NavDashboardActivity;
import melvazo.android.app.maestro.utils.FontManager;

/**
 * A simple {@link Fragment} subclass.
 */
public class DashboardContentFragment extends Fragment implements View.OnClickListener {
    /**
     * Holds the most recently opened destination; each tap creates a new instance and overwrites
     * it.
     */
    private Fragment fragment;
    /**
     * This is the host activity's support manager rather than this fragment's child manager, so
     * replacements target the activity-level container flContent.
     */
    private FragmentManager fragmentManager;

    //dashboard button
    private LinearLayout loadManagmentButton;
    private LinearLayout deviceManagmentButton;
    private LinearLayout settingsButton;
    private LinearLayout currentlyActiveLoadButton;

    /**
     * The same object as activity, cast to FragmentActivity; a host of any other type throws
     * ClassCastException in onCreateView.
     */
    private FragmentActivity myContext;
    private Activity activity;
    /**
     * Either model may be null, since only one kind of login may be present; both are forwarded
     * only when non-null.
     */
    private UserLoginResponseModel userLoginResponseModel;
    private CompanyLoginResponseModel companyLoginResponseModel;

    public DashboardContentFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title must also be set in onResume, because returning here through the back stack
        // does not run onCreate again after another screen has changed the title.
        NavDashboardActivity.dashboard_Textview.setText("Dashboard");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        myContext = (FragmentActivity) activity;
        // getArguments() is not null-checked, so this fragment must be created with an arguments
        // bundle; a missing key just yields a null model.
        userLoginResponseModel = (UserLoginResponseModel) getArguments().getSerializable("UserModel");
        companyLoginResponseModel = (CompanyLoginResponseModel) getArguments().getSerializable("CompanyModel");

        // The manager is captured here, so onClick relies on onCreateView having run first.
        fragmentManager = myContext.getSupportFragmentManager();
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dashboard_content, container, false);
        // Icon fonts are applied before the views are wired up.
        setUIFontIcons(view);
        //    adding listener on linear layout
        loadManagmentButton = view.findViewById(R.id.dashboard_loadManagment_Button);
        deviceManagmentButton = view.findViewById(R.id.dashboard_deviceManagment_Button);
        settingsButton = view.findViewById(R.id.dashboard_settings_Button);
        currentlyActiveLoadButton = view.findViewById(R.id.dashboard_currently_active_load_button);


        // All four tiles share this fragment as their listener, and onClick tells them apart by
        // view identity.
        loadManagmentButton.setOnClickListener(this);
        deviceManagmentButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        currentlyActiveLoadButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        NavDashboardActivity.dashboard_Textview.setText("Dashboard");
    }

    /**
     * Loads the icon font from assets and passes each of the seven icon views to
     * FontManager.markAsIconContainer, including the bell, cross and reports icons, which have no
     * click handling here.
     */
    private void setUIFontIcons(View view) {
        Typeface font = FontManager.getTypeface(getActivity(), "fonts/fontawesomewebfonts.ttf");
        FontManager.markAsIconContainer(view.findViewById(R.id.dashboard_bell_image_button), font);
        FontManager.markAsIconContainer(view.findViewById(R.id.dashboard_cross_image_button), font);
        FontManager.markAsIconContainer(view.findViewById(R.id.dashboard_currently_active_load_logo), font);
        FontManager.markAsIconContainer(view.findViewById(R.id.dashboard_load_managment_logo), font);
        FontManager.markAsIconContainer(view.findViewById(R.id.dashboard_device_management_logo), font);
        FontManager.markAsIconContainer(view.findViewById(R.id.dashboard_reports_logo), font);
        FontManager.markAsIconContainer(view.findViewById(R.id.dashboard_settings_logo), font);
    }

    @Override
    public void onClick(View v) {

        // The four checks are separate ifs, but each compares against a distinct view, so a tap
        // runs at most one branch; each branch builds a bundle that holds only the non-null
        // models.
        if (v.equals(loadManagmentButton)) {
            Bundle bundle = new Bundle();
            if (userLoginResponseModel != null) {
                bundle.putSerializable("UserModel", userLoginResponseModel);
            }
            if (companyLoginResponseModel != null) {
                bundle.putSerializable("CompanyModel", companyLoginResponseModel);
            }
            fragment = new ViewAllLoadFragment();
            fragment.setArguments(bundle);
            // addToBackStack(null) lets the Back button pop the new screen and return to this
            // dashboard, and replace removes this fragment from flContent until then.
            fragmentManager
                    .beginTransaction().addToBackStack(null)
                    .replace(R.id.flContent, fragment).commit();
        }
        // Opens the device list using the same bundle rules.
        if (v.equals(deviceManagmentButton)) {
            Bundle bundle = new Bundle();
            if (userLoginResponseModel != null) {
                bundle.putSerializable("UserModel", userLoginResponseModel);
            }
            if (companyLoginResponseModel != null) {
                bundle.putSerializable("CompanyModel", companyLoginResponseModel);
            }
            fragment = new ViewAllDevicesFragment();
            fragment.setArguments(bundle);
            fragmentManager
                    .beginTransaction().addToBackStack(null)
                    .replace(R.id.flContent, fragment).commit();
        }
        // The settings tile opens UpdateUserNameFragment.
        if (v.equals(settingsButton)) {
            Bundle bundle = new Bundle();
            if (userLoginResponseModel != null) {
                bundle.putSerializable("UserModel", userLoginResponseModel);
            }
            if (companyLoginResponseModel != null) {
                bundle.putSerializable("CompanyModel", companyLoginResponseModel);
            }
            fragment = new UpdateUserNameFragment();
            fragment.setArguments(bundle);
            fragmentManager
                    .beginTransaction().addToBackStack(null)
                    .replace(R.id.flContent, fragment).commit();
        }
        // Opens the currently active loads screen with the same login context.
        if (v.equals(currentlyActiveLoadButton)) {
            Bundle bundle = new Bundle();
            if (userLoginResponseModel != null) {
                bundle.putSerializable("UserModel", userLoginResponseModel);
            }
            if (companyLoginResponseModel != null) {
                bundle.putSerializable("CompanyModel", companyLoginResponseModel);
            }
            fragment = new CurrentlyActiveLoadFragment();
            fragment.setArguments(bundle);
            fragmentManager
                    .beginTransaction().addToBackStack(null)
                    .replace(R.id.flContent, fragment).commit();
        }
    }
}
