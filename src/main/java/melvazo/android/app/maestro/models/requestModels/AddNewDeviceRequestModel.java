package melvazo.android.app.maestro.models.requestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body for create_device. active is sent as the JSON string the caller sets.
 */
public class AddNewDeviceRequestModel implements Serializable {
    private final static long serialVersionUID = -6295469682496335355L;
    @SerializedName("message_type")
    @Expose
    private String messageType;
    @SerializedName("company_email")
    @Expose
    private String companyEmail;
    @SerializedName("serial_number")
    @Expose
    private String serialNumber;
    @SerializedName("device_type")
    @Expose
    private String deviceType;
    @SerializedName("active")
    @Expose
    private String active;
    @SerializedName("user_email")
    @Expose
    private String userEmail;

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
     * @param companyEmail
     *            The company_email
     */
    public void setCompanyEmail(String companyEmail) {
        this.companyEmail = companyEmail;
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
     * @param deviceType
     *            The device_type
     */
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     *
     * @param active
     *            The active
     */
    public void setActive(String active) {
        this.active = active;
    }

    /**
     *
     * @param userEmail
     *            The user_email
     */
    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}
