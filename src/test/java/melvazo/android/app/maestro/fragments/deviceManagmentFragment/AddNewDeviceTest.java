/*
 * Robolectric tests for the add-new-device form. They cover the order of its empty-field warnings
 * and adding a serial that then shows in the device list as off. They also cover refusing the same
 * serial a second time, a super admin choosing the company, and a company list supplied by a
 * canned reply after the server stops. Every login here uses the User role, and create fills the
 * type spinner and serial field before pressing the create button.
 */
package melvazo.android.app.maestro.fragments.deviceManagmentFragment;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.AppTestSupport;
import melvazo.android.app.maestro.navDrawerActivity.NavDashboardActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AddNewDeviceTest extends AppTestSupport {

    @Test
    public void emptyFieldsAreWarned() {
        NavDashboardActivity a = addNewDevice("admin@example.com", "admin123");
        Spinner companies = a.findViewById(R.id.add_new_device_company_name_spinner);
        waitUntil(() -> companies.getAdapter() != null);
        // Type position 0 is the placeholder, so the type is checked before the serial, and the
        // serial before the company.
        create(a, 0, "SN-1");
        awaitAlert("Empty Field", "Please Select a device Type");
        create(a, 1, "");
        awaitAlert("Empty Field", "Please Enter a Serial Number");
        create(a, 1, "SN-1");
        awaitAlert("Empty Field", "Please Select a Company Name");
    }

    @Test
    public void newSerialIsAddedInactiveAndRefusedAgain() {
        NavDashboardActivity a = addNewDevice("nora@example.com", "nora123");
        // Type position 2 shows in the list as X2.
        create(a, 2, "NW-1009");
        confirm(awaitAlert("Success", "Device Added Successfully"));
        // A serial already in use is refused whatever its type, with the alert text asserted here.
        create(a, 1, "NW-1009");
        confirm(awaitAlert("Error", "Email Already Exixts"));
        assertTrue(open(a, R.id.nav_device_management) instanceof ViewAllDevicesFragment);
        // The new device comes after the three seeded ones and starts off.
        assertEquals(Arrays.asList("NW-1001 X1 on", "NW-1002 X2 off", "NW-1003 X1 on", "NW-1009 X2 off"),
                DevicesTest.rows(a));
    }

    @Test
    public void superAdminPicksTheCompany() {
        NavDashboardActivity a = addNewDevice("admin@example.com", "admin123");
        Spinner companies = a.findViewById(R.id.add_new_device_company_name_spinner);
        waitUntil(() -> companies.getAdapter() != null);
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < companies.getCount(); i++) {
            names.add(companies.getItemAtPosition(i));
        }
        assertEquals(Arrays.asList("Select Company Name", "Northwind Freight", "Bluelake Logistics", "Redrock Haulage"), names);
        // Position 2 is Bluelake Logistics, so the device goes to that company.
        companies.setSelection(2);
        create(a, 1, "BL-2009");
        confirm(awaitAlert("Success", "Device Added Successfully"));
        NavDashboardActivity bluelake = login("bluelake@example.com", "blue123", "Company");
        click(bluelake, R.id.dashboard_deviceManagment_Button);
        // The device shows only in Bluelake's list, typed X1 and off.
        assertEquals(Arrays.asList("BL-2001 X1 on", "BL-2002 X2 off", "BL-2009 X1 off"), DevicesTest.rows(bluelake));
    }

    @Test
    public void superAdminWithoutACompanyListIsAskedForOne() {
        NavDashboardActivity a = login("admin@example.com", "admin123", "User");
        // With the server stopped first, the company list never arrives, so create warns that no
        // company is selected.
        server.stop();
        Fragment screen = open(a, R.id.nav_add_new_device);
        create(a, 1, "SN-1");
        awaitAlert("Empty Field", "Please Select a Company Name");
        reply(screen, ONE_COMPANY);
        // The canned reply fills the spinner with its header and one company.
        assertEquals(2, ((Spinner) a.findViewById(R.id.add_new_device_company_name_spinner)).getCount());
    }

    private static NavDashboardActivity addNewDevice(String email, String password) {
        NavDashboardActivity a = login(email, password, "User");
        assertTrue(open(a, R.id.nav_add_new_device) instanceof AddNewDeviceFragment);
        return a;
    }

    private static void create(NavDashboardActivity a, int type, String serial) {
        ((Spinner) a.findViewById(R.id.add_new_device_device_type_spinner)).setSelection(type);
        ((EditText) a.findViewById(R.id.add_new_device_serial_number_textview)).setText(serial);
        // The type and serial are set before the press, so the form's checks read these values.
        click(a, R.id.add_new_device_create_new_device_button);
    }
}
