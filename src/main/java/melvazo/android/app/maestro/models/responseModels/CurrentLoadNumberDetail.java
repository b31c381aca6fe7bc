/*
 * Holds one load record id paired with a load number. Gson fills it from the JSON keys
 * id_device_load_record and load_number through the no-argument constructor. Both values stay
 * Strings exactly as the response gives them, and either is null when its key is missing.
 */
package melvazo.android.app.maestro.models.responseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CurrentLoadNumberDetail implements Serializable {

    /**
     * Fixed so that Java-serialized instances still load after compatible field additions;
     * changing this number makes previously serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = -6215709917180225259L;
    @SerializedName("id_device_load_record")
    @Expose
    private String idDeviceLoadRecord;
    @SerializedName("load_number")
    @Expose
    private String loadNumber;

    /**
     * No args constructor for use in serialization
     *
     */
    public CurrentLoadNumberDetail() {
    }

    /**
     *
     * @param loadNumber
     * @param idDeviceLoadRecord
     */
    public CurrentLoadNumberDetail(String idDeviceLoadRecord, String loadNumber) {
        this.idDeviceLoadRecord = idDeviceLoadRecord;
        this.loadNumber = loadNumber;
    }

    /**
     *
     * @return
     * The idDeviceLoadRecord
     */
    public String getIdDeviceLoadRecord() {
        return idDeviceLoadRecord;
    }

    /**
     *
     * @param idDeviceLoadRecord
     * The id_device_load_record
     */
    public void setIdDeviceLoadRecord(String idDeviceLoadRecord) {
        this.idDeviceLoadRecord = idDeviceLoadRecord;
    }

    /**
     *
     * @return
     * The loadNumber
     */
    public String getLoadNumber() {
        return loadNumber;
    }

    /**
     *
     * @param loadNumber
     * The load_number
     */
    public void setLoadNumber(String loadNumber) {
        this.loadNumber = loadNumber;
    }

}
