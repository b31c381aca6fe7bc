/*
 * Robolectric tests that follow a load from a list to its details screen, as nora. One path goes
 * through the load-management list and its search view. The other goes through the
 * currently-active list, the summary screen and its details button. rows waits for a given adapter
 * size and then lays the list out, so the rows can be clicked and their text read.
 */
package melvazo.android.app.maestro.fragments.currentlyActiveLoads;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.TextView;

import org.junit.Test;

import melvazo.android.app.maestro.AppTestSupport;
import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.fragments.LoadManagmentFragments.ViewAllLoadFragment;
import melvazo.android.app.maestro.navDrawerActivity.NavDashboardActivity;

import static org.junit.Assert.*;

public class LoadDetailsTest extends AppTestSupport {
    private static NavDashboardActivity noraOpens(int entry) {
        NavDashboardActivity a = login("nora@example.com", "nora123", "User");
        open(a, entry);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Measuring and laying out at 1080x1920 attaches bound child views, so
     * findViewHolderForAdapterPosition and findViewById can see the rows.
     */
    private static RecyclerView rows(Activity a, int id, int count) {
        RecyclerView rv = a.findViewById(id);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        rv.measure(1080, 1920);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void loadsListSearchesAndOpensDetails() {
        NavDashboardActivity a = noraOpens(R.id.nav_load_management);
        assertTrue(shown(a) instanceof ViewAllLoadFragment);
        // The toolbar title is a static view on the activity.
        assertEquals("Load Management", NavDashboardActivity.dashboard_Textview.getText().toString());
        rows(a, R.id.recyclerView_view_all_loads, 2);
        ((SearchView) a.findViewById(R.id.load_search)).setQuery("1002", false);
        // The query "1002" narrows the two loads to one.
        RecyclerView rv = rows(a, R.id.recyclerView_view_all_loads, 1);
        // With a single row, findViewById reaches that row's load number view.
        assertEquals("LN-1002", text(a, R.id.view_all_load_load_number_textview));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(shown(a) instanceof LoadDetailsFragment);
        // The details arrive after the screen opens, so the test waits for the load number before
        // reading the other fields.
        waitUntil(() -> text(a, R.id.load_details_load_number).equals("LN-1002"));
        assertEquals("NW-1003", text(a, R.id.load_details_device_serial));
        assertEquals("Milwaukee, WI", text(a, R.id.load_details_pickup_location));
        assertEquals("2024-04-20 13:12:00", text(a, R.id.load_details_delivery_time));
    }

    @Test
    public void currentLoadShowsSummaryThenDetails() {
        NavDashboardActivity a = noraOpens(R.id.nav_currently_active_loads);
        rows(a, R.id.currently_active_load_recyclerview, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The alert must be confirmed before the summary fragment is shown.
        confirm(awaitAlert("Success", "Load Found.."));
        assertTrue(shown(a) instanceof MinLoadInfoFragment);
        assertEquals("LN-1001", text(a, R.id.min_load_info_load_number));
        assertEquals("NW-1001", text(a, R.id.min_load_info_device_serial));
        assertEquals("Lakeshore Trucking", text(a, R.id.min_load_info_trucking_company));
        assertEquals("61.5", text(a, R.id.min_load_info_speed));
        // The details button leads from the summary to the full details of the same load.
        click(a, R.id.min_load_info_load_details_button);
        assertTrue(shown(a) instanceof LoadDetailsFragment);
        waitUntil(() -> text(a, R.id.load_details_load_number).equals("LN-1001"));
        assertEquals("In Transit", text(a, R.id.load_details_status));
    }
}
