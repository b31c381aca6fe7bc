/*
 * One object Gson creates for each user in the details array, holding that user's name and email
 * as given in the reply.
 */
package melvazo.android.app.maestro.models.responseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One user in a get_company_user_names reply.
 */
public class GetUserNameDetails implements Serializable {
    private final static long serialVersionUID = 3968598587592429723L;
    /**
     * Each field is null if its key is missing.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;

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
}
