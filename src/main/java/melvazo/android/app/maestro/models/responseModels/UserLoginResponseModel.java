package melvazo.android.app.maestro.models.responseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to login_user. details is absent when the email and password do not match.
 */
public class UserLoginResponseModel implements Serializable {
    private final static long serialVersionUID = 787182248712670986L;
    @SerializedName("message_type")
    @Expose
    private String messageType;
    @SerializedName("response_code")
    @Expose
    private String responseCode;
    @SerializedName("details")
    @Expose
    private Details details;

    /**
     *
     * @return The responseCode
     */
    public String getResponseCode() {
        return responseCode;
    }

    /**
     *
     * @return The details
     */
    public Details getDetails() {
        return details;
    }

    /**
     * The logged-in user: name, email, role and the email of the user's company.
     */
    public static class Details implements Serializable {
        private final static long serialVersionUID = 1732033336911654938L;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("role")
        @Expose
        private String role;
        @SerializedName("company_email")
        @Expose
        private String companyEmail;

        /**
         *
         * @return The name
         */
        public String getName() {
            return name;
        }

        /**
         *
         * @return The email
         */
        public String getEmail() {
            return email;
        }

        /**
         *
         * @return The role
         */
        public String getRole() {
            return role;
        }

        /**
         *
         * @return The companyEmail
         */
        public String getCompanyEmail() {
            return companyEmail;
        }
    }
}
