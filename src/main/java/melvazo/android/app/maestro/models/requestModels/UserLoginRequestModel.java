package melvazo.android.app.maestro.models.requestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body for login_user and login_company: message_type, email and password.
 */
public class UserLoginRequestModel implements Serializable {
    private final static long serialVersionUID = -8447657360664119001L;
    @SerializedName("message_type")
    @Expose
    private String messageType;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("password")
    @Expose
    private String password;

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
     * @param email
     *            The email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     *
     * @param password
     *            The password
     */
    public void setPassword(String password) {
        this.password = password;
    }
}
