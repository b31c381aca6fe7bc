/*
 * Runs the login screen: it collects a username, password and role, sends them as a JSON request
 * over an NIOClient connection, and reacts to the JSON reply that arrives through onReceive.
 * onCreate builds the views, progress dialog, client and role list. onClick validates the three
 * inputs and sends the text built by loginRequestModel. onReceive reads the reply's message type
 * to choose a user or company model, then branches on its response code. On success, the model is
 * saved in SharedPrefrences under "Login" and handed to NavDashboardActivity, and this activity
 * finishes. Back presses use a two-tap exit window.
 */
package melvazo.android.app.maestro.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.apiCaller.NIOClient;
import melvazo.android.app.maestro.apiCaller.TcpClient;
import melvazo.android.app.maestro.models.requestModels.UserLoginRequestModel;
import melvazo.android.app.maestro.models.responseModels.CompanyLoginResponseModel;
import melvazo.android.app.maestro.models.responseModels.GeneralResponseModel;
import melvazo.android.app.maestro.models.responseModels.UserLoginResponseModel;
import melvazo.android.app.maestro.navDrawerActivity.NavDashboardActivity;
import melvazo.android.app.maestro.utils.Constants;
import melvazo.android.app.maestro.utils.FontManager;
import melvazo.android.app.maestro.utils.SharedPrefrences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener,
        TcpClient.OnReceiveListener,
        NIOClient.OnReceiveListener {

    private TextView usernameLogo;
    private TextView passwordLogo;
    private TextView rolelogo;

    /**
     * Set by the first back press and cleared by a delayed task 2 seconds later; only a second
     * press inside that window really exits.
     */
    private boolean doubleBackToExitPressedOnce = false;

    private Button loginButton;

    private TcpClient mTcpClient;

    /**
     * Created in onCreate with this activity as its receive listener, so server replies come back
     * through onReceive.
     */
    private NIOClient nioClient;

    /**
     * Shown once a request is sent; each handled response code and the exception path in onReceive
     * dismiss it before showing the next dialog.
     */
    private SweetAlertDialog sweetAlertDialogProgressBar;

    private EditText userName;
    private EditText password;

    private Spinner roleSpinner;

    /**
     * Kept as fields rather than locals so the success dialog's click listener can still read the
     * parsed reply when the user taps Ok.
     */
    private UserLoginResponseModel userLoginResponseModel;
    private CompanyLoginResponseModel companyLoginResponseModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        getSupportActionBar().hide();

        usernameLogo = findViewById(R.id.login_username_logo);
        passwordLogo = findViewById(R.id.login_password_logo);
        rolelogo = findViewById(R.id.login_spinner_logo);
        loginButton = findViewById(R.id.loginButton);

        userName = findViewById(R.id.login_username);
        password = findViewById(R.id.login_password);
        roleSpinner = findViewById(R.id.login_role);

        sweetAlertDialogProgressBar = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialogProgressBar.getProgressHelper().setBarColor(Color.parseColor("#9ccc65"));


        setUIFontIcons();

        loginButton.setOnClickListener(this);


        // The connectivity result is only logged; setup continues whether or not a network is
        // connected.
        boolean isAvailable = isNetworkAvailable();

        sweetAlertDialogProgressBar = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialogProgressBar.getProgressHelper().setBarColor(Color.parseColor("#9ccc65"));

        // The activity passes itself as listener, which is what routes replies into onReceive.
        nioClient = NIOClient.getInstance("203.0.113.10", 9991, this);
        Log.d("Response", "onCreate: Running.." + isAvailable);


        // Position 0 of this list is the placeholder that onClick refuses to accept as a role.
        addItemsInRoleSpinner();
    }

    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please Click BACK again to exit", Toast.LENGTH_SHORT).show();
        // The Handler is created on the UI thread, so the reset runs there 2000 ms after the first
        // press.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);

    }

    /**
     * Loads the icon font from the app's assets and hands it, together with each of the three logo
     * views, to FontManager.
     */
    private void setUIFontIcons() {
        Typeface iconFont = FontManager.getTypeface(getApplicationContext(), "fonts/fontawesomewebfonts.ttf");
        FontManager.markAsIconContainer(findViewById(R.id.login_username_logo), iconFont);
        FontManager.markAsIconContainer(findViewById(R.id.login_password_logo), iconFont);
        FontManager.markAsIconContainer(findViewById(R.id.login_spinner_logo), iconFont);
    }

    @Override
    public void onClick(View v) {
        // Checks run in order (username, then password, then role), and the first empty one shows
        // its warning with nothing sent. Example: username filled, password empty, no role chosen
        // → only "Please Enter a Password" appears.
        if (v.equals(loginButton)) {
            if (!userName.getText().toString().equals("")) {
                if (!password.getText().toString().equals("")) {
                    if (!(roleSpinner.getSelectedItemPosition() == 0)) {

                        // The request JSON goes out with a space and two CRLF pairs appended; the
                        // progress dialog is shown after sendMsg returns.
                        nioClient.sendMsg(loginRequestModel() + " \r\n\r\n");
                        sweetAlertDialogProgressBar.show();

                    } else {
                        Constants.WarningDailogBox(LoginActivity.this, "Empty Field", "Please Select a Role");
                    }
                } else {
                    Constants.WarningDailogBox(LoginActivity.this, "Empty Field", "Please Enter a Password");
                }
            } else {
                Constants.WarningDailogBox(LoginActivity.this, "Empty Field", "Please Enter a Username");
            }

        }
    }

    @Override
    public void onReceive(String message) {


        final Gson gson = new Gson();
        // Whitespace at both ends is trimmed before Gson parses the text.
        String cliendMessage = message.trim();
        Log.d("test", "response " + cliendMessage);

        Log.d("ResponseServer", "onCreate:  1: Running.. Message Recieved From Server CallBack" + cliendMessage);

        try {
            // The reply is parsed twice: first into GeneralResponseModel just to read its message
            // type, then again into the model for that type.
            GeneralResponseModel generalResponseModel = gson.fromJson(cliendMessage, GeneralResponseModel.class);
            // A switch on a String throws NullPointerException if the message type is absent. That
            // exception, like a JSON syntax error, lands in the catch below and shows the generic
            // error dialog.
            switch (generalResponseModel.getMessageType()) {

                case "login_user":
                    userLoginResponseModel = gson.fromJson(cliendMessage, UserLoginResponseModel.class);

                    // Response codes are compared as strings. The user branch handles "1100",
                    // "1400", "1500" and "1200"; any other code shows "Unknown Server Error".
                    switch (userLoginResponseModel.getResponseCode()) {
                        case "1100":
                            Toast.makeText(LoginActivity.this, "Name # " + userLoginResponseModel.getDetails().getName(), Toast.LENGTH_LONG).show();
                            sweetAlertDialogProgressBar.dismiss();

                            // Saving the login and opening the dashboard wait until the user taps
                            // Ok on this dialog.
                            final SweetAlertDialog warningSuccess = new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                            warningSuccess.setTitleText("Success");
                            warningSuccess.setContentText("User Login Successful");
                            warningSuccess.setConfirmButton("Ok!",
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {

                                            // The reply is serialized back to JSON and stored
                                            // under "Login". The company branch writes the same
                                            // key, so the most recent successful login overwrites
                                            // it.
                                            SharedPrefrences.setDefaults("Login", gson.toJson(userLoginResponseModel, UserLoginResponseModel.class), LoginActivity.this);

                                            warningSuccess.dismissWithAnimation();

                                            Intent intent = new Intent(LoginActivity.this, NavDashboardActivity.class);
                                            // The user branch uses the extra key "UserModel" and
                                            // the company branch "CompanyModel", so the two models
                                            // travel under different keys.
                                            intent.putExtra("UserModel", userLoginResponseModel);
                                            startActivity(intent);
                                            // Finishing removes the login screen, so pressing back
                                            // from the dashboard does not return here.
                                            finish();


                                        }
                                    })
                                    .show();


                            break;


                        case "1400":
                            sweetAlertDialogProgressBar.dismiss();
                            Constants.FaliureDailogBox(LoginActivity.this, "Error", "Email Already Exixts");
                            break;


                        case "1500":
                            sweetAlertDialogProgressBar.dismiss();
                            Constants.FaliureDailogBox(LoginActivity.this, "Error", "InValid User Name Password");
                            break;

                        case "1200":
                            sweetAlertDialogProgressBar.dismiss();
                            Constants.FaliureDailogBox(LoginActivity.this, "Error", "Database Error");
                            break;
                        default:
                            sweetAlertDialogProgressBar.dismiss();
                            Constants.FaliureDailogBox(LoginActivity.this, "Error", "Unknown Server Error");
                            break;
                    }
                    break;


                case "login_company":

                    // This branch mirrors the user branch but has no "1200" case. For example, a
                    // company reply with code "1200" falls to default and shows "Unknown Server
                    // Error" instead of "Database Error".
                    companyLoginResponseModel = gson.fromJson(cliendMessage, CompanyLoginResponseModel.class);

                    switch (companyLoginResponseModel.getResponseCode()) {
                        case "1100":
                            sweetAlertDialogProgressBar.dismiss();

                            final SweetAlertDialog warningSuccess = new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                            warningSuccess.setTitleText("Success");
                            warningSuccess.setContentText("Company Login Successful");
                            warningSuccess.setConfirmButton("Ok!",
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {

                                            SharedPrefrences.setDefaults("Login", gson.toJson(companyLoginResponseModel, CompanyLoginResponseModel.class), LoginActivity.this);

                                            warningSuccess.dismissWithAnimation();

                                            Intent intent = new Intent(LoginActivity.this, NavDashboardActivity.class);
                                            intent.putExtra("CompanyModel", companyLoginResponseModel);
                                            startActivity(intent);
                                            finish();

                                        }
                                    })
                                    .show();


                            break;


                        case "1400":
                            sweetAlertDialogProgressBar.dismiss();
                            Constants.FaliureDailogBox(LoginActivity.this, "Error", "Email Already Exixts");
                            break;


                        case "1500":
                            sweetAlertDialogProgressBar.dismiss();
                            Constants.FaliureDailogBox(LoginActivity.this, "Error", "InValid User Name Password");
                            break;
                        default:
                            sweetAlertDialogProgressBar.dismiss();
                            Constants.FaliureDailogBox(LoginActivity.this, "Error", "Unknown Server Error");
                            break;
                    }

                    break;

            }
        } catch (Exception e) {
            // Any exception thrown while parsing or dispatching the reply ends here: the progress
            // dialog is dismissed, a generic retry message is shown and the exception is logged.
            sweetAlertDialogProgressBar.dismiss();
            Constants.FaliureDailogBox(LoginActivity.this, "Unknown Server Error", "Please Try Again!");
            Log.d("Response", "Exception Occured " + e);
        }


    }


    /**
     * Returns true only when an active network exists and reports itself connected; with no active
     * network, getActiveNetworkInfo returns null and the result is false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * The message type defaults to login_user and switches to login_company only when the selected
     * spinner text is exactly "Company". The username field's text is sent as the email. Example:
     * role "User" with inputs a and b → messageType login_user, email a, password b.
     */
    public String loginRequestModel() {
        String MessageType = "login_user";
        if (roleSpinner.getSelectedItem().toString().equals("Company")) {
            MessageType = "login_company";
        }

        Gson gson = new Gson();
        UserLoginRequestModel userLoginRequestModel = new UserLoginRequestModel();

        userLoginRequestModel.setMessageType(MessageType);
        userLoginRequestModel.setEmail(userName.getText().toString());
        userLoginRequestModel.setPassword(password.getText().toString());
        return gson.toJson(userLoginRequestModel, UserLoginRequestModel.class);
    }


    /**
     * The order matters: index 0 is the placeholder rejected in onClick. The "Company" text must
     * match the string loginRequestModel compares against.
     */
    private void addItemsInRoleSpinner() {
        List<String> list = new ArrayList<String>();
        list.add("Select Roles");
        list.add("User");
        list.add("Company");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, list);
        roleSpinner.setAdapter(dataAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
