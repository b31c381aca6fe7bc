package melvazo.android.app.maestro.models.requestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body for get_all_companies_names: message_type and the caller's email.
 */
public class CompanyNamesRequestModel implements Serializable {
    private final static long serialVersionUID = 868728456413832776L;
    @SerializedName("message_type")
    @Expose
    private String messageType;
    @SerializedName("email")
    @Expose
    private String email;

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
}
