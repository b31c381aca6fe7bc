package melvazo.android.app.maestro.models.requestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body with message_type and user_email, for get_all_loads_su and get_loads_user. A null
 * field is omitted by default Gson output.
 */
public class ViewAllLoadsUserRequestModel implements Serializable {
    private final static long serialVersionUID = 3157468926154270417L;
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
