/*
 * Displays one load's summary: onCreateView reads a GetMinLoadResponseModel and a device id from
 * the fragment arguments, writes each summary field into its TextView through setText, and wires a
 * button that swaps in LoadDetailsFragment for that device id. The inflated root is kept in a
 * field so setText can find child views, so it must be inflated before any field is written.
 */
package melvazo.android.app.maestro.fragments.currentlyActiveLoads;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.models.responseModels.GetMinLoadDetails;
import melvazo.android.app.maestro.models.responseModels.GetMinLoadResponseModel;
import melvazo.android.app.maestro.navDrawerActivity.NavDashboardActivity;

/**
 * Shows the short load summary that CurrentlyActiveLoadFragment fetched ("MinLoadResponseModel").
 * Its button opens LoadDetailsFragment for the same "DeviceId".
 */
public class MinLoadInfoFragment extends Fragment {
    /**
     * Set once per onCreateView; setText searches this view, so it must be assigned before the
     * first setText call.
     */
    private View view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the shared toolbar title through a static TextView on NavDashboardActivity, so that
        // field must already be set before this fragment is created.
        NavDashboardActivity.dashboard_Textview.setText("Load Information");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.min_load_info_fragment, container, false);
        // Both arguments are required: getArguments() must be non-null and hold the model under
        // "MinLoadResponseModel", and the model's details must be non-null, or the calls below
        // throw NullPointerException.
        GetMinLoadResponseModel getMinLoadResponseModel = (GetMinLoadResponseModel) getArguments().getSerializable("MinLoadResponseModel");
        // Final so the click listener below can capture it.
        final String deviceId = getArguments().getString("DeviceId");
        GetMinLoadDetails details = getMinLoadResponseModel.getDetails();

        // Every value goes through setText: null shows as "-", anything else as String.valueOf, so
        // a number like 12.5 shows as "12.5".
        setText(R.id.min_load_info_load_number, details.getLoadNumber());
        setText(R.id.min_load_info_device_serial, details.getDeviceSerial());
        setText(R.id.min_load_info_pickup_location, details.getPickupLocation());
        setText(R.id.min_load_info_dropoff_location, details.getDropoffLocation());
        setText(R.id.min_load_info_estimated_dropoff_time, details.getEstimatedDropoffTime());
        setText(R.id.min_load_info_commodities, details.getCommodities());
        setText(R.id.min_load_info_trucking_company, details.getTruckingCompanyName());
        setText(R.id.min_load_info_trailer_size, details.getTrailerSize());
        setText(R.id.min_load_info_temperature, details.getLastKnownTemperature());
        setText(R.id.min_load_info_speed, details.getLastKnownSpeed());
        setText(R.id.min_load_info_average_speed, details.getAverageSpeed());
        setText(R.id.min_load_info_max_speed, details.getMaxSpeed());
        setText(R.id.min_load_info_humidity, details.getLastKnownHumidity());
        setText(R.id.min_load_info_pressure, details.getLastKnownPresure());
        setText(R.id.min_load_info_light, details.getLight());
        setText(R.id.min_load_info_battery_voltage, details.getBatteryVoltage());
        setText(R.id.min_load_info_direction, details.getDirection());
        setText(R.id.min_load_info_location_status, details.getLocationStatus());
        setText(R.id.min_load_info_latitude, details.getLocationLat());
        setText(R.id.min_load_info_longitude, details.getLocationLong());
        setText(R.id.min_load_info_last_message_time, details.getLastMessageTime());

        Button loadDetailsButton = view.findViewById(R.id.min_load_info_load_details_button);
        loadDetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details screen gets only the device id, not the summary model.
                Bundle arguments = new Bundle();
                arguments.putString("DeviceId", deviceId);
                Fragment fragment = new LoadDetailsFragment();
                fragment.setArguments(arguments);
                // replace swaps the fragment in R.id.flContent, and addToBackStack lets the back
                // button restore this summary.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .addToBackStack(null)
                        .replace(R.id.flContent, fragment)
                        .commit();
            }
        });
        return view;
    }

    /**
     * A missing value shows as "-".
     */
    private void setText(int id, Object value) {
        ((TextView) view.findViewById(id)).setText(value == null ? "-" : String.valueOf(value));
    }
}
