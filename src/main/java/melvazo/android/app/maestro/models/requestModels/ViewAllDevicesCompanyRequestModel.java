/*
 * Carries a message type and a company email as a two-key JSON object for Gson. It is filled
 * through the constructor or the setters, with no validation on either path.
 */
package melvazo.android.app.maestro.models.requestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ViewAllDevicesCompanyRequestModel implements Serializable {
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private final static long serialVersionUID = 7288325590805861255L;
    @SerializedName("message_type")
    @Expose
    private String messageType;
    /**
     * Sent exactly as given, with no format check; null omits the "company_email" key under
     * default Gson.
     */
    @SerializedName("company_email")
    @Expose
    private String companyEmail;

    /**
     * No args constructor for use in serialization
     * 
     */
    public ViewAllDevicesCompanyRequestModel() {
    }

    /**
     * Takes messageType first, then the email. Both are Strings, so swapping them compiles and
     * sends each value under the other's key.
     */
    public ViewAllDevicesCompanyRequestModel(String messageType, String companyEmail) {
        super();
        this.messageType = messageType;
        this.companyEmail = companyEmail;
    }

    /**
     * 
     * @return The messageType
     */
    public String getMessageType() {
        return messageType;
    }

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
     * @return The companyEmail
     */
    public String getCompanyEmail() {
        return companyEmail;
    }

    /**
     * 
     * @param companyEmail
     *            The company_email
     */
    public void setCompanyEmail(String companyEmail) {
        this.companyEmail = companyEmail;
    }

}
