/*
 * Robolectric tests for the currently-active-loads screen under each role. A super admin picks a
 * company from a spinner. A user or company sees only its own loads, which a search view narrows.
 * Tapping a row shows a summary screen. The static pick, rows and expectRows helpers come from
 * InventoryTest, and grid checks that the active-loads fragment is the one shown before handing
 * back its list.
 */
package melvazo.android.app.maestro.fragments.currentlyActiveLoads;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;

import melvazo.android.app.maestro.AppTestSupport;
import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.navDrawerActivity.NavDashboardActivity;

import static melvazo.android.app.maestro.fragments.inventoryManagmentFragments.InventoryTest.expectRows;
import static melvazo.android.app.maestro.fragments.inventoryManagmentFragments.InventoryTest.pick;
import static melvazo.android.app.maestro.fragments.inventoryManagmentFragments.InventoryTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CurrentlyActiveLoadsTest extends AppTestSupport {
    /**
     * The row text view whose load number identifies each row.
     */
    private static final int LOAD = R.id.current_load_number;

    private static RecyclerView grid(NavDashboardActivity a) {
        assertTrue(shown(a) instanceof CurrentlyActiveLoadFragment);
        return a.findViewById(R.id.currently_active_load_recyclerview);
    }

    @Test
    public void superAdminPicksACompany() {
        NavDashboardActivity a = login("admin@example.com", "admin123", "User");
        click(a, R.id.dashboard_currently_active_load_button);
        RecyclerView grid = grid(a);
        Spinner companies = a.findViewById(R.id.currently_active_load_company_name_spinner);
        // The adapter is set once the company names arrive.
        waitUntil(() -> companies.getAdapter() != null);
        pick(companies, "Northwind Freight");
        expectRows(grid, LOAD, "LN-1001");
        pick(companies, "Bluelake Logistics");
        expectRows(grid, LOAD, "LN-2001");
        pick(companies, "Redrock Haulage");
        // Redrock has no current load, so an error alert appears and the grid is emptied.
        confirm(awaitAlert("Error", "Data Not Found"));
        assertEquals(0, rows(grid, LOAD).size());

        // A canned ONE_COMPANY reply leaves the header plus one name. After NAMELESS_FIRST,
        // picking Bluelake by name still lists its load.
        reply(shown(a), ONE_COMPANY);
        assertEquals(2, companies.getCount());
        reply(shown(a), NAMELESS_FIRST);
        pick(companies, "Bluelake Logistics");
        expectRows(grid, LOAD, "LN-2001");
    }

    @Test
    public void userAndCompanySeeTheirLoadsNarrowedBySearch() {
        NavDashboardActivity user = login("ben@example.com", "ben123", "User");
        open(user, R.id.nav_currently_active_loads);
        expectRows(grid(user), LOAD, "LN-2001");
        NavDashboardActivity company = login("northwind@example.com", "north123", "Company");
        open(company, R.id.nav_currently_active_loads);
        RecyclerView grid = grid(company);
        expectRows(grid, LOAD, "LN-1001");
        SearchView search = company.findViewById(R.id.currently_search);
        // "2001" matches none of Northwind's loads, while "LN-1" matches LN-1001.
        search.setQuery("2001", false);
        expectRows(grid, LOAD);
        search.setQuery("LN-1", false);
        expectRows(grid, LOAD, "LN-1001");
    }

    @Test
    public void tapShowsTheLoadInformation() {
        NavDashboardActivity a = login("nora@example.com", "nora123", "User");
        click(a, R.id.dashboard_currently_active_load_button);
        RecyclerView grid = grid(a);
        expectRows(grid, LOAD, "LN-1001");
        // The tap starts a lookup, and the success alert must be confirmed before the summary is
        // shown.
        grid.getChildAt(0).performClick();
        confirm(awaitAlert("Success", "Load Found.."));
        assertTrue(shown(a) instanceof MinLoadInfoFragment);
        assertEquals("LN-1001", ((TextView) a.findViewById(R.id.min_load_info_load_number)).getText().toString());
        assertEquals("Detroit, MI", ((TextView) a.findViewById(R.id.min_load_info_dropoff_location)).getText().toString());
    }

    @Test
    public void companyWithNoCurrentLoadSeesDataNotFound() {
        // Redrock has no current load, so opening the screen alone brings the error.
        open(login("redrock@example.com", "red123", "Company"), R.id.nav_currently_active_loads);
        awaitAlert("Error", "Data Not Found");
    }
}
