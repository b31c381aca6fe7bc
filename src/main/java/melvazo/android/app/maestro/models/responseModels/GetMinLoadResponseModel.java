package melvazo.android.app.maestro.models.responseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to get_min_load_info. It is passed on to the next screen in a Bundle.
 */
public class GetMinLoadResponseModel implements Serializable {
    private final static long serialVersionUID = 8802877966231591450L;
    @SerializedName("message_type")
    @Expose
    private String messageType;
    @SerializedName("response_code")
    @Expose
    private String responseCode;
    @SerializedName("details")
    @Expose
    private GetMinLoadDetails details;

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
    public GetMinLoadDetails getDetails() {
        return details;
    }
}
