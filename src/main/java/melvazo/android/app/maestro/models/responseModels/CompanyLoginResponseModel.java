package melvazo.android.app.maestro.models.responseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to login_company. company_details is absent when the email and password do not match.
 */
public class CompanyLoginResponseModel implements Serializable {
    private final static long serialVersionUID = 6680886428896590431L;
    @SerializedName("message_type")
    @Expose
    private String messageType;
    @SerializedName("response_code")
    @Expose
    private String responseCode;
    @SerializedName("company_details")
    @Expose
    private CompanyDetails companyDetails;

    /**
     *
     * @return The responseCode
     */
    public String getResponseCode() {
        return responseCode;
    }

    /**
     *
     * @return The companyDetails
     */
    public CompanyDetails getCompanyDetails() {
        return companyDetails;
    }

    /**
     * The logged-in company: name and email.
     */
    public static class CompanyDetails implements Serializable {
        private final static long serialVersionUID = 1323386157542347525L;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("email")
        @Expose
        private String email;

        /**
         *
         * @return The email
         */
        public String getEmail() {
            return email;
        }
    }
}
