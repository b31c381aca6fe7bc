/*
 * Gson builds one of these per element of the reply's details array, mapping name and email into
 * fields that the two getters return unchanged.
 */
package melvazo.android.app.maestro.models.responseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One company in a get_all_companies_names reply.
 */
public class CompanyNamesDetail implements Serializable {
    private final static long serialVersionUID = 5933578169933355911L;
    /**
     * Either field is null if its key is missing from the element.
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
