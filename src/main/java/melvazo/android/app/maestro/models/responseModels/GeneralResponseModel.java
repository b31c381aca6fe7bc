package melvazo.android.app.maestro.models.responseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The two keys every reply carries, read first to route a reply by its message type.
 */
public class GeneralResponseModel implements Serializable {
    private final static long serialVersionUID = 1475288904818972904L;
    @SerializedName("message_type")
    @Expose
    private String messageType;
    @SerializedName("response_code")
    @Expose
    private String responseCode;

    /**
     *
     * @return The messageType
     */
    public String getMessageType() {
        return messageType;
    }

    /**
     *
     * @return The responseCode
     */
    public String getResponseCode() {
        return responseCode;
    }
}
