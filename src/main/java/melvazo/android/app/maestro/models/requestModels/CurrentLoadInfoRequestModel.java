/*
 * Carries a message type and a load-record id as a two-key JSON object for Gson. It is built
 * either through the two-argument constructor or through the no-argument constructor and setters,
 * with no validation on either path.
 */
package melvazo.android.app.maestro.models.requestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CurrentLoadInfoRequestModel implements Serializable {
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private final static long serialVersionUID = -2015469446310813960L;
    @SerializedName("message_type")
    @Expose
    private String messageType;
    /**
     * The id is a String, so Gson writes it as the JSON string "42" rather than the number 42.
     */
    @SerializedName("id_device_load_record")
    @Expose
    private String idDeviceLoadRecord;

    /**
     * No args constructor for use in serialization
     * 
     */
    public CurrentLoadInfoRequestModel() {
    }

    /**
     * Takes messageType first, then the id. Both are Strings, so swapping them compiles and sends
     * each value under the other's key.
     */
    public CurrentLoadInfoRequestModel(String messageType, String idDeviceLoadRecord) {
        super();
        this.messageType = messageType;
        this.idDeviceLoadRecord = idDeviceLoadRecord;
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

}
