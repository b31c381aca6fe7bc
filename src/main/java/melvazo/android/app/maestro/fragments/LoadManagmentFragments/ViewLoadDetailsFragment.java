/*
 * Shows a Bing map with zoom buttons, a pin for the device's GPS position and a "search" layer,
 * plus a button that opens a directions dialog. onCreateView wires the buttons and then calls
 * Initialize. Initialize asks for location permission, starts GPSManager and begins loading the
 * map centred on the current coordinate. When the map reports it has loaded, the GPS layer is
 * created, the pin is drawn and updateMarker recentres the map. Location updates then redraw the
 * pin. loadingScreenHandler lets the dialog code show or hide the shared progress dialog by
 * message.
 */
package melvazo.android.app.maestro.fragments.LoadManagmentFragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.navDrawerActivity.NavDashboardActivity;
import melvazo.android.app.maestro.utils.GPSManager;

import java.util.ArrayList;

import org.bingmaps.sdk.BingMapsView;
import org.bingmaps.sdk.Coordinate;
import org.bingmaps.sdk.EntityLayer;
import org.bingmaps.sdk.MapLoadedListener;
import org.bingmaps.sdk.MapMovedListener;
import org.bingmaps.sdk.Point;
import org.bingmaps.sdk.Polyline;
import org.bingmaps.sdk.PolylineOptions;
import org.bingmaps.sdk.Pushpin;
import org.bingmaps.sdk.PushpinOptions;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

public class ViewLoadDetailsFragment extends Fragment {
    private BingMapsView bingMapsView;
    private ImageButton btnLayers, btnZoomIn, btnZoomOut, btnMyLocation;
    private GPSManager _GPSManager;
    private EntityLayer _gpsLayer;
    private ProgressDialog _loadingScreen;
    private final MapMovedListener mapMovedListener=new MapMovedListener() {
        @Override
        public void onAvailableChecked() {

        }
    };

    /**
     * Returns true only when both fine and coarse location are granted; if either is missing the
     * result is false.
     */
    public static boolean checkPermission(Context context) {


        int fineLocationResult = ActivityCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION);
        int coarseLocationResult = ActivityCompat.checkSelfPermission(context, ACCESS_COARSE_LOCATION);

