/*
 * Carries a message type, a load-record id, a delivery time, free-text notes and a flag as one
 * JSON object for Gson. It is filled through the five-argument constructor or the setters. Nothing
 * ties the flag to the delivery time: either can be set or left null regardless of the other.
 * Every value is sent as stored.
 */
package melvazo.android.app.maestro.models.requestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MarkedDetailsRequestModel implements Serializable {
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private final static long serialVersionUID = -7938187573065096428L;
    @SerializedName("message_type")
    @Expose
    private String messageType;
    @SerializedName("id_device_load_record")
    @Expose
    private String idDeviceLoadRecord;
    /**
     * A plain String with no enforced date format; any text, including an empty string, is stored
     * and sent.
     */
    @SerializedName("delivery_time")
    @Expose
    private String deliveryTime;
    /**
     * Notes are sent verbatim; Gson escapes quotes and newlines inside them when writing JSON.
     */
    @SerializedName("notes")
    @Expose
    private String notes;
    /**
     * Three-valued: true, false or null. Under default Gson, null omits the key rather than
     * sending false.
     */
    @SerializedName("user_specified_delivery_time")
    @Expose
    private Boolean userSpecifiedDeliveryTime;

    /**
     * No args constructor for use in serialization
     * 
     */
    public MarkedDetailsRequestModel() {
    }

    /**
     * The first four parameters are all Strings, so swapping, for example, notes and deliveryTime
     * compiles and only shows up in the sent values.
     */
    public MarkedDetailsRequestModel(String messageType, String idDeviceLoadRecord, String deliveryTime, String notes,
            Boolean userSpecifiedDeliveryTime) {
        super();
        this.messageType = messageType;
        this.idDeviceLoadRecord = idDeviceLoadRecord;
        this.deliveryTime = deliveryTime;
        this.notes = notes;
        this.userSpecifiedDeliveryTime = userSpecifiedDeliveryTime;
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
     * @return The idDeviceLoadRecord
     */
    public String getIdDeviceLoadRecord() {
        return idDeviceLoadRecord;
    }

    /**
     * 
     * @param idDeviceLoadRecord
     *            The id_device_load_record
     */
    public void setIdDeviceLoadRecord(String idDeviceLoadRecord) {
        this.idDeviceLoadRecord = idDeviceLoadRecord;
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
     * @param deliveryTime
     *            The delivery_time
     */
    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    /**
     * 
     * @return The notes
     */
    public String getNotes() {
        return notes;
    }

    /**
     * 
     * @param notes
     *            The notes
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * 
     * @return The userSpecifiedDeliveryTime
     */
    public Boolean getUserSpecifiedDeliveryTime() {
        // May return null; unboxing it to a primitive boolean throws NullPointerException when the
        // flag was never set.
        return userSpecifiedDeliveryTime;
    }

    /**
     * 
     * @param userSpecifiedDeliveryTime
     *            The user_specified_delivery_time
     */
    public void setUserSpecifiedDeliveryTime(Boolean userSpecifiedDeliveryTime) {
        this.userSpecifiedDeliveryTime = userSpecifiedDeliveryTime;
    }

}
