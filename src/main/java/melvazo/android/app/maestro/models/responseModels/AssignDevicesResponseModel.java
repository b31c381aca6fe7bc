/*
 * Filled by Gson from the reply JSON, it exposes the response code alone; message_type is parsed
 * into a field without a getter.
 */
package melvazo.android.app.maestro.models.responseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to assign_device.
 */
public class AssignDevicesResponseModel implements Serializable {
    private final static long serialVersionUID = -7910636646719630769L;
    @SerializedName("message_type")
    @Expose
    private String messageType;
    @SerializedName("response_code")
    @Expose
    private String responseCode;

    /**
     *
     * @return The responseCode
     */
    public String getResponseCode() {
        // Returns null if the reply lacked response_code.
        return responseCode;
    }
}
