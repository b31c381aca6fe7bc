/*
 * Builds the settings screen from settings_update_username_fragment and turns its five
 * LinearLayout buttons into navigation between the settings screens. onCreateView inflates the
 * layout, applies the icon font to the name icon, finds the buttons, makes this fragment the click
 * listener for all of them and caches the host activity's support FragmentManager. onClick
 * compares the tapped view with each button and replaces the content of R.id.flContent with a new
 * instance of the chosen screen. The manager field is filled only in onCreateView, which is also
 * where the listeners are attached, so no click can arrive before it is set.
 */
package melvazo.android.app.maestro.fragments.settings;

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
import android.widget.LinearLayout;

import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.utils.FontManager;

public class UpdateUserNameFragment extends Fragment implements View.OnClickListener {



    private LinearLayout updateUseraddressButton;
    private LinearLayout updateUsernameButton;
    private LinearLayout updateUserphoneButton;
    private LinearLayout updateUserpasswordButton;
    private LinearLayout updateUserpictureButton;

    private Fragment fragment;
    private FragmentManager fragmentManager;
    private FragmentActivity myContext;
    private Activity activity;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here; the fragment manager attaches the returned view.
        View rootView = inflater.inflate(R.layout.settings_update_username_fragment , container, false);
        // Called before returning so the icon view is found in this inflated layout.
        setUIFontIcons(rootView);


        updateUsernameButton = rootView.findViewById(R.id.settings_update_username_button);
        updateUserpictureButton = rootView.findViewById(R.id.settings_update_userpicture_button);
        updateUseraddressButton = rootView.findViewById(R.id.settings_update_useraddress_button);
        updateUserpasswordButton = rootView.findViewById(R.id.settings_update_userpassword_button);
        updateUserphoneButton = rootView.findViewById(R.id.settings_update_userphone_button);



        // All five buttons share this fragment's onClick; a missing ID would leave a null field
        // and throw on this call.
        updateUsernameButton.setOnClickListener(this);
        updateUseraddressButton.setOnClickListener(this);
        updateUserpictureButton.setOnClickListener(this);
        updateUserpasswordButton.setOnClickListener(this);
        updateUserphoneButton.setOnClickListener(this);


        activity = getActivity();
        myContext = (FragmentActivity) activity;
        // Uses the activity's support manager, so onClick swaps the activity-level flContent
        // container and removes this fragment; the cast requires a FragmentActivity host.
        fragmentManager = myContext.getSupportFragmentManager();

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    private void setUIFontIcons(View view)
    {

        Typeface iconFont = FontManager.getTypeface(getActivity(), "fonts/fontawesomewebfonts.ttf");
        FontManager.markAsIconContainer(view.findViewById(R.id.settings_update_username_icon), iconFont);

    }

    @Override
    public void onClick(View v) {

        // Each tapped view is checked against all five buttons in turn; with View's reference
        // equality only the tapped one matches.
        if(v.equals(updateUsernameButton))
        {
            // Tapping the button for this same screen creates a new instance and rebuilds the
            // view.
            fragment = new UpdateUserNameFragment();
            // Committed without addToBackStack, so these screen switches are not recorded for the
            // Back button.
            fragmentManager.beginTransaction()
                    .replace(R.id.flContent, fragment)
                    .commit();
        }

        if(v.equals(updateUserpictureButton))
        {
            fragment = new UpdateUserPictureFragment();

            fragmentManager.beginTransaction()
                    .replace(R.id.flContent, fragment)
                    .commit();

        }


        if(v.equals(updateUseraddressButton))
        {
            fragment = new UpdateUserAddressFragments();

            fragmentManager.beginTransaction()
                    .replace(R.id.flContent, fragment)
                    .commit();

        }

        if(v.equals(updateUserpasswordButton))
        {
            fragment = new UpdateUserPasswordFragments();

            fragmentManager.beginTransaction()
                    .replace(R.id.flContent, fragment)
                    .commit();

        }
        if(v.equals(updateUserphoneButton))
        {
            fragment = new UpdateUserPhoneFragment();

            fragmentManager.beginTransaction()
                    .replace(R.id.flContent, fragment)
                    .commit();

        }

    }
}
