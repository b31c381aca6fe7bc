package melvazo.android.app.maestro.models.requestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body for add_device_inventory. active is sent as a JSON boolean.
 */
public class AddInventoryDeviceRequestModel implements Serializable {
    private final static long serialVersionUID = -7211030956309904642L;
    @SerializedName("message_type")
    @Expose
    private String messageType;
    @SerializedName("device_type")
    @Expose
    private String deviceType;
    @SerializedName("serial_number")
    @Expose
    private String serialNumber;
    @SerializedName("user_email")
    @Expose
    private String userEmail;
    @SerializedName("active")
    @Expose
    private Boolean active;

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
     * @param deviceType
     *            The device_type
     */
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     *
     * @param serialNumber
     *            The serial_number
     */
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     *
     * @param userEmail
     *            The user_email
     */
    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    /**
     *
     * @param active
     *            The active
     */
    public void setActive(Boolean active) {
        this.active = active;
    }
}
