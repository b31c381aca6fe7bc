/*
 * Maps a whole get_inventory_devices reply. Gson reads message_type, response_code and the details
 * array, and turns each array element into a ViewAllInventoryDevicesDetails through its annotated
 * fields.
 */
package melvazo.android.app.maestro.models.responseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply to get_inventory_devices: the user's unassigned inventory.
 */
public class ViewAllInventoryDevicesResponseModel implements Serializable {
    private final static long serialVersionUID = 6695852802486536247L;
    @SerializedName("message_type")
    @Expose
    private String messageType;
    @SerializedName("response_code")
    @Expose
    private String responseCode;
    /**
     * Null, not an empty list, when the reply has no details key, so code that iterates
     * getDetails() has to check for null first.
     */
    @SerializedName("details")
    @Expose
    private List<ViewAllInventoryDevicesDetails> details;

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
    public List<ViewAllInventoryDevicesDetails> getDetails() {
        return details;
    }
}
