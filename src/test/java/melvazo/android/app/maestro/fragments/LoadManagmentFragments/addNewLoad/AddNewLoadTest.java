/*
 * Robolectric tests that drive the four-screen add-load wizard and check what ends up stored and
 * listed. Each test logs in with a role, fills screens one to three through the screen helpers
 * (chained by wizard), and then works the fourth screen's company, user and device spinners. The
 * field a holds the activity that every view helper searches, so wizard or login must run before
 * any of them. Stored records are read back by sending JSON straight to the server replacement
 * through ask, and the load and active-load lists are searched with row.
 */
package melvazo.android.app.maestro.fragments.LoadManagmentFragments.addNewLoad;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import cn.pedant.SweetAlert.SweetAlertDialog;

import melvazo.android.app.maestro.AppTestSupport;
import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.fragments.dashboardfragment.DashboardContentFragment;
import melvazo.android.app.maestro.navDrawerActivity.NavDashboardActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddNewLoadTest extends AppTestSupport {
    /**
     * The three spinners of the fourth screen. The role decides which of them are shown: 8 is
     * View.GONE and 0 is View.VISIBLE in the visibility assertions.
     */
    private static final int DEVICES = R.id.add_new_load_select_device_serial_spinner,
            USERS = R.id.add_new_load_select_user_name_spinner, COMPANIES = R.id.add_new_load_select_company_name_spinner;
    /**
     * Replaced by each wizard or login call. Views looked up before a later wizard belong to the
     * old activity.
     */
    private NavDashboardActivity a;

    @Test
    public void userAddsALoadThroughTheFourScreens() throws IOException {
        // The User role sees only the device spinner. A count of 3 means the header item plus two
        // devices have arrived.
        wizard("nora@example.com", "nora123", "User", "LN-9001");
        waitUntil(() -> count(DEVICES) == 3);
        // Position 2 is NW-1003, which comes back later as the stored device_serial.
        pick(DEVICES, 2);
        // The test checks that the loaded HTML creates a Microsoft.Maps map in #myMap. It then
        // calls the JavaScript bridge's getTime with "90" as the page would, which sets the
        // estimated drop-off to pickup plus 90 minutes: 9:05 becomes the 10:35 asserted below.
        WebView map = a.findViewById(R.id.add_load_webview);
        assertTrue(shadowOf(map).getLastLoadDataWithBaseURL().data.contains("new Microsoft.Maps.Map('#myMap'"));
        ((WebAppInterface) shadowOf(map).getJavascriptInterface("AndroidInterface")).getTime("90");
        click(a, R.id.add_new_save_button);
        // The dialog must be confirmed before the dashboard fragment is shown.
        confirm(awaitAlert("Success", "Company Login Successful"));
        assertTrue(shown(a) instanceof DashboardContentFragment);

        // Looks up the new record's id by matching its load number in the user's current loads.
        String id = null;
        for (JsonElement l : ask("get_user_current_load_numbers", "user_email", "nora@example.com").getAsJsonArray("details"))
            if (l.getAsJsonObject().get("load_number").getAsString().equals("LN-9001"))
                id = l.getAsJsonObject().get("id_device_load_record").getAsString();
        JsonObject d = ask("get_detail_load_info", "id_device_load_record", id).getAsJsonObject("details");
        StringBuilder stored = new StringBuilder();
        // Joining the fields in this fixed order with '|' lets one assertion compare them all
        // against the expected string.
        for (String k : ("load_number pickup_location dropoff_location shipment_start_time required_dropoff_time"
                + " estimated_dropoff_time weight min_temperature max_temperature min_humidity max_humidity min_pressure"
                + " max_pressure trailer_number trailer_size truck_number driver_number commodities mc_number"
                + " trucking_company_name active_insurance active_authority pallet device_serial").split(" "))
            stored.append(d.get(k).getAsString()).append('|');
        // Date month 0 is stored as 1, and the estimated time's minutes and seconds are unpadded
        // ("10:35:0"). Insurance spinner position 1 stores "true" and authority position 2 stores
        // "false". Trailer size position 1 stores "53 x 8.5 x 13.6".
        assertEquals("LN-9001|Dallas, TX|Austin, TX|2030-1-15 9:05:00|2030-1-16 18:30:00|2030-1-15 10:35:0|1250.5"
                + "|-66|66|-34|34|100000|100000|TR-77|53 x 8.5 x 13.6|TK-5|555-0100|Apples|MC-42|Acme Haul|true|false"
                + "|12|NW-1003|", stored.toString());

        open(a, R.id.nav_load_management);
        View row = row(R.id.recyclerView_view_all_loads, R.id.view_all_load_load_number_textview, "LN-9001");
        // The company and user names come from the server's seed data for this user, not from the
        // wizard.
        assertEquals("Northwind Freight Nora North Acme Haul Dallas, TX Austin, TX 2030-1-15 10:35:0", texts(row,
                R.id.view_all_load_company_name_textview, R.id.view_all_load_user_name_textview,
                R.id.view_all_load_trucking_company_name_textview, R.id.view_all_load_pickup_location_textview,
                R.id.view_all_load_dropoff_location_textview, R.id.view_all_load_estimated_deleivery_time_textview));
        open(a, R.id.nav_currently_active_loads);
        // row throws unless LN-9001 is listed, so this line is the assertion.
        row(R.id.currently_active_load_recyclerview, R.id.current_load_number, "LN-9001");
    }

    @Test
    public void eachRolePicksFromTheServersLists() throws IOException {
        wizard("admin@example.com", "admin123", "User", "LN-9002");
        // The super admin gets a company spinner with its header plus three companies.
        waitUntil(() -> count(COMPANIES) == 4);
        assertEquals("[Select Company Name, Northwind Freight, Bluelake Logistics, Redrock Haulage]", items(COMPANIES));
        save("Please Select a Company ");
        // Canned replies are handed straight to the shown fragment. ONE_COMPANY leaves the header
        // and one entry.
        reply(shown(a), ONE_COMPANY);
        assertEquals(2, count(COMPANIES));
        reply(shown(a), NAMELESS_FIRST);
        pick(COMPANIES, 1);
        // Choosing a company loads its users, and then choosing a user loads that user's devices.
        waitUntil(() -> count(USERS) == 2);
        assertEquals("[Select Company Name, Ben Blue]", items(USERS));
        save("Please Select a Username ");
        pick(USERS, 1);
        waitUntil(() -> count(DEVICES) == 2);
        assertEquals("[Select Device, BL-2002]", items(DEVICES));
        save("Please Select a Serial Number ");
        pick(DEVICES, 1);
        click(a, R.id.add_new_save_button);
        awaitAlert("Success", "Company Login Successful");
        // The load is stored under the chosen user, ben, not under the admin who entered it.
        assertTrue(ask("get_user_current_load_numbers", "user_email", "ben@example.com").toString().contains("LN-9002"));

        wizard("nora@example.com", "nora123", "User", "LN-9003");
        waitUntil(() -> count(DEVICES) == 3);
        assertEquals("[Select Device, NW-1002, NW-1003]", items(DEVICES));
        // For a User, only the device spinner is visible.
        assertEquals("8 8 0", visibility(COMPANIES) + " " + visibility(USERS) + " " + visibility(DEVICES));

        wizard("northwind@example.com", "north123", "Company", "LN-9004");
        waitUntil(() -> count(USERS) == 3);
        assertEquals("[Select Company Name, Sam Admin, Nora North]", items(USERS));
        // For a Company, the user spinner is shown and the company spinner is hidden.
        assertEquals("8 0", visibility(COMPANIES) + " " + visibility(USERS));
        save("Please Select a Username ");
        // Position 2 is Nora North, so the device list that follows is hers.
        pick(USERS, 2);
        waitUntil(() -> count(DEVICES) == 3);
        assertEquals("[Select Device, NW-1002, NW-1003]", items(DEVICES));
        pick(DEVICES, 1);
        click(a, R.id.add_new_save_button);
        awaitAlert("Success", "Company Login Successful");
        assertTrue(ask("get_user_current_load_numbers", "user_email", "nora@example.com").toString().contains("LN-9004"));
    }

    @Test
    public void eachScreenWarnsOfItsFirstEmptyField() {
        a = login("nora@example.com", "nora123", "User");
        open(a, R.id.nav_add_new_load);
        // With nothing entered, the load number is the first field checked.
        click(a, R.id.add_new_load_next_button);
        awaitAlert("Empty field", "Please Enter a load Number");
        screen1("LN-9005");
        click(a, R.id.all_new_load_second_screen_next_button);
        awaitAlert("Empty field", "Please Enter Weight");
        type(R.id.add_new_load_weight_edittext, "10");
        // A drag of (0, -1) ends where it started, at the top of the arc, and the min temperature
        // still counts as unselected.
        dial(R.id.minCircularSeekBar, 0, -1);
        click(a, R.id.all_new_load_second_screen_next_button);
        awaitAlert("Empty field", "Please Select Min Temperature");
        // "." passes the empty check and then fails as a number. screen2 sets the dials before
        // pressing Next.
        screen2(".");
        awaitAlert("Invalid field", "Please Enter a Valid Weight");
        type(R.id.add_new_load_weight_edittext, "1250.5");
        click(a, R.id.all_new_load_second_screen_next_button);
        click(a, R.id.add_new_load_third_screen_next_buttonn);
        awaitAlert("Empty Field", "Please Enter Driver's Phone Number");
        // A fractional pallet count is refused.
        screen3("12.5");
        awaitAlert("Invalid Field", "Please Enter a Valid Pallet");
        type(R.id.add_new_load_pallet_edittext, "12");
        // With the server stopped, the fourth screen's device list never loads, so saving warns
        // that no serial number is selected.
        server.stop();
        click(a, R.id.add_new_load_third_screen_next_buttonn);
        save("Please Select a Serial Number ");
    }

    @Test
    public void aLoadNumberInUseIsRefused() {
        // LN-1001 is already in the seed data, so the save fails and the wizard stays on its
        // fourth screen.
        wizard("nora@example.com", "nora123", "User", "LN-1001");
        waitUntil(() -> count(DEVICES) == 3);
        pick(DEVICES, 1);
        click(a, R.id.add_new_save_button);
        awaitAlert("Error", "Unknown Server Error");
        assertTrue(shown(a) instanceof AddNewLoadFourthScreenFragment);
    }

    /**
     * Leaves a on the fourth screen, with every earlier field filled.
     */
    private void wizard(String email, String password, String role, String load) {
        a = login(email, password, role);
        open(a, R.id.nav_add_new_load);
        screen1(load);
        screen2("1250.5");
        screen3("12");
    }

    private void screen1(String load) {
        type(R.id.add_new_load_load_number_edittext, load);
        type(R.id.add_new_load_pickup_location_edittext, "Dallas, TX");
        type(R.id.add_new_load_dropoff_location_edittext, "Austin, TX");
        // Month 0 is January. The assertion below shows the month shown as 1, the hour unpadded
        // and the minutes padded.
        when(R.id.add_new_load_pickup_time_edittext, 2030, 0, 15, 9, 5);
        when(R.id.add_new_load_required_dropoff_time_edittext, 2030, 0, 16, 18, 30);
        assertEquals("2030-1-15 9:05:00", this.<TextView>view(R.id.add_new_load_pickup_time_edittext).getText().toString());
        click(a, R.id.add_new_load_next_button);
    }

    private void screen2(String weight) {
        type(R.id.add_new_load_weight_edittext, weight);
        // Drags the min dial to the arc's left edge and the max dial to its right edge.
        dial(R.id.minCircularSeekBar, -1, 0);
        dial(R.id.maxCircularSeekBar, 1, 0);
        // Ticking both boxes reveals the humidity and pressure panels.
        for (int box : new int[]{R.id.hummudity_checkbox, R.id.pressure_checkbox}) click(a, box);
        assertEquals(View.VISIBLE, view(R.id.humidity_layout).getVisibility());
        dial(R.id.minHumidityCircularSeekBar, -1, -1);
        dial(R.id.maxHumidityCircularSeekBar, 1, -1);
        dial(R.id.minPressureCircularSeekBar, -1, 0);
        dial(R.id.maxPressureCircularSeekBar, 1, 0);
        // Unticks pressure again, so only humidity stays on.
        click(a, R.id.pressure_checkbox);
        // Real animations make the humidity panel carry its toggle animation. The finally block
        // restores the default so later tests are unaffected.
        ShadowView.setUseRealViewAnimations(true);
        try {
            // The box is unticked and at once ticked again, so two animations overlap.
            click(a, R.id.hummudity_checkbox);
            click(a, R.id.hummudity_checkbox);
            // Frames as the window draws them, up to the end of the panel's animation.
            Animation running = view(R.id.humidity_layout).getAnimation();
            // Running from time 0 to 10000 takes the animation past its end. The panel must then
            // be visible.
            running.getTransformation(0, new Transformation());
            running.getTransformation(10000, new Transformation());
            assertEquals(View.VISIBLE, visibility(R.id.humidity_layout));
        } finally {
            ShadowView.setUseRealViewAnimations(false);
        }
        type(R.id.add_new_load_trailer_number_edittext, "TR-77");
        // Position 1 is the "53 x 8.5 x 13.6" size that the first test reads back.
        pick(R.id.add_new_load_tralier_size_spinner, 1);
        type(R.id.add_new_load_truck_number_edittext, "TK-5");
        click(a, R.id.all_new_load_second_screen_next_button);
    }

    private void screen3(String pallet) {
        type(R.id.add_new_load_driver_mobile_number_edittext, "555-0100");
        type(R.id.add_new_load_commodities_edittext, "Apples");
        type(R.id.add_new_load_company_mc_number_edittext, "MC-42");
        type(R.id.add_new_load_trucking_company_name_edittext, "Acme Haul");
        pick(R.id.add_new_load_active_insurrance_spinner, 1);
        pick(R.id.add_new_load_active_authority_spinner, 2);
        type(R.id.add_new_load_pallet_edittext, pallet);
        click(a, R.id.add_new_load_third_screen_next_buttonn);
    }

    /**
     * The cast happens at the call site, so asking for the wrong view type fails there with a
     * ClassCastException.
     */
    private <T extends View> T view(int id) {
        return a.findViewById(id);
    }

    private void type(int id, String text) {
        this.<EditText>view(id).setText(text);
    }

    private void pick(int spinner, int position) {
        this.<Spinner>view(spinner).setSelection(position);
        // Idling the main looper runs the selection listener and whatever it posts, such as the
        // request for the next spinner's list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int count(int spinner) {
        // The count includes the header item at position 0.
        return this.<Spinner>view(spinner).getCount();
    }

    private String items(int spinner) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < count(spinner); i++) items.add(this.<Spinner>view(spinner).getItemAtPosition(i));
        // List.toString gives the "[a, b, c]" form that the assertions compare.
        return items.toString();
    }

    private int visibility(int id) {
        return view(id).getVisibility();
    }

    /**
     * Waits for the warning, confirms it, and waits until it closes, so the next tap is not
     * blocked by the dialog.
     */
    private void save(String warning) {
        click(a, R.id.add_new_save_button);
        SweetAlertDialog dialog = awaitAlert("Empty Field", warning);
        confirm(dialog);
        waitUntil(() -> !dialog.isShowing());
    }

    /** Picks a date and then a time in the dialogs the field opens, as a user does. */
    private void when(int field, int year, int month, int day, int hour, int minute) {
        // The field opens a date dialog. Confirming the date and idling makes the time dialog the
        // latest one.
        click(a, field);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags on the dial from the top of its arc to the edge in direction (dx, dy) from its centre. */
    private void dial(int id, float dx, float dy) {
        View v = view(id);
        // The start is the centre of the view, as measured by its current size.
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        // All three events share down time t and are 10 ms apart.
        long t = SystemClock.uptimeMillis();
        // DOWN 50 px above the centre, MOVE at the midpoint, UP 50 px from the centre. For
        // example, (dx, dy) = (-1, 0) moves through (x-25, y-25) and ends at (x-50, y).
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y - 50, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx * 25, y + dy * 25 - 25, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx * 50, y + dy * 50, 0));
    }

    /** The bound row of the list whose text view shows the given text. */
    private View row(int list, int field, String text) {
        RecyclerView rv = view(list);
        // The adapter is set only once the list's reply has arrived.
        waitUntil(() -> rv.getAdapter() != null);
        RecyclerView.Adapter adapter = rv.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Binding each position into a fresh holder also covers rows that are not laid out.
            // The first match is returned, and no match raises an AssertionError.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (((TextView) holder.itemView.findViewById(field)).getText().toString().equals(text)) return holder.itemView;
        }
        throw new AssertionError(text + " not listed");
    }

    private static String texts(View row, int... ids) {
        StringBuilder s = new StringBuilder();
        // The texts are joined with single spaces, with no space in front of the first.
        for (int id : ids) s.append(s.length() > 0 ? " " : "").append(((TextView) row.findViewById(id)).getText());
        return s.toString();
    }

    /** Asks the server replacement directly for what it stored. */
    private JsonObject ask(String type, String key, String value) throws IOException {
        JsonObject q = new JsonObject();
        q.addProperty("message_type", type);
        q.addProperty(key, value);
        // The request is a JSON object ended by a blank line ("\r\n\r\n"). The reply is read up to
        // the same delimiter and parsed as an object, and the socket is closed on return.
        try (Socket s = new Socket("127.0.0.1", server.getPort())) {
            s.getOutputStream().write((q + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            return JsonParser.parseString(new Scanner(s.getInputStream(), "UTF-8").useDelimiter("\r\n\r\n").next()).getAsJsonObject();
        }
    }
}
