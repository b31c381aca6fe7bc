package melvazo.android.app.maestro.models.responseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply to the device list requests. details is absent when a company has no devices.
 */
public class ViewAllDevicesUsersResponseModel implements Serializable {
    private final static long serialVersionUID = -3687807987910812874L;
    @SerializedName("message_type")
    @Expose
    private String messageType;
    @SerializedName("response_code")
    @Expose
    private String responseCode;
    @SerializedName("details")
    @Expose
    private List<ViewAllDevicesUserDetail> details;

    /**
     *
     * @return The responseCode
     */
    public String getResponseCode() {
        return responseCode;
    }

    /**
     *
     * @return The details
     */
    public List<ViewAllDevicesUserDetail> getDetails() {
        return details;
    }
}
