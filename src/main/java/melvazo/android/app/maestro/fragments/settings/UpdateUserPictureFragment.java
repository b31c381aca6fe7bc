/*
 * Shows the settings screen for changing the user picture, which also offers navigation to the
 * other settings pages. onCreateView inflates the layout, looks up five row views, makes this
 * fragment their click listener and caches the host activity's support FragmentManager. onClick
 * then swaps the matching settings fragment into the flContent container. Every click depends on
 * fragmentManager, so onCreateView must have run before any row can be tapped.
 */
package melvazo.android.app.maestro.fragments.settings;

import android.app.Activity;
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

public class UpdateUserPictureFragment extends Fragment implements View.OnClickListener {

    private Activity activity;
    private FragmentActivity myContext;
    /**
     * The five navigation rows; all share this fragment as their click listener, and onClick
     * identifies which one was tapped by comparing against these references.
     */
    private LinearLayout updateUsernameButton,updateUserpictureButton, updateUseraddressButton, updateUserpasswordButton, updateUserphoneButton;
    /**
     * Overwritten on every click with the newly created target; it holds only the last fragment
     * put into flContent.
     */
    private Fragment fragment;
    private FragmentManager fragmentManager;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.settings_update_userpicture_fragment, container, false);

        updateUsernameButton = view.findViewById(R.id.settings_update_username_button);
        updateUserpictureButton = view.findViewById(R.id.settings_update_userpicture_button);
        updateUseraddressButton = view.findViewById(R.id.settings_update_useraddress_button);
        updateUserpasswordButton = view.findViewById(R.id.settings_update_userpassword_button);
        updateUserphoneButton = view.findViewById(R.id.settings_update_userphone_button);


        updateUsernameButton.setOnClickListener(this);
        updateUseraddressButton.setOnClickListener(this);
        updateUserpictureButton.setOnClickListener(this);
        updateUserpasswordButton.setOnClickListener(this);
        updateUserphoneButton.setOnClickListener(this);


        activity = this.getActivity();
        // A support Fragment's getActivity returns a FragmentActivity, so this cast only exposes
        // getSupportFragmentManager on the host.
        myContext = (FragmentActivity) activity;
        fragmentManager = myContext.getSupportFragmentManager();


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onClick(View view) {

        // View.equals is reference equality, so at most one of the five checks matches and a click
        // performs a single replace. Each replace discards whatever is in flContent without adding
        // to the back stack. Tapping the picture row replaces this screen with a fresh instance of
        // itself.
        if (view.equals(updateUsernameButton)) {
            fragment = new UpdateUserNameFragment();
            fragmentManager.beginTransaction().replace(R.id.flContent, fragment).commit();
        }
        if (view.equals(updateUserpictureButton)) {
            fragment = new UpdateUserPictureFragment();
            fragmentManager.beginTransaction().replace(R.id.flContent, fragment).commit();
        }
        if (view.equals(updateUseraddressButton)) {
            fragment = new UpdateUserAddressFragments();
            fragmentManager.beginTransaction().replace(R.id.flContent, fragment).commit();
        }
        if (view.equals(updateUserpasswordButton)) {
            fragment = new UpdateUserPasswordFragments();
            fragmentManager.beginTransaction().replace(R.id.flContent, fragment).commit();
        }
        if (view.equals(updateUserphoneButton)) {
            fragment = new UpdateUserPhoneFragment();
            fragmentManager.beginTransaction().replace(R.id.flContent, fragment).commit();
        }
    }
}
