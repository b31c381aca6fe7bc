/*
 * Gson parses the reply into the response code and a list of CompanyNamesDetail, one per company
 * object in the details array.
 */
package melvazo.android.app.maestro.models.responseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply to get_all_companies_names: every company.
 */
public class CompanyNamesResponseModel implements Serializable {
    private final static long serialVersionUID = 4482457136663259562L;
    @SerializedName("message_type")
    @Expose
    private String messageType;
    @SerializedName("response_code")
    @Expose
    private String responseCode;
    /**
     * Null if details is absent, empty if it is an empty array; getDetails returns this same list,
     * so changes to it change the model.
     */
    @SerializedName("details")
    @Expose
    private List<CompanyNamesDetail> details;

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
    public List<CompanyNamesDetail> getDetails() {
        return details;
    }
}