        return fineLocationResult == PackageManager.PERMISSION_GRANTED && coarseLocationResult == PackageManager.PERMISSION_GRANTED;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Writes to a static TextView on NavDashboardActivity, so that activity must have set the
        // field before this fragment is created.
        NavDashboardActivity.dashboard_Textview.setText("Load Management");
    }

    private Activity _baseActivity;

    private boolean isMapLoaded=false;
    CharSequence[] _dataLayers;
    boolean[] _dataLayerSelections;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {


        View rootView = inflater.inflate(R.layout.view_load_details, container, false);

        _baseActivity=this.getActivity();
        bingMapsView=rootView.findViewById(R.id.mapVieww);

        // Print uncaught exceptions, then hand them on to the handler before this one
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Each call to onCreateView wraps whatever handler is current at that moment, so
        // recreating the view adds one more layer to the chain and prints the trace once per
        // layer.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler()
        {
            public void uncaughtException(Thread thread, Throwable exception)
            {
                exception.printStackTrace();
                if (previousHandler != null) previousHandler.uncaughtException(thread, exception);
            }
        });
        /*Map View*/
        btnZoomIn=rootView.findViewById(R.id.btnZoomIn);
        btnZoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bingMapsView.zoomIn();
            }
        });
        btnZoomOut=rootView.findViewById(R.id.btnZoomOut);
        btnZoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bingMapsView.zoomOut();
            }
        });
        btnMyLocation=rootView.findViewById(R.id.btnMyLocation);
        btnMyLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the handler so the dialog code can toggle the progress dialog through
                // messages; the two place strings are fixed.
                DailogLauncher.LaunchDirectionsDialog(_baseActivity,bingMapsView,loadingScreenHandler,"islamabad","karachi");
                Toast.makeText(getActivity(), "Method Launched", Toast.LENGTH_SHORT).show();
                Log.d("CheckResponse", "onClick: Method Executed");

            }
        });
        Initialize(rootView);



        return rootView;
    }

    private void Initialize(View rootView)
    {

        _baseActivity = this.getActivity();
        // The request is asynchronous, and its result goes to the activity under request code 833.
        // Execution does not wait for it, so GPSManager is created whether or not permission is
        // granted.
        if (!checkPermission(getContext())) {
            ActivityCompat.requestPermissions(this.getActivity(), new String[]{
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION}, 833);

        }
         // Location updates from GPSManager arrive at GPSLocationListener, which redraws the pin.
         _GPSManager=new GPSManager(getActivity(),new GPSLocationListener());


        _dataLayers = new String[] {"Traffic"};
        // One selection flag per data layer, all false at first.
        _dataLayerSelections= new boolean[_dataLayers.length];
        _loadingScreen =new ProgressDialog(getContext());
        _loadingScreen.setCancelable(false);
        _loadingScreen.setMessage("Loading...");

        bingMapsView.setMapLoadedListener(new MapLoadedListener() {
            @Override
            public void onAvailableChecked() {
                // The GPS layer exists only from this point on, so any UpdateGPSPin call made
                // before the map loads draws nothing.
                _gpsLayer=new EntityLayer("gps");
                 bingMapsView.getLayerManager().addLayer(_gpsLayer);
                UpdateGPSPin();
                updateMarker();
                Toast.makeText(getActivity(), "Map Loaded", Toast.LENGTH_SHORT).show();

            }
        });
        // The first view is centred on GPSManager's coordinate at zoom 15.
        bingMapsView.loadMap("YOUR_BING_MAPS_KEY", _GPSManager.GetCoordinate(), 15);

    }
    private void UpdateGPSPin()
    {
        PushpinOptions options=new PushpinOptions();
        options.Icon="file:///android_asset/pin_gps.png";
        Coordinate coord= _GPSManager.GetCoordinate();
        Pushpin pin = new Pushpin(coord,options);

        // Skips drawing when there is no coordinate or the map has not loaded yet. Clearing before
        // adding keeps at most one GPS pin on the layer.
        if(pin.Location!=null && _gpsLayer!=null)
        {
            _gpsLayer.clear();
            _gpsLayer.add(pin);
            _gpsLayer.updateLayer();
        }
    }
    public class GPSLocationListener implements LocationListener
    {
        @Override
        public void onLocationChanged(Location location)
        {
            UpdateGPSPin();
        }
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras)
        {

        }
        @Override
        public void onProviderEnabled(String provider)
        {

        }
        @Override
        public void onProviderDisabled(String provider)
        {

        }}

    /**
     * Reuses the "search" layer by name if it is already registered, otherwise creates it, then
     * empties it. It recentres the map on a fixed coordinate and adds a 3-pixel polyline built
     * from the coordinates list, which is still empty here.
     */
    public void updateMarker() {

        EntityLayer layer= null;
        ArrayList<Coordinate> coordinates=new ArrayList<Coordinate>();

        layer = (EntityLayer) bingMapsView.getLayerManager().getLayerByName("search");

        if (layer==null)
            layer = new EntityLayer("search");

        layer.clear();

        PushpinOptions options = new PushpinOptions();
        options.Icon = "file:///android_asset/pin_red_flag.png";

        options.Width = 20;
        options.Height = 35;
        options.Anchor = new Point(11, 10);

        bingMapsView.getLayerManager().addLayer(layer);
        layer.updateLayer();

        Coordinate location    = new Coordinate(33.738045, 73.084488);
        // This runs from the map-loaded callback, so it replaces the initial zoom-15 GPS view with
        // this point at zoom 11.
        bingMapsView.setCenterAndZoom(location,11);
        Polyline polyLine = new Polyline(coordinates);
        PolylineOptions polyOptions = new PolylineOptions();
        polyOptions.StrokeThickness = 3;
        polyLine.Options = polyOptions;
        layer.add(polyLine);


    }
    /**
     * A message with arg1 of 0 hides the progress dialog and any other value shows it. The
     * no-argument Handler is bound to the looper of the thread that constructs the fragment.
     */
    protected Handler loadingScreenHandler= new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {

            if(msg.arg1 == 0)
            {
                _loadingScreen.hide();
            }
            else
            {
                _loadingScreen.show();
            }
        }
    };
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
    @Override
    public void onDestroyView() {
        // Dismisses the progress dialog before the view is torn down, so it does not stay attached
        // to the window after the view is gone.
        _loadingScreen.dismiss();
        super.onDestroyView();
    }
}
