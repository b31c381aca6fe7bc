package melvazo.android.app.maestro.models.requestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body for get_all_devices_su and get_devices_user: message_type and user_email.
 */
public class ViewAllDevicesRequestModel implements Serializable {
    private final static long serialVersionUID = 1963602132877314383L;
    @SerializedName("message_type")
    @Expose
    private String messageType;
    @SerializedName("user_email")
    @Expose
    private String userEmail;

    /**
     *
     * @param messageType
     *            The message_type
     */
    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    /**
     *
     * @param userEmail
     *            The user_email
     */
    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}
