/*
 * Builds one settings screen from settings_update_useraddress_fragments and lets the user jump
 * between five settings screens from it. onCreateView inflates the layout, gives its address icon
 * the icon font, looks up the five LinearLayout buttons, registers this fragment as their single
 * click listener and takes the host activity's support FragmentManager. onClick then swaps
 * whatever fills R.id.flContent for a new instance of the screen matching the tapped button.
 * Because fragmentManager is set only in onCreateView, clicks rely on that method having run,
 * which holds since the listeners are attached there too.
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

public class UpdateUserAddressFragments extends Fragment implements View.OnClickListener {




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
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.settings_update_useraddress_fragments , container, false);
        // Works on the freshly inflated root, so the icon lookup searches only this screen's
        // layout.
        setUIFontIcons(rootView);


        updateUsernameButton = rootView.findViewById(R.id.settings_update_username_button);
        updateUserpictureButton = rootView.findViewById(R.id.settings_update_userpicture_button);
        updateUseraddressButton = rootView.findViewById(R.id.settings_update_useraddress_button);
        updateUserpasswordButton = rootView.findViewById(R.id.settings_update_userpassword_button);
        updateUserphoneButton = rootView.findViewById(R.id.settings_update_userphone_button);



        // Each of the five IDs must exist in this layout; findViewById returns null for a missing
        // one and this call would then throw.
        updateUsernameButton.setOnClickListener(this);
        updateUseraddressButton.setOnClickListener(this);
        updateUserpictureButton.setOnClickListener(this);
        updateUserpasswordButton.setOnClickListener(this);
        updateUserphoneButton.setOnClickListener(this);


        activity = getActivity();
        myContext = (FragmentActivity) activity;
        // The activity's manager rather than the child manager, so transactions replace the
        // activity's flContent, including this fragment itself; the host must be a
        // FragmentActivity or the cast throws.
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
        FontManager.markAsIconContainer(view.findViewById(R.id.settings_update_useraddress_icon), iconFont);

    }

    @Override
    public void onClick(View v) {

        // The ifs are independent and test the tapped view against all five buttons; View keeps
        // Object's reference equality, so only the button actually tapped matches.
        if(v.equals(updateUsernameButton))
        {
            fragment = new UpdateUserNameFragment();
            // No addToBackStack, so switching between these screens leaves no back-stack entry to
            // return through.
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
            // Tapping this screen's own button still replaces it with a fresh instance, rebuilding
            // its view.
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
