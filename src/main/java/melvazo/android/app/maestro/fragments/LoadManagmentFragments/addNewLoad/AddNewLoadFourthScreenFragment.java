/*
 * Collects the last inputs for a new load and sends it to the server as a create_load request.
 * Pickers for company, user and device serial are filled in a chain of JSON requests and replies
 * over a shared NIOClient connection; which pickers appear depends on how the person logged in. An
 * embedded map page works out a truck route between the pickup and drop-off addresses from the
 * earlier screens and reports the travel time back through a JavaScript bridge. That time is added
 * to the shipment start to form the estimated drop-off time. On Save, the form's values, the
 * picked user, the device and that estimate go out together, and a success reply leads to the
 * dashboard.
 */
package melvazo.android.app.maestro.fragments.LoadManagmentFragments.addNewLoad;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.apiCaller.NIOClient;
import melvazo.android.app.maestro.fragments.dashboardfragment.DashboardContentFragment;
import melvazo.android.app.maestro.models.requestModels.AddNewLoadRequestModel;
import melvazo.android.app.maestro.models.requestModels.CompanyNamesRequestModel;
import melvazo.android.app.maestro.models.requestModels.GetCompanyUserNames;
import melvazo.android.app.maestro.models.requestModels.GetDevicesRequestModel;
import melvazo.android.app.maestro.models.responseModels.CompanyLoginResponseModel;
import melvazo.android.app.maestro.models.responseModels.CompanyNamesDetail;
import melvazo.android.app.maestro.models.responseModels.CompanyNamesResponseModel;
import melvazo.android.app.maestro.models.responseModels.GeneralResponseModel;
import melvazo.android.app.maestro.models.responseModels.GetCompanyUserNamesResponseModel;
import melvazo.android.app.maestro.models.responseModels.GetDevicesDetail;
import melvazo.android.app.maestro.models.responseModels.GetDevicesResponseModel;
import melvazo.android.app.maestro.models.responseModels.GetUserNameDetails;
import melvazo.android.app.maestro.models.responseModels.UserLoginResponseModel;
import melvazo.android.app.maestro.navDrawerActivity.NavDashboardActivity;
import melvazo.android.app.maestro.utils.Constants;
import melvazo.android.app.maestro.utils.FontManager;

import com.google.gson.Gson;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the socket listener for server replies, as the click listener for Save and as the
 * listener that receives route minutes. The fields below hold state shared between the request
 * builders, onReceive and the spinner callbacks.
 */
