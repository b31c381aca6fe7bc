/*
 * Gson fills the response code and a list of GetUserNameDetails, one per user object in the
 * details array, and the getters return both as parsed.
 */
package melvazo.android.app.maestro.models.responseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply to get_company_user_names: the users of one company.
 */
public class GetCompanyUserNamesResponseModel implements Serializable {
    private final static long serialVersionUID = -3098831227345444261L;
    @SerializedName("message_type")
    @Expose
    private String messageType;
    @SerializedName("response_code")
    @Expose
    private String responseCode;
    /**
     * Null if the reply has no details key; an empty array gives an empty list.
     */
    @SerializedName("details")
    @Expose
    private List<GetUserNameDetails> details;

    /**
     *
     * @return The responseCode
     */
    public String getResponseCode() {
        // Null if response_code is missing.
        return responseCode;
    }

    /**
     *
     * @return The details
     */
    public List<GetUserNameDetails> getDetails() {
        return details;
    }
}
