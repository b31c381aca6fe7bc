/*
 * Holds one inventory device that Gson fills from a reply's details array. The JSON keys
 * serial_number and device_type map onto the two fields. A key missing from the JSON leaves its
 * field null, so its getter returns null.
 */
package melvazo.android.app.maestro.models.responseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One device in a get_inventory_devices reply.
 */
public class ViewAllInventoryDevicesDetails implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it stops instances serialized under the
     * old id from being read back.
     */
    private final static long serialVersionUID = -6130774507210850484L;
    @SerializedName("serial_number")
    @Expose
    private String serialNumber;
    @SerializedName("device_type")
    @Expose
    private String deviceType;

    /**
     *
     * @return The serialNumber
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     *
     * @return The deviceType
     */
    public String getDeviceType() {
        return deviceType;
    }
}
