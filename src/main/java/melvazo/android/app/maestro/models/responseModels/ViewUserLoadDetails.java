/*
 * One load from a load list reply, filled by Gson from snake_case keys through the annotations.
 * Every field is a String except delivered, and each getter returns the field exactly as parsed,
 * so a key absent from the JSON reads back as null.
 */
package melvazo.android.app.maestro.models.responseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One load in a load list reply.
 */
public class ViewUserLoadDetails implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it stops instances serialized under the
     * old id from being read back.
     */
    private final static long serialVersionUID = 8604221077089795500L;
    /**
     * The record id arrives and stays as text, even where the server sends digits only.
     */
    @SerializedName("id_device_load_record")
    @Expose
    private String idDeviceLoadRecord;
    @SerializedName("load_number")
    @Expose
    private String loadNumber;
    /**
     * Kept as the raw string from the reply; nothing here parses or checks the time format.
     */
    @SerializedName("delivery_time")
    @Expose
    private String deliveryTime;
    @SerializedName("trucking_company_name")
    @Expose
    private String truckingCompanyName;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("pickup_location")
    @Expose
    private String pickupLocation;
    @SerializedName("dropoff_location")
    @Expose
    private String dropoffLocation;
    /**
     * A Boolean object rather than a primitive, so a missing delivered key gives null; unboxing
     * getDelivered() straight into a boolean would then throw a NullPointerException.
     */
    @SerializedName("delivered")
    @Expose
    private Boolean delivered;
    /**
     * Like deliveryTime, this stays an unparsed string.
     */
    @SerializedName("estimated_dropoff_time")
    @Expose
    private String estimatedDropoffTime;

    /**
     *
     * @return The idDeviceLoadRecord
     */
    public String getIdDeviceLoadRecord() {
        return idDeviceLoadRecord;
    }

    /**
     *
     * @return The loadNumber
     */
    public String getLoadNumber() {
        return loadNumber;
    }

    /**
     *
     * @return The deliveryTime
     */
    public String getDeliveryTime() {
        return deliveryTime;
    }

    /**
     *
     * @return The truckingCompanyName
     */
    public String getTruckingCompanyName() {
        return truckingCompanyName;
    }

    /**
     *
     * @return The companyName
     */
    public String getCompanyName() {
        return companyName;
    }

    /**
     *
     * @return The userName
     */
    public String getUserName() {
        return userName;
    }

    /**
     *
     * @return The pickupLocation
     */
    public String getPickupLocation() {
        return pickupLocation;
    }

    /**
     *
     * @return The dropoffLocation
     */
    public String getDropoffLocation() {
        return dropoffLocation;
    }

    /**
     *
     * @return The delivered
     */
    public Boolean getDelivered() {
        return delivered;
    }

    /**
     *
     * @return The estimatedDropoffTime
     */
    public String getEstimatedDropoffTime() {
        return estimatedDropoffTime;
    }
}
