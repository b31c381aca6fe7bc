/*
 * Carries a message type and a company email as a two-key JSON object for Gson. It is filled
 * through the constructor or the setters, with no validation anywhere.
 */
package melvazo.android.app.maestro.models.requestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetCompanyUserNames implements Serializable {
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private final static long serialVersionUID = 1267106434850762095L;
    @SerializedName("message_type")
    @Expose
    private String messageType;
    /**
     * Stored and sent exactly as given; null drops the "company_email" key under default Gson.
     */
    @SerializedName("company_email")
    @Expose
    private String companyEmail;

    /**
     * No args constructor for use in serialization
     * 
     */
    public GetCompanyUserNames() {
    }

    /**
     * Both arguments are Strings in the order messageType then email, so a swapped call compiles
     * silently.
     */
    public GetCompanyUserNames(String messageType, String companyEmail) {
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
