package melvazo.android.app.maestro;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import cn.pedant.SweetAlert.SweetAlertDialog;
import melvazo.android.app.maestro.apiCaller.NIOClient;
import melvazo.android.app.maestro.login.LoginActivity;
import melvazo.android.app.maestro.navDrawerActivity.NavDashboardActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: a fresh server replacement on a free port for each test, NIOClient
 * pointed at it, and the steps a user takes (log in, read and confirm dialogs).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("nioclient.host", "127.0.0.1");
        System.setProperty("nioclient.port", String.valueOf(server.getPort()));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a dialog other than a progress one and checks its title and text. */
    public static SweetAlertDialog awaitAlert(String title, String content) {
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof SweetAlertDialog && d.isShowing()
                    && ((SweetAlertDialog) d).getAlertType() != SweetAlertDialog.PROGRESS_TYPE;
        });
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title + ": " + content, dialog.getTitleText() + ": " + dialog.getContentText());
        return dialog;
    }

    public static void confirm(SweetAlertDialog dialog) {
        dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the login form; role is "User" or "Company". */
    public static LoginActivity fillLogin(String email, String password, String role) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_username)).setText(email);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        Spinner roles = login.findViewById(R.id.login_role);
        for (int i = 0; i < roles.getCount(); i++) {
            if (roles.getItemAtPosition(i).equals(role)) {
                roles.setSelection(i);
            }
        }
        return login;
    }

    /** Logs in as a user would and returns the dashboard that the success dialog's Ok opens. */
    public static NavDashboardActivity login(String email, String password, String role) {
        LoginActivity login = fillLogin(email, password, role);
        login.findViewById(R.id.loginButton).performClick();
        confirm(awaitAlert("Success", role + " Login Successful"));
        Intent next = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(NavDashboardActivity.class, next).setup().get();
    }

    public static Fragment shown(NavDashboardActivity dashboard) {
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    /** Picks a drawer entry as a user does and returns the screen it opens. */
    public static Fragment open(NavDashboardActivity dashboard, int entry) {
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(entry, 0);
        return shown(dashboard);
    }

    /** Company list replies: one company, and a nameless company before a named one. */
    public static final String ONE_COMPANY = "{\"message_type\":\"get_all_companies_names\",\"response_code\":\"1100\","
            + "\"details\":[{\"name\":\"Bluelake Logistics\",\"email\":\"bluelake@example.com\"}]}";
    public static final String NAMELESS_FIRST = ONE_COMPANY.replace("[", "[{\"email\":\"redrock@example.com\"},");

    /** Hands a server reply to the screen as NIOClient does. */
    public static void reply(Fragment screen, String json) {
        ((NIOClient.OnReceiveListener) screen).onReceive(json);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean progressShowing() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d instanceof SweetAlertDialog
                    && ((SweetAlertDialog) d).getAlertType() == SweetAlertDialog.PROGRESS_TYPE) return true;
        }
        return false;
    }

    public static void click(NavDashboardActivity dashboard, int id) {
        View view = dashboard.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
