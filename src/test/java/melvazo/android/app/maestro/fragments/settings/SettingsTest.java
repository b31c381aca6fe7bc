/*
 * Checks that the settings screen's five buttons each bring up their own update fragment from any
 * other. Settings opens on the username fragment. Then every ordered pair of buttons, including a
 * button followed by itself, is clicked in turn. The shown fragment's class is checked after each
 * click.
 */
package melvazo.android.app.maestro.fragments.settings;

import org.junit.Test;

import melvazo.android.app.maestro.AppTestSupport;
import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.navDrawerActivity.NavDashboardActivity;

import static org.junit.Assert.assertEquals;

public class SettingsTest extends AppTestSupport {

    @Test
    public void eachSettingsScreenOpensFromEveryOther() {
        NavDashboardActivity a = login("nora@example.com", "nora123", "User");
        click(a, R.id.dashboard_settings_Button);
        int[] buttons = {R.id.settings_update_username_button, R.id.settings_update_userpicture_button,
                R.id.settings_update_useraddress_button, R.id.settings_update_userpassword_button,
                R.id.settings_update_userphone_button};
        Class<?>[] screens = {UpdateUserNameFragment.class, UpdateUserPictureFragment.class,
                UpdateUserAddressFragments.class, UpdateUserPasswordFragments.class, UpdateUserPhoneFragment.class};
        assertEquals(screens[0], shown(a).getClass());
        // buttons and screens are matched by index, so the two arrays must keep the same order; 5
        // by 5 gives 25 pairs.
        for (int from = 0; from < 5; from++) {
            for (int to = 0; to < 5; to++) {
                click(a, buttons[from]);
                assertEquals(screens[from], shown(a).getClass());
                click(a, buttons[to]);
                assertEquals(screens[to], shown(a).getClass());
            }
        }
    }
}
