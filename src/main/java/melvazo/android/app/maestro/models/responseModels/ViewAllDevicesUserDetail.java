/*
 * Gson maps a device element's device_type, serial_number and active keys onto these fields, and
 * the getters return them unchanged.
 */
package melvazo.android.app.maestro.models.responseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One device in a device list reply.
 */
public class ViewAllDevicesUserDetail implements Serializable {
    private final static long serialVersionUID = -3793502356830816851L;
    @SerializedName("device_type")
    @Expose
    private String deviceType;
    @SerializedName("serial_number")
    @Expose
    private String serialNumber;
    /**
     * A boxed Boolean, so a missing active key gives null rather than false; unboxing it to
     * boolean without a null check throws NullPointerException.
     */
    @SerializedName("active")
    @Expose
    private Boolean active;

    /**
     *
     * @return The deviceType
     */
    public String getDeviceType() {
        return deviceType;
    }

    /**
     *
     * @return The serialNumber
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     *
     * @return The active
     */
    public Boolean getActive() {
        return active;
    }
}
