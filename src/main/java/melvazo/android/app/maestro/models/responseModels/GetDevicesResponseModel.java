/*
 * Holds a parsed reply: Gson sets the response code and builds one GetDevicesDetail per element of
 * the details array, each carrying a serial number.
 */
package melvazo.android.app.maestro.models.responseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply to get_user_not_current_load_device: devices free for a new load.
 */
public class GetDevicesResponseModel implements Serializable {
    private final static long serialVersionUID = -1942793075059702209L;
    @SerializedName("message_type")
    @Expose
    private String messageType;
    @SerializedName("response_code")
    @Expose
    private String responseCode;
    /**
     * Null when details is absent; the getter returns this list instance, so a caller that edits
     * it edits the model.
     */
    @SerializedName("details")
    @Expose
    private List<GetDevicesDetail> details;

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
    public List<GetDevicesDetail> getDetails() {
        return details;
    }
}
