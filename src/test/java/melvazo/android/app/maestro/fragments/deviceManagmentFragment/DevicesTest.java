/*
 * Tests the device list screen, run with Robolectric shadows. Each test signs in through the
 * shared support class, opens the list, and compares rows against an expected list. The rows are
 * read as "serial type on|off". The super admin sees seven devices with three serial prefixes, and
 * a search query narrows them. A user and a company see only their own company's rows. A third
 * test hands refusal and error codes straight to the opened screen, then checks the alert and that
 * the progress dialog is gone.
 */
package melvazo.android.app.maestro.fragments.deviceManagmentFragment;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melvazo.android.app.maestro.AppTestSupport;
import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.navDrawerActivity.NavDashboardActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DevicesTest extends AppTestSupport {

    @Test
    public void superAdminSeesEveryDeviceAndSearchNarrowsIt() {
        NavDashboardActivity a = devices("admin@example.com", "admin123", "User");
        List<String> all = Arrays.asList("NW-1001 X1 on", "NW-1002 X2 off", "NW-1003 X1 on",
                "BL-2001 X1 on", "BL-2002 X2 off", "RR-3001 X2 on", "RR-3002 X1 off");
        // assertEquals on lists also checks row order, so the adapter must keep this order.
        assertEquals(all, rows(a));
        SearchView search = a.findViewById(R.id.device_search);
        search.setQuery("BL", false);
        // Waiting for the count to leave 7 gives the filter time to run before the exact two-row
        // match. Clearing the query must then bring back all seven.
        waitUntil(() -> rows(a).size() != 7);
        assertEquals(Arrays.asList("BL-2001 X1 on", "BL-2002 X2 off"), rows(a));
        search.setQuery("", false);
        waitUntil(() -> rows(a).size() == 7);
    }

    @Test
    public void userAndCompanySeeTheirCompanysDevices() {
        assertEquals(Arrays.asList("NW-1001 X1 on", "NW-1002 X2 off", "NW-1003 X1 on"),
                rows(devices("nora@example.com", "nora123", "User")));
        assertEquals(Arrays.asList("BL-2001 X1 on", "BL-2002 X2 off"),
                rows(devices("bluelake@example.com", "blue123", "Company")));
    }

    @Test
    public void refusalsAndErrorsCloseTheProgressDialog() {
        // Both sessions sign in first, so two dashboard activities are live when the screens open.
        NavDashboardActivity admin = login("admin@example.com", "admin123", "User");
        NavDashboardActivity company = login("bluelake@example.com", "blue123", "Company");
        // The server is stopped before either screen opens. Each screen then gets its response
        // only through reply, while the progress dialog is still showing.
        server.stop();
        Fragment screen = open(admin, R.id.nav_device_management);
        assertTrue(progressShowing());
        // Code 1700 on the super-admin message type must give the unauthorized alert.
        reply(screen, "{\"message_type\":\"get_all_devices_su\",\"response_code\":\"1700\"}");
        awaitAlert("Unauthorized Users", "User not Authorized for this Action");
        assertFalse(progressShowing());
        screen = open(company, R.id.nav_device_management);
        assertTrue(progressShowing());
        // Code 2100 on the company message type must give the generic error alert.
        reply(screen, "{\"message_type\":\"get_all_devices_company\",\"response_code\":\"2100\"}");
        awaitAlert("Error", "Unknown Server Error");
        assertFalse(progressShowing());
    }

    /**
     * Signs in, taps the dashboard's device button and checks that the device list fragment is the
     * one shown before any rows are read.
     */
    private static NavDashboardActivity devices(String email, String password, String role) {
        NavDashboardActivity a = login(email, password, role);
        click(a, R.id.dashboard_deviceManagment_Button);
        assertTrue(shown(a) instanceof ViewAllDevicesFragment);
        return a;
    }

    /** Waits for the device list and reads each row as "serial type on|off" (tick or cross icon). */
    @SuppressWarnings("unchecked")
    static List<String> rows(NavDashboardActivity a) {
        RecyclerView list = a.findViewById(R.id.recyclerView_view_all_deices);
        // The view exists before its adapter is set, so reading must wait for the adapter.
        waitUntil(() -> list.getAdapter() != null);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each item is bound into a fresh holder of view type 0 instead of reading laid-out
            // children. This reads every item, even ones a screen would not show.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            View row = holder.itemView;
            // getCreatedFromResId gives the drawable resource behind the icon. Tick maps to on,
            // cross_icon to off, and anything else to "?", so an unexpected icon fails the
            // comparison with a readable row.
            int icon = shadowOf(((ImageView) row.findViewById(R.id.view_all_device_active_textview)).getDrawable()).getCreatedFromResId();
            rows.add(((TextView) row.findViewById(R.id.view_all_device_serial_number_textview)).getText() + " "
                    + ((TextView) row.findViewById(R.id.view_all_device_type_textview)).getText() + " "
                    + (icon == R.drawable.tick ? "on" : icon == R.drawable.cross_icon ? "off" : "?"));
        }
        return rows;
    }
}
