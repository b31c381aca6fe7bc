/*
 * Gson maps the reply keys message_type and response_code onto these fields; only the response
 * code, kept as a String, has a getter.
 */
package melvazo.android.app.maestro.models.responseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to create_device.
 */
public class AddNewDeviceResponseModel implements Serializable {
    private final static long serialVersionUID = 4402075802370409495L;
    @SerializedName("message_type")
    @Expose
    private String messageType;
    /**
     * Stays null when the key is missing.
     */
    @SerializedName("response_code")
    @Expose
    private String responseCode;

    /**
     *
     * @return The responseCode
     */
    public String getResponseCode() {
        return responseCode;
    }
}
