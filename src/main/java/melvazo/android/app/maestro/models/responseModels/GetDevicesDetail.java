/*
 * Gson maps each element of a device list reply onto this class, keeping only serial_number; other
 * keys in the element are ignored.
 */
package melvazo.android.app.maestro.models.responseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One device in a get_user_not_current_load_device reply.
 */
public class GetDevicesDetail implements Serializable {
    private final static long serialVersionUID = -650393316924160030L;
    @SerializedName("serial_number")
    @Expose
    private String serialNumber;

    /**
     *
     * @return The serialNumber
     */
    public String getSerialNumber() {
        // Null if the element has no serial_number.
        return serialNumber;
    }
}
