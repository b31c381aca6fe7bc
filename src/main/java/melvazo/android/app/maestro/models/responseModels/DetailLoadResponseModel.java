package melvazo.android.app.maestro.models.responseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to get_detail_load_info. details is absent (null) unless response_code is "1100".
 */
public class DetailLoadResponseModel implements Serializable {
    private static final long serialVersionUID = 6902714385523160148L;
    @SerializedName("response_code")
    @Expose
    private String responseCode;
    @SerializedName("details")
    @Expose
    private DetailLoadDetails details;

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
    public DetailLoadDetails getDetails() {
        return details;
    }

}
