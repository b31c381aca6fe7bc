/*
 * Tests sign-in from the login screen for both roles. Valid credentials reach the dashboard
 * fragment and leave the email inside the Login entry of the default shared preferences. A wrong
 * password gives the same error alert for either role. Empty fields are warned in the order
 * username, password, role.
 */
package melvazo.android.app.maestro.login;

import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import melvazo.android.app.maestro.AppTestSupport;
import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.fragments.dashboardfragment.DashboardContentFragment;
import melvazo.android.app.maestro.navDrawerActivity.NavDashboardActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestSupport {

    @Test
    public void userAndCompanyReachTheDashboard() {
        NavDashboardActivity user = login("nora@example.com", "nora123", "User");
        assertTrue(shown(user) instanceof DashboardContentFragment);
        // dashboard_Textview is static on the activity, so the title is read through the class
        // rather than the instance.
        assertEquals("Dashboard", NavDashboardActivity.dashboard_Textview.getText().toString());
        // contains is used because only the email is known to be part of the stored Login value.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("Login", "").contains("nora@example.com"));

        NavDashboardActivity company = login("bluelake@example.com", "blue123", "Company");
        assertTrue(shown(company) instanceof DashboardContentFragment);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("Login", "").contains("bluelake@example.com"));
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity user = fillLogin("nora@example.com", "wrong", "User");
        user.findViewById(R.id.loginButton).performClick();
        awaitAlert("Error", "InValid User Name Password");

        LoginActivity company = fillLogin("bluelake@example.com", "wrong", "Company");
        company.findViewById(R.id.loginButton).performClick();
        awaitAlert("Error", "InValid User Name Password");
    }

    @Test
    public void emptyFieldsAreWarned() {
        // Each attempt leaves exactly one field unfilled, so only that field's warning can match.
        fillLogin("", "x", "User").findViewById(R.id.loginButton).performClick();
        awaitAlert("Empty Field", "Please Enter a Username");
        fillLogin("a@b.c", "", "User").findViewById(R.id.loginButton).performClick();
        awaitAlert("Empty Field", "Please Enter a Password");
        // "Select Roles" stands for no role chosen.
        fillLogin("a@b.c", "x", "Select Roles").findViewById(R.id.loginButton).performClick();
        awaitAlert("Empty Field", "Please Select a Role");
    }
}
