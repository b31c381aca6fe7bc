/*
 * Tests the inventory screens. They list and search stock, pick rows with a long press and
 * checkboxes, assign the picks to a company through a spinner and a confirmation popup, and add
 * new serials. The first test follows one assignment to its end, then signs in as the receiving
 * company and finds the serials in its device list. The static helpers measure and lay out a
 * RecyclerView and read text from its shown rows. expectRows retries that reading until it
 * matches, so list checks only see rows that fit a 1080 by 1920 area.
 */
package melvazo.android.app.maestro.fragments.inventoryManagmentFragments;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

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

public class InventoryTest extends AppTestSupport {

    @Test
    public void selectedDevicesAreAssignedToACompany() {
        NavDashboardActivity a = login("admin@example.com", "admin123", "User");
        open(a, R.id.nav_inventory);
        assertTrue(shown(a) instanceof ViewInventoryFragment);
        RecyclerView list = shown(a).getView().findViewById(R.id.recyclerView_view_all_inventory);
        int serial = R.id.view_inventory_serialNumber_textview;
        // Both rows of the admin's stock must show before the search narrows them to the one
        // containing 5002.
        expectRows(list, serial, "INV-5001", "INV-5002");
        SearchView search = a.findViewById(R.id.inventory_search);
        search.setQuery("5002", false);
        expectRows(list, serial, "INV-5002");
        search.setQuery("", false);
        expectRows(list, serial, "INV-5001", "INV-5002");

        View assign = a.findViewById(R.id.view_inventory_assign_Button);
        // A long press on the first shown row starts selection: the assign button appears and that
        // row's box is ticked, as the next checks require.
        list.getChildAt(0).performLongClick();
        // The result is ignored; the call only lays the list out again so the long press shows in
        // the child views before they are checked.
        rows(list, serial);
        assertEquals(View.VISIBLE, assign.getVisibility());
        assertTrue(box(list, 0).isChecked());
        // With the filter on, INV-5002 sits at position 0 and its box must be clear. Cleared,
        // INV-5001 is back at 0 and ticked. So the selection follows the item, not the row
        // position.
        search.setQuery("5002", false);
        expectRows(list, serial, "INV-5002");
        assertFalse(box(list, 0).isChecked());
        search.setQuery("", false);
        expectRows(list, serial, "INV-5001", "INV-5002");
        assertTrue(box(list, 0).isChecked());
        assertEquals(View.VISIBLE, box(list, 1).getVisibility());
        // Ticking the second row selects INV-5002 too, so both serials are picked for assignment.
        box(list, 1).performClick();
        click(a, R.id.view_inventory_assign_Button);

        assertTrue(shown(a) instanceof AssingSelectedDevicesFragment);
        Spinner companies = a.findViewById(R.id.assign_device_company_name_spinner);
        // The company names arrive after the screen opens, so picking waits for the spinner's
        // adapter.
        waitUntil(() -> companies.getAdapter() != null);
        pick(companies, "Bluelake Logistics");
        click(a, R.id.assign_device_button);
        Dialog popup = ShadowDialog.getLatestDialog();
        // The popup must list both picked serials, in list order.
        assertEquals(Arrays.asList("INV-5001", "INV-5002"), rows(popup.findViewById(R.id.popup_recycler_View), R.id.popup_textview));
        popup.findViewById(R.id.popup_assign_button).performClick();
        confirm(awaitAlert("Success", "All Devices Assigned Successfully"));

        // Going back shows the inventory again, now empty because both items moved to the company.
        a.onBackPressed();
        RecyclerView after = shown(a).getView().findViewById(R.id.recyclerView_view_all_inventory);
        waitUntil(() -> after.getAdapter() != null);
        assertEquals(0, after.getAdapter().getItemCount());
        NavDashboardActivity company = login("bluelake@example.com", "blue123", "Company");
        open(company, R.id.nav_device_management);
        // Signed in as the company, the assigned serials follow its own two devices.
        expectRows(company.findViewById(R.id.recyclerView_view_all_deices), R.id.view_all_device_serial_number_textview,
                "BL-2001", "BL-2002", "INV-5001", "INV-5002");
    }

