/*
 * Gson reads the reply into a response code and a list of CurrentLoadNumberDetail entries, one per
 * element of the details array; message_type is parsed but has no getter.
 */
package melvazo.android.app.maestro.models.responseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply to get_company_current_load_numbers and get_user_current_load_numbers: the current loads.
 */
public class GetCompanyCurrentLoadNumbersResponseModel implements Serializable {
    private final static long serialVersionUID = -3442536766829416926L;
    @SerializedName("message_type")
    @Expose
    private String messageType;
    @SerializedName("response_code")
    @Expose
    private String responseCode;
    /**
     * Null when the key is absent; getDetails hands back this list itself rather than a copy.
     */
    @SerializedName("details")
    @Expose
    private List<CurrentLoadNumberDetail> details;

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
    public List<CurrentLoadNumberDetail> getDetails() {
        return details;
    }
}
