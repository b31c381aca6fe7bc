/*
 * Requests one load's detail record over the shared NIOClient when its view is built and copies
 * the fields of a successful reply into TextViews. onCreateView registers the fragment as
 * listener, sends the request built by getDetailLoad with the reply separator and shows a progress
 * dialog. onReceive acts only on get_detail_load_info replies, closing the dialog and branching on
 * the response code. The inflated view is kept in a field because the reply arrives later and
 * showDetails looks its TextViews up there.
 */
package melvazo.android.app.maestro.fragments.currentlyActiveLoads;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.apiCaller.NIOClient;
import melvazo.android.app.maestro.models.requestModels.GetDetailLoadRequestModel;
import melvazo.android.app.maestro.models.responseModels.DetailLoadDetails;
import melvazo.android.app.maestro.models.responseModels.DetailLoadResponseModel;
import melvazo.android.app.maestro.models.responseModels.GeneralResponseModel;
import melvazo.android.app.maestro.navDrawerActivity.NavDashboardActivity;
import melvazo.android.app.maestro.utils.Constants;

import com.google.gson.Gson;

/**
 * Asks for the full record of the load whose id_device_load_record is the "DeviceId" argument and
 * shows it.
 */
public class LoadDetailsFragment extends Fragment implements NIOClient.OnReceiveListener {
    /**
     * Kept for showDetails, which runs from onReceive after onCreateView has returned.
     */
    private View view;
    private SweetAlertDialog sweetAlertDialogProgressBar;
    private NIOClient nioClient;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the shared dashboard title as soon as the fragment is created.
        NavDashboardActivity.dashboard_Textview.setText("Load Details");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.load_details_fragment, container, false);
        // This fragment becomes the client's listener, so replies meant for an earlier screen that
        // arrive after this point come here too; only get_detail_load_info ones are acted on.
        nioClient = NIOClient.getInstance("203.0.113.10", 9991, this);

        sweetAlertDialogProgressBar = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialogProgressBar.getProgressHelper().setBarColor(Color.parseColor("#9ccc65"));
        // The DeviceId argument is sent as the record id, and the \r\n\r\n suffix lets NIOClient's
        // reader split the reply. Replies are posted to the main thread, so the dialog is shown
        // before any reply can dismiss it.
        nioClient.sendMsg(getDetailLoad(getArguments().getString("DeviceId")) + " \r\n\r\n");
        sweetAlertDialogProgressBar.show();
        return view;
    }

    private String getDetailLoad(String idDeviceLoadRecord) {
        Gson gson = new Gson();
        // The message type given here is the one onReceive later matches on.
        GetDetailLoadRequestModel getDetailLoadRequestModel = new GetDetailLoadRequestModel("get_detail_load_info", idDeviceLoadRecord);
        return gson.toJson(getDetailLoadRequestModel, GetDetailLoadRequestModel.class);
    }

    @Override
    public void onReceive(String message) {
        Log.d("Response", "Load Details on Recieve" + message);
        String response = message.trim();
        Gson gson = new Gson();
        // Parsed first only for messageType, then fully as DetailLoadResponseModel; replies of
        // other types leave the dialog open.
        GeneralResponseModel generalResponseModel = gson.fromJson(response, GeneralResponseModel.class);
        switch (generalResponseModel.getMessageType()) {
            case "get_detail_load_info":
                DetailLoadResponseModel detailLoadResponseModel = gson.fromJson(response, DetailLoadResponseModel.class);
                sweetAlertDialogProgressBar.dismiss();
                // 1100 fills the fields; 2100 and every other code show an error and leave the
                // fields as inflated.
                switch (detailLoadResponseModel.getResponseCode()) {
                    case "1100":
                        showDetails(detailLoadResponseModel.getDetails());
                        break;
                    case "2100":
                        Constants.FaliureDailogBox(getActivity(), "Error", "Data Not Found");
                        break;
                    default:
                        Constants.FaliureDailogBox(getActivity(), "Error", "Unknown Server Error");
                }
                break;
        }
    }

    /**
     * Getter results of any type pass through setText, which converts them with String.valueOf, so
     * numeric readings need no formatting here.
     */
    private void showDetails(DetailLoadDetails details) {
        setText(R.id.load_details_load_number, details.getLoadNumber());
        setText(R.id.load_details_device_serial, details.getDeviceSerial());
        setText(R.id.load_details_pickup_location, details.getPickupLocation());
        setText(R.id.load_details_dropoff_location, details.getDropoffLocation());
        setText(R.id.load_details_shipment_start_time, details.getShipmentStartTime());
        setText(R.id.load_details_estimated_dropoff_time, details.getEstimatedDropoffTime());
        setText(R.id.load_details_required_dropoff_time, details.getRequiredDropoffTime());
        setText(R.id.load_details_status, details.getStatus());
        setText(R.id.load_details_delivered, details.getDelivered());
        setText(R.id.load_details_delivery_time, details.getDeliveryTime());
        setText(R.id.load_details_temperature, details.getLastKnownTemperature());
        setText(R.id.load_details_speed, details.getLastKnownSpeed());
        setText(R.id.load_details_humidity, details.getLastKnownHumidity());
        setText(R.id.load_details_pressure, details.getLastKnownPresure());
        setText(R.id.load_details_latitude, details.getLocationLat());
        setText(R.id.load_details_longitude, details.getLocationLong());
        setText(R.id.load_details_last_message_time, details.getLastMessageTime());
    }

    /**
     * A missing value shows as "-".
     */
    private void setText(int id, Object value) {
        ((TextView) view.findViewById(id)).setText(value == null ? "-" : String.valueOf(value));
    }
}
