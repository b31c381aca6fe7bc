/*
 * Carries a message type and a company email as a two-key JSON object for Gson. It is filled
 * through the constructor or the setters, and neither checks the values.
 */
package melvazo.android.app.maestro.models.requestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetCompanyCurrentLoadNumbersRequestModel implements Serializable {
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private final static long serialVersionUID = 3631480126914974979L;
    @SerializedName("message_type")
    @Expose
    private String messageType;
    /**
     * No email format check happens here; an empty or null string is stored as is, and null is
     * omitted by default Gson.
     */
    @SerializedName("company_email")
    @Expose
    private String companyEmail;

    /**
     * No args constructor for use in serialization
     * 
     */
    public GetCompanyCurrentLoadNumbersRequestModel() {
    }

    /**
     * Takes messageType first, then the email. Both are Strings, so swapping them compiles and
     * sends each value under the other's key.
     */
    public GetCompanyCurrentLoadNumbersRequestModel(String messageType, String companyEmail) {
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
