/*
 * Robolectric test that taps each dashboard tile in turn. For each tile it checks the fragment
 * opened and the toolbar title, then presses Back and expects the dashboard and its "Dashboard"
 * title again. For a screen with a list, it first waits until the list's adapter is set, so the
 * reply has arrived before Back is pressed.
 */
package melvazo.android.app.maestro.fragments.dashboardfragment;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import melvazo.android.app.maestro.AppTestSupport;
import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.fragments.LoadManagmentFragments.ViewAllLoadFragment;
import melvazo.android.app.maestro.fragments.currentlyActiveLoads.CurrentlyActiveLoadFragment;
import melvazo.android.app.maestro.fragments.deviceManagmentFragment.ViewAllDevicesFragment;
import melvazo.android.app.maestro.fragments.settings.UpdateUserNameFragment;
import melvazo.android.app.maestro.navDrawerActivity.NavDashboardActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DashboardTest extends AppTestSupport {

    @Test
    public void tilesOpenTheirScreensAndBackReturns() {
        NavDashboardActivity a = login("nora@example.com", "nora123", "User");
        open(a, R.id.dashboard_loadManagment_Button, ViewAllLoadFragment.class, R.id.recyclerView_view_all_loads, "Load Management");
        open(a, R.id.dashboard_deviceManagment_Button, ViewAllDevicesFragment.class, R.id.recyclerView_view_all_deices, "Device Management");
        // Settings has no list, so 0 skips the wait, and its title stays "Dashboard".
        open(a, R.id.dashboard_settings_Button, UpdateUserNameFragment.class, 0, "Dashboard");
        open(a, R.id.dashboard_currently_active_load_button, CurrentlyActiveLoadFragment.class, R.id.currently_active_load_recyclerview, "Currently Active Loads");
    }

    /** Taps a tile, waits for the screen's reply (its list), then goes Back. */
    private static void open(NavDashboardActivity a, int tile, Class<?> screen, int list, String title) {
        click(a, tile);
        assertTrue(screen.isInstance(shown(a)));
        // A list id of 0 means the screen has no list to wait for.
        if (list != 0) {
            waitUntil(() -> ((RecyclerView) a.findViewById(list)).getAdapter() != null);
        }
        assertEquals(title, NavDashboardActivity.dashboard_Textview.getText().toString());
        // Back must pop the screen and put the dashboard title back.
        a.onBackPressed();
        assertTrue(shown(a) instanceof DashboardContentFragment);
        assertEquals("Dashboard", NavDashboardActivity.dashboard_Textview.getText().toString());
    }
}