    @Test
    public void aLongListKeepsTheSelectionAndAssignWaitsForACompany() {
        NavDashboardActivity a = login("rita@example.com", "rita123", "User");
        open(a, R.id.nav_inventory);
        RecyclerView list = shown(a).getView().findViewById(R.id.recyclerView_view_all_inventory);
        int serial = R.id.view_inventory_serialNumber_textview;
        // The seven items are expected to fit the 1920-pixel layout, since box reads child views
        // and needs row 6 laid out.
        expectRows(list, serial, "INV-6001", "INV-6002", "INV-6003", "INV-6004", "INV-6005", "INV-6006", "INV-6007");
        list.getChildAt(0).performLongClick();
        rows(list, serial);
        // Picking the seventh row as well as the long-pressed first one checks that selection
        // spans the whole list.
        box(list, 6).performClick();
        // With the server stopped, the company spinner has no name chosen when assign is pressed,
        // which must give the Empty Field alert. reply then supplies ONE_COMPANY to the assign
        // screen.
        server.stop();
        click(a, R.id.view_inventory_assign_Button);
        click(a, R.id.assign_device_button);
        confirm(awaitAlert("Empty Field", "Please Select a Company Name"));
        reply(shown(a), ONE_COMPANY);
        pick(a.findViewById(R.id.assign_device_company_name_spinner), "Bluelake Logistics");
        click(a, R.id.assign_device_button);
        // Only the first and seventh serials are in the popup, in list order.
        assertEquals(Arrays.asList("INV-6001", "INV-6007"),
                rows(ShadowDialog.getLatestDialog().findViewById(R.id.popup_recycler_View), R.id.popup_textview));
    }

    @Test
    public void addDeviceWarnsOfEmptyFields() {
        NavDashboardActivity a = login("nora@example.com", "nora123", "User");
        open(a, R.id.nav_add_inventory_device);
        // With nothing filled in, the device type is checked before the serial.
        click(a, R.id.add_new_inventory_create_new_device_button);
        awaitAlert("Empty Field", "Please Select a Device Type");
        ((Spinner) a.findViewById(R.id.add_new_inventory_device_type_spinner)).setSelection(1);
        // With a type picked at position 1, the remaining empty field is the serial.
        click(a, R.id.add_new_inventory_create_new_device_button);
        awaitAlert("Empty Field", "Please Enter a Serial Number");
    }

    @Test
    public void newSerialIsAddedOnceThenRefused() {
        NavDashboardActivity a = login("nora@example.com", "nora123", "User");
        open(a, R.id.nav_add_inventory_device);
        assertTrue(shown(a) instanceof AddNewInventory);
        ((Spinner) a.findViewById(R.id.add_new_inventory_device_type_spinner)).setSelection(2);
        ((EditText) a.findViewById(R.id.add_new_inventory_serial_number_textview)).setText("INV-7001");
        // The first add with a new serial succeeds, and the same serial a second time is refused.
        click(a, R.id.add_new_inventory_create_new_device_button);
        confirm(awaitAlert("Suceess", "Device Added Successfully"));
        click(a, R.id.add_new_inventory_create_new_device_button);
        confirm(awaitAlert("Error", "Device is already registered"));
        open(a, R.id.nav_inventory);
        // The new serial is expected after INV-5003, with the type picked at spinner position 2
        // showing as X2.
        expectRows(a.findViewById(R.id.recyclerView_view_all_inventory), R.id.view_inventory_deviceType_textview, "X1", "X2");
        expectRows(a.findViewById(R.id.recyclerView_view_all_inventory), R.id.view_inventory_serialNumber_textview,
                "INV-5003", "INV-7001");
    }

    /**
     * Selects the last entry whose text equals item and leaves the selection as it was when none
     * matches. It then idles the main looper, so tasks posted by the selection run before the
     * caller goes on.
     */
    public static void pick(Spinner s, String item) {
        for (int i = 0; i < s.getCount(); i++) if (s.getItemAtPosition(i).equals(item)) s.setSelection(i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static CheckBox box(RecyclerView list, int row) {
        // The index is the child's place among laid-out rows, not the adapter position. After a
        // filter, 0 is the first matching item.
        return list.getChildAt(row).findViewById(R.id.view_inventory_checkbox);
    }

    /** Lays the list out and reads the text of view id in each shown row. */
    public static List<String> rows(RecyclerView list, int id) {
        // Measuring and laying out at exactly 1080 by 1920 creates and binds the row views. Rows
        // beyond that height are not read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return texts;
    }

    /**
     * An AssertionError from waitUntil is replaced by a direct comparison, so a failure reports
     * the expected and actual rows instead of only a timeout.
     */
    public static void expectRows(RecyclerView list, int id, String... want) {
        waitUntil(() -> list.getAdapter() != null);
        try {
            waitUntil(() -> rows(list, id).equals(Arrays.asList(want)));
        } catch (AssertionError timedOut) {
            assertEquals(Arrays.asList(want), rows(list, id));
        }
    }
}
