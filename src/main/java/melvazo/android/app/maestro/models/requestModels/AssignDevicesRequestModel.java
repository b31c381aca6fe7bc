package melvazo.android.app.maestro.models.requestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body for assign_device: one serial number moved to a company.
 */
public class AssignDevicesRequestModel implements Serializable {
    private final static long serialVersionUID = 3378688909422489473L;
    @SerializedName("message_type")
    @Expose
    private String messageType;
    @SerializedName("company_email")
    @Expose
    private String companyEmail;
    @SerializedName("user_email")
    @Expose
    private String userEmail;
    @SerializedName("serial_number")
    @Expose
    private String serialNumber;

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
     * @param userEmail
     *            The user_email
     */
    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    /**
     *
     * @param serialNumber
     *            The serial_number
     */
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
