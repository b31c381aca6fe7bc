/*
 * Tests the navigation drawer. For a user, the inventory entry is visible, and device management
 * opens the device list with its title and three devices. For a company, both inventory entries
 * are hidden while device management stays visible.
 */
package melvazo.android.app.maestro.navDrawerActivity;

import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;

import org.junit.Test;

import melvazo.android.app.maestro.AppTestSupport;
import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.fragments.deviceManagmentFragment.ViewAllDevicesFragment;

import static org.junit.Assert.*;

public class NavDashboardTest extends AppTestSupport {
    /**
     * The drawer menu is read from the NavigationView with id nav_view, so visibility is checked
     * on menu items, not views.
     */
    private static Menu menu(NavDashboardActivity a) {
        return ((NavigationView) a.findViewById(R.id.nav_view)).getMenu();
    }

    @Test
    public void drawerEntryOpensItsScreen() {
        NavDashboardActivity a = login("nora@example.com", "nora123", "User");
        assertTrue(menu(a).findItem(R.id.nav_inventory).isVisible());
        assertTrue(open(a, R.id.nav_device_management) instanceof ViewAllDevicesFragment);
        assertEquals("Device Management", NavDashboardActivity.dashboard_Textview.getText().toString());
        RecyclerView rv = a.findViewById(R.id.recyclerView_view_all_deices);
        // Three is the count of the user's company devices, the same three that DevicesTest
        // expects for this account.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
    }

    @Test
    public void companyIsNotOfferedInventory() {
        Menu m = menu(login("northwind@example.com", "north123", "Company"));
        assertFalse(m.findItem(R.id.nav_inventory).isVisible());
        assertFalse(m.findItem(R.id.nav_add_inventory_device).isVisible());
        assertTrue(m.findItem(R.id.nav_device_management).isVisible());
    }
}
