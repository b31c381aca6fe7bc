package melvazo.android.app.maestro.models.responseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply to get_all_loads_su, get_loads_user and get_all_loads_company. details stays null when the
 * key is absent.
 */
public class ViewAllLoadsResponseModel implements Serializable {
    private static final long serialVersionUID = -2481097538412367790L;
    @SerializedName("response_code")
    @Expose
    private String responseCode;
    @SerializedName("details")
    @Expose
    private List<ViewUserLoadDetails> details;

    /**
     *
     * @return
     * The responseCode
     */
    public String getResponseCode() {
        return responseCode;
    }

    /**
     *
     * @return
     * The details
     */
    public List<ViewUserLoadDetails> getDetails() {
        return details;
    }

}