public class AddNewLoadFourthScreenFragment extends Fragment implements View.OnClickListener, NIOClient.OnReceiveListener, OnTimeCalculatedListener {
    private NIOClient nioClient;
    private Button save;
    private FragmentActivity myContext;
    private FragmentManager fragmentManager;
    private Activity activity;
    private Fragment fragment;
    private SweetAlertDialog sweetAlertDialogProgressBar;
    /**
     * Parallel to companyEmail: index i in one matches index i in the other and in the company
     * spinner, and index 0 is a placeholder in both.
     */
    List<String> companyNames;
    List<String> companyEmail;
    /**
     * Parallel to userEmail in the same way as the company lists. Each stays null until a user
     * list reply arrives, and addNewLoadRequest uses that to choose where the user email comes
     * from.
     */
    List<String> userName;
    List<String> userEmail;
    /**
     * Device serials shown in the serial spinner, with a placeholder at index 0.
     */
    List<String> deviceSerial;
    private Spinner companyNamesSpinner, userNamesSpinner, serialNumberSpinner;
    private TextView companyTextView, usernameTextviews;
    private WebView webView;
    private CompanyLoginResponseModel companyLoginResponseModel;
    private CompanyNamesResponseModel companyNamesResponseModel;
    private UserLoginResponseModel userLoginResponseModel;
    private AddNewLoadRequestModel addNewLoadRequestModel;
    /**
     * HTML and script for the route map, built in onCreate once the load arguments are known.
     */
    String bingMaps;
    /**
     * Stays null until onMinutesReceived parses a route time. Save can be pressed before that, and
     * the request is then sent without an estimate.
     */
    private String estimatedDropOffTime;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the shared title view of the hosting dashboard activity, so that activity must
        // already have built its views.
        NavDashboardActivity.dashboard_Textview.setText("Load Management");
        // The arguments bundle must carry "ThirdScreenData", because the map page below reads its
        // weight and addresses. Either "UserModel" or "CompanyModel" may be absent, and later code
        // chooses the login path by checking which one is non-null.
        addNewLoadRequestModel = (AddNewLoadRequestModel) getArguments().getSerializable("ThirdScreenData");
        userLoginResponseModel = (UserLoginResponseModel) getArguments().getSerializable("UserModel");
        companyLoginResponseModel = (CompanyLoginResponseModel) getArguments().getSerializable("CompanyModel");
        // Once the map script loads, it calls GetMap, which creates the map and requests a truck
        // route from the pickup waypoint to the drop-off waypoint. directionsUpdated turns the
        // route's traffic time from seconds into rounded minutes and passes it to
        // AndroidInterface.getTime, so 5430 seconds becomes 91. directionsError passes "Error"
        // instead. The weight goes in as a bare number. Both addresses go through escapeJsString
        // because they sit inside single-quoted script strings.
        bingMaps = "\t<!DOCTYPE html>\n" +
                "\t<html>\n" +
                "\t<head>\n" +
                "\t\t<title></title>\n" +
                "\t\t<script type='text/javascript' src='https://www.bing.com/api/maps/mapcontrol?callback=GetMap' async defer></script>\n" +
                "\t<script type='text/javascript'>\n" +
                "\t\tvar map;\n" +
                "\t\tvar directionsManager;\n" +
                "\t\tvar status;\n" +
                "\t\tvar last_known_temperature;\n" +
                "\t\tvar last_known_speed;\n" +
                "\t\tvar delivered;\n" +
                "\t\tvar location_lat;\n" +
                "\t\tvar location_long;\n" +
                "\t\tvar last_message_time;\n" +
                "\t\tvar pin_lat;\n" +
                "\t\tvar pin_long;\n" +
                "\t\tvar directionFocus=true;\n" +
                "\t\tvar directionsManager\n" +
                "\t\tvar timewithTraffice\n\n" +
                "\t\tfunction GetMap()\n" +
                "\t\t{\n" +
                "\t\t\tmap = new Microsoft.Maps.Map('#myMap', {\n" +
                "\t\t\t\tcredentials: 'YOUR_BING_MAPS_KEY'\n" +
                "\t\t\t});\n" +
                "\t\t\tupdateMapDirections();\n" +
                "\t\t}\n" +
                "\t\t//sendMessage();\n" +
                "\t\tshowToast();\n\n" +
                "\t\tfunction updateMapDirections()\n" +
                "\t\t{\n\n" +
                "\t\t\t//Load the directions module.\n" +
                "\t\t\tMicrosoft.Maps.loadModule('Microsoft.Maps.Directions', function () {\n" +
                "\t\t\t\t//Create an instance of the directions manager.\n" +
                "\t\t\t\tdirectionsManager = new Microsoft.Maps.Directions.DirectionsManager(map);\n" +
                "\t\t\t\t//Set Route Mode to transit.\n" +
                "\t\t\t\tdirectionsManager.setRequestOptions({\n" +
                "\t\t\t\t\trouteMode: Microsoft.Maps.Directions.RouteMode.truck,\n" +
                "               vehicleSpec: {\n" +
                "                   dimensionUnit: 'ft',\n" +
                "                   weightUnit: 'lb',\n" +
                "                   vehicleHeight: 12.6,\n" +
                "                   vehicleWidth: 13.6,\n" +
                "                   vehicleLength: 48,\n" +
                "                   vehicleWeight: " + addNewLoadRequestModel.getWeight() + ",\n" +
                "                   vehicleHazardousMaterials: 'None',\n" +
                "                   vehicleHazardousPermits: 'None'\n" +
                "               }\n" +
                "\t\t\t\t});\n\n" +
                "\t\t\t\t//Add waypoints.\n" +
                "\t\t\t\tvar waypoint1 = new Microsoft.Maps.Directions.Waypoint({ address: '" + escapeJsString(addNewLoadRequestModel.getPickupLocation()) + "' });\n" +
                "\t\t\t\tdirectionsManager.addWaypoint(waypoint1);\n\n" +
                "\t\t\t\tvar waypoint2 = new Microsoft.Maps.Directions.Waypoint({ address: '" + escapeJsString(addNewLoadRequestModel.getDropoffLocation()) + "' });\n" +
                "\t\t\t\tdirectionsManager.addWaypoint(waypoint2);\n" +
                "\t\t\t\tMicrosoft.Maps.Events.addHandler(directionsManager, 'directionsError', directionsError);\n" +
                "\t\t\t\tMicrosoft.Maps.Events.addHandler(directionsManager, 'directionsUpdated', directionsUpdated);\n" +
                "\t\t\t\t//Calculate directions.\n" +
                "\t\t\t\tdirectionsManager.calculateDirections();\n" +
                "\t\t\t});\n" +
                "\t\t}\n\n" +
                "\t\tfunction directionsUpdated(e)\n" +
                "\t\t{\n" +
                "\t\t     var currentRoute = directionsManager.getCurrentRoute();\n" +
                "\t\t\t var routeIdx = directionsManager.getRequestOptions().routeIndex;\n" +
                "       //Time is in seconds, convert to minutes and round off.\n" +
                "       timewithTraffice = Math.round(e.routeSummary[routeIdx].timeWithTraffic / 60);\n" +
                "\t   AndroidInterface.showAndroidVersion(timewithTraffice.toString());\n" +
                "\t   AndroidInterface.getTime(timewithTraffice.toString());\n" +
                "\t   //showToast();\n" +
                "\t   alert(timewithTraffice);\n" +
                "\t\t\t//startUdatingMap();\n" +
                "\t\t}\n" +
                "\t\tfunction directionsError(e)\n" +
                "\t\t{\n" +
                "\t\t    alert(e);\n" +
                "\t\t\tAndroidInterface.showAndroidVersion(\"Error Route Not Drawn\");\n" +
                "\t\t\tAndroidInterface.getTime(\"Error\");\n" +
                "\t\t\tshowToast();\n" +
                "\t\t}\n" +
                "\t\tfunction sendMessage(){\n" +
                "\t\tAndroidInterface.sendLoadDetailsRequest();\n" +
                "\t\t}\n" +
                "\t\tfunction getMessage(){\n" +
                "\t    AndroidInterface.getLoadDetailResponse();\n" +
                "\t    }\n" +
                "\t\tfunction showToast(){\n" +
                "\t\t  AndroidInterface.showAndroidVersion(AndroidInterface.getAndroidVersion().toString());\n" +
                "\t\t}\n" +
                "\t\tfunction showSomeData(data){\n" +
                "\t\t obj = JSON.parse(data);\n" +
                "\t\t last_known_temperature = obj.details.last_known_temperature;\n" +
                "\t\t last_known_speed\t\t= obj.details.last_known_speed;\n" +
                "\t\t delivered\t\t\t\t= obj.details.delivered;\n" +
                "\t\t location_lat\t\t\t= obj.details.location_lat;\n" +
                "\t\t location_long\t\t\t= obj.details.location_long;\n" +
                "\t\t last_message_time\t\t= obj.details.last_message_time;\n" +
                "\t\t if(delivered==true){\n" +
                "\t\t \n" +
                "\t\t }\n" +
                "\t\t else\n" +
                "        {\n" +
                "         pin_lat = location_lat;\n" +
                "         pin_lang = location_long;\n" +
                "         //var geocodeRequest=\"https://dev.virtualearth.net/REST/v1/Routes/TruckAsync?wayPoint.1=\"+pin_lat+\",\"+pin_lang+\"&wayPoint.2=\"+encodeURIComponent(endPosition)+\"&dimensionUnit=foot&weightUnit=pound&vehicleHeight=\"+height+\"&vehicleWidth=\"+width+\"&vehicleLength=\"+length+\"&vehicleWeight=\"+weight+\"&vehicleHazardousMaterials=None&key=YOUR_BING_MAPS_KEY\";\n" +
                "         //CallRestService_GetTravelTime(geocodeRequest, GeocodeCallback);\n" +
                "         var descriptionTxt='<b>Current Speed</b>:'+ last_known_speed +' MPH <br><b>Temperature</b>:'+last_known_temperature+'&#176; F<br><b>Last Message</b>:'+last_message_time;\n" +
                "         addPinBox(pin_lat, pin_lang,descriptionTxt);\n" +
                "        }\n" +
                "\t\t AndroidInterface.showAndroidVersion( obj.details.last_known_temperature);\t \n" +
                "\t\t}\n\t\t\n" +
                "\tfunction addPinBox(pin_lat, pin_lang,descriptionTxt)\n" +
                "    {\n" +
                "        //logic to change previous pushpin icon\n" +
                "        var entity;\n" +
                "        //var pinImage_Blue = \"../../Content/images/mapPins/location-pin-5.png\"\n" +
                "        var mapEntityLength = map.entities.getLength();\n" +
                "        if(mapEntityLength>0)\n" +
                "        {\n\n" +
                "            var lastPin_lat = map.entities.get(mapEntityLength-1).getLocation().latitude;\n" +
                "            var lastPin_lang = map.entities.get(mapEntityLength-1).getLocation().longitude;\n" +
                "            if(pin_lat==lastPin_lat && pin_lang==lastPin_lang)\n" +
                "            {\n" +
                "                entity = map.entities.get(mapEntityLength-1);\n" +
                "                entity.metadata = {title: 'Current Route Information',description: descriptionTxt};\n" +
                "            }\n" +
                "            else\n" +
                "            {\n" +
                "                //add new pin\n" +
                "                for (var i = 0; i <mapEntityLength ; i++) {\n" +
                "                    entity = map.entities.get(i);\n" +
                "                    //entity.setOptions({ icon: pinImage_Blue });\n" +
                "                }\n" +
                "                addNewPin(pin_lat, pin_lang,descriptionTxt);\n" +
                "            }\n" +
                "        }\n" +
                "        else\n" +
                "        {\n" +
                "            // add new pin\n" +
                "            for (var i = 0; i <mapEntityLength ; i++) {\n" +
                "                entity = map.entities.get(i);\n" +
                "               // entity.setOptions({ icon: pinImage_Blue });\n" +
                "            }\n" +
                "            addNewPin(pin_lat, pin_lang,descriptionTxt);\n" +
                "        }\n" +
                "        if(directionFocus===true)\n" +
                "        {\n" +
                "            map.setView({\n" +
                "                center: new Microsoft.Maps.Location(pin_lat, pin_lang),\n" +
                "                zoom: 12\n" +
                "            });\n" +
                "        }\n" +
                "    }\n" +
                "    function pushpinClick(e) {\n" +
                "        if (e.target.metadata) {\n" +
                "            infobox.setOptions({\n" +
                "                location: e.target.getLocation(),\n" +
                "                title: e.target.metadata.title,\n" +
                "                description: e.target.metadata.description,\n" +
                "                visible: true\n" +
                "            });\n" +
                "        }\n" +
                "    }\n" +
                "    function hideInfoBox(e)\n" +
                "    {\n" +
                "        infobox.setOptions({visible: false});\n" +
                "    }\n" +
                "    function addNewPin(pin_lat, pin_lang,descriptionTxt)\n" +
                "    {\n" +
                "        //var pinImage_Red = \"../../Content/images/mapPins/location-pin-4.png\"\n" +
                "        infobox = new Microsoft.Maps.Infobox(map.getCenter(),\n" +
                "        {\n" +
                "            visible: false,\n" +
                "            offset:new Microsoft.Maps.Point(0,25),\n" +
                "            maxWidth:800,\n" +
                "            maxHeight:600\n" +
                "        });\n" +
                "        infobox.setMap(map);\n" +
                "        var pin = new Microsoft.Maps.Pushpin(new Microsoft.Maps.Location(pin_lat, pin_lang));\n" +
                "        pin.metadata = {title: 'Current Route Information',description: descriptionTxt};\n" +
                "        // Microsoft.Maps.Events.addHandler(pin, 'mouseover', pushpinMouseOver);\n" +
                "        Microsoft.Maps.Events.addHandler(pin, 'click', pushpinClick);\n" +
                "        //  Microsoft.Maps.Events.addHandler(pin, 'mouseout', hideInfoBox);\n" +
                "        map.entities.push(pin);\n" +
                "    }\n" +
                "\t</script>\n" +
                "\t</head>\n" +
                "\t<body>\n" +
                "\t<div id=\"myMap\"></div>\n" +
                "\t</body>\n";


    }

    // Escapes a value for use inside a single-quoted JavaScript string.
    private static String escapeJsString(String value) {
        // A null value returns null, and Java string concatenation then writes the text "null"
        // into the address.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the backslashes added for quotes and line breaks are
        // not doubled again. For example, O'Hare becomes O\'Hare. Turning "</" into "<\/" stops an
        // address containing "</script>" from closing the script element early.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
                .replace("</", "<\\/");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_new_load_fourth_screen_fragment, container, false);
        // This fragment is passed as the receive listener, so replies to every request below come
        // back through onReceive.
        nioClient = NIOClient.getInstance("203.0.113.10", 9991, this);
        activity = getActivity();
        myContext = (FragmentActivity) activity;
        // The fragment manager is kept so the success dialog in onReceive can swap in the
        // dashboard.
        fragmentManager = myContext.getSupportFragmentManager();
        setUIFontIcons(view);
        // The views must be looked up before the spinner listeners and visibility changes below
        // use them.
        InializeView(view);
        // Listeners are attached before any adapter is set. Setting an adapter usually selects
        // position 0, which the listeners ignore as the placeholder.
        companyNamesSpinner.setOnItemSelectedListener(companySelected);
        userNamesSpinner.setOnItemSelectedListener(userNameSelected);
        // A user login takes priority over a company login. A role other than super_admin or user
        // sends no request, so its pickers stay empty.
        if (userLoginResponseModel != null) {
            if (userLoginResponseModel.getDetails().getRole().equals("super_admin")) {
                // A super admin starts the chain at the top: company names, then users of the
                // chosen company, then devices of the chosen user. Each request ends with a space
                // and two CRLF pairs, as every request in this class does.
                nioClient.sendMsg(getCompanyNames() + " \r\n\r\n");
            } else if (userLoginResponseModel.getDetails().getRole().equals("user")) {
                companyNamesSpinner.setVisibility(View.GONE);
                userNamesSpinner.setVisibility(View.GONE);
                // A plain user skips straight to the devices tied to their own email, and the
                // company and user pickers are hidden.
                nioClient.sendMsg(getDevicesRequest(userLoginResponseModel.getDetails().getEmail()) + " \r\n\r\n");
                companyTextView.setVisibility(View.GONE);
                usernameTextviews.setVisibility(View.GONE);
            }
        } else if (companyLoginResponseModel != null) {
            // A company login already fixes the company, so only the user picker is shown, and it
            // is filled from the company's own email.
            companyNamesSpinner.setVisibility(View.GONE);
            companyTextView.setVisibility(View.GONE);
            nioClient.sendMsg(getUsername(companyLoginResponseModel.getCompanyDetails().getEmail()) + " \r\n\r\n");
        }

        save.setOnClickListener(this);
        // JavaScript and the AndroidInterface bridge must be in place before the page is loaded.
        // The page calls showToast() at top level while it is still being parsed, and that function
        // calls AndroidInterface.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new WebAppInterface(getContext(), this), "AndroidInterface");
        webView.loadDataWithBaseURL(null, bingMaps, "text/html", "UTF-8", null);
        // The client only calls through to the default, so page loading behaves as it would
        // without it.
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Position 0 is the placeholder. Any other position looks up the matching email in userEmail,
     * which is aligned with the spinner's list, and requests that user's devices.
     */
    private AdapterView.OnItemSelectedListener userNameSelected = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (position != 0) {
                nioClient.sendMsg(getDevicesRequest(userEmail.get(position)) + " \r\n\r\n");
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Choosing a real company shows its email and name and asks for that company's user names. The
     * reply then refills the user spinner.
     */
    private AdapterView.OnItemSelectedListener companySelected = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (position != 0) {
                Toast.makeText(getContext(), "Email " + companyEmail.get(position) + "Name " + companyNames.get(position), Toast.LENGTH_LONG).show();
                nioClient.sendMsg(getUsername(companyEmail.get(position)) + " \r\n\r\n");
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * The ids come from add_new_load_fourth_screen_fragment, and every field set here is used
     * right after this in onCreateView.
     */
    private void InializeView(View view) {
        companyNamesSpinner = view.findViewById(R.id.add_new_load_select_company_name_spinner);
        userNamesSpinner = view.findViewById(R.id.add_new_load_select_user_name_spinner);
        serialNumberSpinner = view.findViewById(R.id.add_new_load_select_device_serial_spinner);
        webView = view.findViewById(R.id.add_load_webview);
        save = view.findViewById(R.id.add_new_save_button);
        companyTextView = view.findViewById(R.id.add_new_load_select_company_name_icon_textview);
        usernameTextviews = view.findViewById(R.id.add_new_load_select_user_name_icon_textview);

    }

    /**
     * Builds a get_all_companies_names request keyed by the logged-in user's email. It is only
     * called when userLoginResponseModel is non-null.
     */
    private String getCompanyNames() {
        Gson gson = new Gson();
        CompanyNamesRequestModel companyNamesRequestModel = new CompanyNamesRequestModel();
        companyNamesRequestModel.setMessageType("get_all_companies_names");
        companyNamesRequestModel.setEmail(userLoginResponseModel.getDetails().getEmail());
        return gson.toJson(companyNamesRequestModel, CompanyNamesRequestModel.class);
    }

    /**
     * Builds a get_company_user_names request for the given company email. The reply is handled in
     * case 1 of onReceive.
     */
    private String getUsername(String email) {
        Gson gson = new Gson();
        GetCompanyUserNames getCompanyUserNames = new GetCompanyUserNames();
        getCompanyUserNames.setCompanyEmail(email);
        getCompanyUserNames.setMessageType("get_company_user_names");
        return gson.toJson(getCompanyUserNames, GetCompanyUserNames.class);
    }

    /**
     * Builds a get_user_not_current_load_device request for one user's email. The reply is handled
     * in case 2 of onReceive.
     */
    private String getDevicesRequest(String email) {
        Gson gson = new Gson();
        GetDevicesRequestModel getDevicesRequestModel = new GetDevicesRequestModel();
        getDevicesRequestModel.setMessageType("get_user_not_current_load_device");
        getDevicesRequestModel.setUserEmail(email);
        return gson.toJson(getDevicesRequestModel, GetDevicesRequestModel.class);

    }

    @Override
    public void onClick(View v) {
        // The checks mirror the pickers shown for each role in onCreateView. A request is sent
        // only when every visible picker is past its placeholder; -1 means its list has not come.
        if (v.equals(save)) {
            // When both login models are present, this user branch wins and the company branch
            // below is never checked, matching onCreateView.
            if (userLoginResponseModel != null) {
                if (userLoginResponseModel.getDetails().getRole().equals("super_admin")) {
                    if (companyNamesSpinner.getSelectedItemPosition() > 0) {
                        if (userNamesSpinner.getSelectedItemPosition() > 0) {
                            if (serialNumberSpinner.getSelectedItemPosition() > 0) {
                                nioClient.sendMsg(addNewLoadRequest() + " \r\n\r\n");
                            } else {
                                Constants.WarningDailogBox(getActivity(), "Empty Field", "Please Select a Serial Number ");
                            }
                        } else {
                            Constants.WarningDailogBox(getActivity(), "Empty Field", "Please Select a Username ");
                        }

                    } else {
                        Constants.WarningDailogBox(getActivity(), "Empty Field", "Please Select a Company ");
                    }

                } else if (userLoginResponseModel.getDetails().getRole().equals("user")) {

                    // Plain users only pick a device. Their email comes from their own login in
                    // addNewLoadRequest.
                    if (serialNumberSpinner.getSelectedItemPosition() > 0) {
                        nioClient.sendMsg(addNewLoadRequest() + " \r\n\r\n");
                    } else {
                        Constants.WarningDailogBox(getActivity(), "Empty Field", "Please Select a Serial Number ");
                    }

                }
            } else if (companyLoginResponseModel != null) {
                // A company login has no company picker, so the user and the device are the only
                // checks.
                if (userNamesSpinner.getSelectedItemPosition() > 0) {

                    if (serialNumberSpinner.getSelectedItemPosition() > 0) {
                        nioClient.sendMsg(addNewLoadRequest() + " \r\n\r\n");
                    } else {
                        Constants.WarningDailogBox(getActivity(), "Empty Field", "Please Select a Serial Number ");
                    }

                } else {
                    Constants.WarningDailogBox(getActivity(), "Empty Field", "Please Select a Username ");
                }

            }


        }
    }

    @Override
    public void onReceive(String response) {
        // Surrounding whitespace and line breaks are removed before parsing, and the log shows the
        // trimmed text.
        String message = response.trim();
        Log.d("Response", "onReceive: " + message.trim());
        Gson gson = new Gson();
        // The first parse reads only the shared message type, so the full reply can be parsed
        // again below into the model that fits it.
        GeneralResponseModel generalResponseModel = gson.fromJson(message, GeneralResponseModel.class);
        String messageType = generalResponseModel.getMessageType();
        // Character.MAX_VALUE is a "no match" marker. A message type not listed below leaves
        // caseIndex at this value, and the second switch then ignores the response.
        char caseIndex = Character.MAX_VALUE;
        // Each hash case is confirmed by an equals check, so only an exact type string sets
        // caseIndex. The indexes are 0 for company names, 1 for user names, 2 for devices and 3
        // for create_load.
        switch (messageType.hashCode()) {
            case -493807031:
                if (messageType.equals("create_load")) {
                    caseIndex = 3;
                    break;
                }
                break;
            case 554800735:
                if (messageType.equals("get_company_user_names")) {
                    caseIndex = 1;
                    break;
                }
                break;
            case 1667534557:
                if (messageType.equals("get_all_companies_names")) {
                    caseIndex = 0;
                    break;
                }
                break;
            case 1996073586:
                if (messageType.equals("get_user_not_current_load_device")) {
                    caseIndex = 2;
                    break;
                }
                break;
        }
        switch (caseIndex) {
            case 0:
                // Each branch parses the same message again into its own model and then checks the
                // response code. "1100" is the only code handled as success.
                companyNamesResponseModel = gson.fromJson(message, CompanyNamesResponseModel.class);
                String companyNamesResponseCode = companyNamesResponseModel.getResponseCode();
                // Resetting the marker here means any code other than "1100", for example "1200",
                // skips case 0 and shows the failure dialog.
                caseIndex = Character.MAX_VALUE;
                switch (companyNamesResponseCode.hashCode()) {
                    case 1508384:
                        if (companyNamesResponseCode.equals("1100")) {
                            caseIndex = 0;
                            break;
                        }
                        break;
                }
                switch (caseIndex) {
                    case 0:
                        Log.d("Response", "onReceive: " + companyNamesResponseModel.getDetails().size() + " companies");
                        companyNames = new ArrayList<>();
                        companyEmail = new ArrayList<>();
                        companyNames.add("Select Company Name");
                        companyEmail.add("Select Company Email");
                        // Example: entries (A, a@), (null name, x@) and (B, b@) give names
                        // [placeholder, A, B] and emails [placeholder, a@, b@], so the spinner
                        // position still indexes the right email.
                        for (CompanyNamesDetail details : companyNamesResponseModel.getDetails()) {
                            // A nameless entry is dropped from both lists, so they stay aligned.
                            if (details.getName() != null) {
                                companyNames.add(details.getName());
                                companyEmail.add(details.getEmail());
                            }
                        }
                        ArrayAdapter<String> dataAdapterTypes = new ArrayAdapter<>(getActivity(),
                                android.R.layout.simple_spinner_dropdown_item, companyNames);
                        // A new adapter replaces any earlier list, so a repeated reply rebuilds
                        // the picker instead of adding to it.
                        companyNamesSpinner.setAdapter(dataAdapterTypes);
                        break;
                    default:
                        Constants.FaliureDailogBox(getActivity(), "Server Error", "Server is Not Responding");
                        break;

                }
                break;
            case 1:
                GetCompanyUserNamesResponseModel getCompanyUserNamesResponseModel = gson.fromJson(message, GetCompanyUserNamesResponseModel.class);
                String userNamesResponseCode = getCompanyUserNamesResponseModel.getResponseCode();
                // caseIndex is not reset here and still holds 1, so any response code other than
                // "1100" skips case 0 and reaches default.
                switch (userNamesResponseCode.hashCode()) {
                    case 1508384:
                        if (userNamesResponseCode.equals("1100")) {
                            caseIndex = 0;
                            break;
                        }
                        break;
                }
                switch (caseIndex) {
                    case 0:
                        // Both lists are rebuilt from scratch, so choosing another company
                        // replaces the users shown. Every entry is kept, which keeps userName,
                        // userEmail and the spinner's positions in step.
                        userName = new ArrayList<>();
                        userEmail = new ArrayList<>();
                        userName.add("Select Company Name");
                        userEmail.add("Select Company Email");
                        for (GetUserNameDetails userNameDetails : getCompanyUserNamesResponseModel.getDetails()) {
                            userName.add(userNameDetails.getName());
                            userEmail.add(userNameDetails.getEmail());
                        }
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(),
                                android.R.layout.simple_spinner_dropdown_item, userName);
                        userNamesSpinner.setAdapter(dataAdapter);
                        break;
                    default:
                        Constants.FaliureDailogBox(getActivity(), "Error", "Unknown Server Error");
                        break;

                }
                break;
            case 2:
                String devicesResponseCode;
                GetDevicesResponseModel getDevicesResponseModel = gson.fromJson(message, GetDevicesResponseModel.class);
                devicesResponseCode = getDevicesResponseModel.getResponseCode();
                switch (devicesResponseCode.hashCode()) {
                    case 1508384:
                        if (devicesResponseCode.equals("1100")) {
                            caseIndex = 0;
                            break;
                        }
                        break;
                }
                // caseIndex still holds 2 and this switch has no default, so a response code other
                // than "1100" leaves the device spinner as it was and shows no message.
                switch (caseIndex) {
                    case 0:
                        // Only serial strings are kept, and addNewLoadRequest later reads the
                        // selected item's text rather than an index into this list.
                        deviceSerial = new ArrayList<>();
                        deviceSerial.add("Select Device");
                        for (GetDevicesDetail getDevicesDetail : getDevicesResponseModel.getDetails()) {
                            deviceSerial.add(getDevicesDetail.getSerialNumber());
                        }
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(),
                                android.R.layout.simple_spinner_dropdown_item, deviceSerial);
                        serialNumberSpinner.setAdapter(dataAdapter);
                        break;

                }
                break;
            case 3:
                String createLoadResponseCode;
                GeneralResponseModel createLoadResponseModel = gson.fromJson(message, GeneralResponseModel.class);
                createLoadResponseCode = createLoadResponseModel.getResponseCode();
                switch (createLoadResponseCode.hashCode()) {
                    case 1508384:
                        if (createLoadResponseCode.equals("1100")) {
                            caseIndex = 0;
                            break;
                        }
                        break;
                }
                // caseIndex still holds 3 here, so any response code other than "1100" reaches
                // default.
                switch (caseIndex) {
                    case 0:
                        // The dialog appears only after the server accepts create_load, and moving
                        // on waits for the person to confirm it.
                        SweetAlertDialog sDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE);
                        sDialog.setTitleText("Success");
                        sDialog.setContentText("Company Login Successful");
                        sDialog.setConfirmButton("Ok!", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                // The dashboard gets back whichever login models this screen
                                // received, so it can keep working on the same role path.
                                Bundle bundle = new Bundle();
                                if (userLoginResponseModel != null) {
                                    bundle.putSerializable("UserModel", userLoginResponseModel);
                                }
                                if (companyLoginResponseModel != null) {
                                    bundle.putSerializable("CompanyModel", companyLoginResponseModel);
                                }
                                fragment = new DashboardContentFragment();
                                fragment.setArguments(bundle);
                                // The dashboard replaces the content of flContent and the change
                                // goes onto the back stack, so Back returns to this form.
                                fragmentManager.beginTransaction().addToBackStack(null).replace(R.id.flContent, fragment).commit();
                            }
                        }).show();
                        break;
                    default:
                        Constants.FaliureDailogBox(getActivity(), "Error", "Unknown Server Error");
                        break;

                }
                break;
        }

    }

    /**
     * Fills the remaining fields of the model passed in from the earlier screens and serializes
     * it. It is called only from onClick after the visible pickers have passed their checks.
     */
    private String addNewLoadRequest() {
        Gson gson = new Gson();
        // A user list exists for super admin and company logins, and the chosen spinner position
        // indexes it. For example, position 2 picks userEmail.get(2).
        if (userEmail != null) {
            addNewLoadRequestModel.setUserEmail(userEmail.get(userNamesSpinner.getSelectedItemPosition()));
        } else if (userLoginResponseModel != null) {
            // Plain users have no user list; the load belongs to the logged-in user.
            addNewLoadRequestModel.setUserEmail(userLoginResponseModel.getDetails().getEmail());
        }
        // The serial spinner must have an adapter and a selection here, and onClick only calls
        // this when its position is above 0.
        addNewLoadRequestModel.setDeviceSerial(serialNumberSpinner.getSelectedItem().toString());
        addNewLoadRequestModel.setMessageType("create_load");
        // This may still be null if no route time has arrived. Gson leaves null fields out by
        // default.
        addNewLoadRequestModel.setEstimatedDropoffTime(estimatedDropOffTime);
        addNewLoadRequestModel.setPath("");

        return gson.toJson(addNewLoadRequestModel, AddNewLoadRequestModel.class);

    }


    private void setUIFontIcons(View view) {
        final Typeface font = FontManager.getTypeface(getActivity(), "fonts/fontawesomewebfonts.ttf");
        FontManager.markAsIconContainer(view.findViewById(R.id.add_new_load_select_company_name_icon_textview), font);
        FontManager.markAsIconContainer(view.findViewById(R.id.add_new_load_select_user_name_icon_textview), font);
        FontManager.markAsIconContainer(view.findViewById(R.id.add_new_load_select_device_serial_icon_textview), font);
    }


    /**
     * The android.icu SimpleDateFormat used below is only available from API level N.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onMinutesReceived(String message) {
        // "Error" is the text the map page sends when no route can be drawn. Any other text is
        // read as a whole number of minutes.
        if (!message.equals("Error")) {
            Calendar calendar = Calendar.getInstance();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The shipment start time must match "yyyy-MM-dd HH:mm:ss". If it does not, a
                // ParseException is logged and estimatedDropOffTime keeps its previous value.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");
                try {
                    calendar.setTime(sdf.parse(addNewLoadRequestModel.getShipmentStartTime()));
                    long time = calendar.getTimeInMillis();
                    // Minutes are turned into milliseconds and added to the start. For example, a
                    // start at 08:15:00 with "91" adds 5,460,000 ms, giving 09:46:00. Only
                    // ParseException is caught here, so the message must parse as a long.
                    Date dropOffDate = new Date(time + (Long.valueOf(message) * 60000));
                    Calendar dropOffCalendar = Calendar.getInstance();
                    dropOffCalendar.setTime(dropOffDate);
                    Log.d("Response", "Date" + dropOffCalendar.getTime());
                    Log.d("Response", "onClick: " + dropOffCalendar.get(Calendar.YEAR) + "-" + (dropOffCalendar.get(Calendar.MONTH) + 1) + "-" + dropOffCalendar.get(Calendar.DAY_OF_MONTH) + "-" + dropOffCalendar.get(Calendar.HOUR) + "-" + dropOffCalendar.get(Calendar.MINUTE));
                    // Fields are joined without zero padding, so 09:46:00 is stored as "9:46:0"
                    // and March appears as "3". MONTH is zero-based, hence the +1.
                    estimatedDropOffTime = dropOffCalendar.get(Calendar.YEAR) + "-" + (dropOffCalendar.get(Calendar.MONTH) + 1) + "-" + dropOffCalendar.get(Calendar.DAY_OF_MONTH) + " " + dropOffCalendar.get(Calendar.HOUR_OF_DAY) + ":" + dropOffCalendar.get(Calendar.MINUTE) + ":" + dropOffCalendar.get(Calendar.SECOND);
                    Log.d("Response", "Estimated DropOff Time .. " + " " + estimatedDropOffTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        } else {
            // The estimate is left as it was, so a Save after this sends the earlier value, or
            // none.
            Constants.WarningDailogBox(getActivity(), "Invalid Route", "Route Not Drawn");
        }
    }

    /**
     * Returns true only when both the fine and the coarse location permissions are granted. If
     * either is missing, it returns false.
     */
    public static boolean checkPermission(Context context) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

}
