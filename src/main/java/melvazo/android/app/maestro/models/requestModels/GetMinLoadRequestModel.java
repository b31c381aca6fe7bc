/*
 * Carries a message type and a load-record id as a two-key JSON object for Gson. It is built
 * through the two-argument constructor or the setters, and nothing checks that either value is
 * present.
 */
package melvazo.android.app.maestro.models.requestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetMinLoadRequestModel implements Serializable {
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private final static long serialVersionUID = -7978358298139886736L;
    @SerializedName("message_type")
    @Expose
    private String messageType;
    /**
     * The id is a String, so Gson writes the JSON string "7" rather than the number 7, and null
     * omits the key.
     */
    @SerializedName("id_device_load_record")
    @Expose
    private String idDeviceLoadRecord;

    /**
     * No args constructor for use in serialization
     * 
     */
    public GetMinLoadRequestModel() {
    }

    /**
     * Takes messageType first, then the id. Both are Strings, so swapping them compiles and sends
     * each value under the other's key.
     */
    public GetMinLoadRequestModel(String messageType, String idDeviceLoadRecord) {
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
