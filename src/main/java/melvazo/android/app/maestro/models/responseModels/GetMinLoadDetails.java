/*
 * Carries a reduced view of one load as Gson parses it: route, estimated drop-off time, carrier
 * name, latest readings, speeds and position. Every shared field uses the same @SerializedName key
 * and type as DetailLoadDetails, including the spelling last_known_presure, so the same JSON
 * response can be parsed into either class. Gson ignores JSON keys that have no matching field.
 * All fields are Strings or boxed Doubles, null when their key is missing, and the class has only
 * plain get and set pairs.
 */
package melvazo.android.app.maestro.models.responseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetMinLoadDetails implements Serializable {

    /**
     * Kept fixed so that older serialized instances still load after compatible field additions;
     * changing it makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 8767665304297632132L;
    /**
     * A String, so a numeric JSON value such as 1042 is read as the text "1042".
     */
    @SerializedName("load_number")
    @Expose
    private String loadNumber;
    @SerializedName("device_serial")
    @Expose
    private String deviceSerial;
    @SerializedName("pickup_location")
    @Expose
    private String pickupLocation;
    @SerializedName("dropoff_location")
    @Expose
    private String dropoffLocation;
    /**
     * Passed through exactly as the response sends it; nothing here decodes its content.
     */
    @SerializedName("path")
    @Expose
    private String path;
    /**
     * Raw text; callers must parse it and handle null or unexpected formats.
     */
    @SerializedName("estimated_dropoff_time")
    @Expose
    private String estimatedDropoffTime;
    @SerializedName("commodities")
    @Expose
    private String commodities;
    @SerializedName("trucking_company_name")
    @Expose
    private String truckingCompanyName;
    /**
     * Gson reads a JSON integer such as 20 here as 20.0. A missing key leaves null, so unboxing to
     * a primitive double throws NullPointerException.
     */
    @SerializedName("last_known_temperature")
    @Expose
    private Double lastKnownTemperature;
    @SerializedName("last_known_speed")
    @Expose
    private Double lastKnownSpeed;
    /**
     * Average and maximum speed are stored as received, with no unit conversion or consistency
     * check between them.
     */
    @SerializedName("average_speed")
    @Expose
    private Double averageSpeed;
    @SerializedName("max_speed")
    @Expose
    private Double maxSpeed;
    @SerializedName("trailer_size")
    @Expose
    private String trailerSize;
    /**
     * Coordinates are text; a JSON number such as 41.88 arrives as "41.88" and must be parsed
     * before use on a map.
     */
    @SerializedName("location_lat")
    @Expose
    private String locationLat;
    @SerializedName("location_long")
    @Expose
    private String locationLong;
    @SerializedName("last_message_time")
    @Expose
    private String lastMessageTime;
    @SerializedName("direction")
    @Expose
    private String direction;
    @SerializedName("location_status")
    @Expose
    private String locationStatus;
    /**
     * The voltage is text while the other readings are Double, so parse it before any arithmetic.
     */
    @SerializedName("battery_voltage")
    @Expose
    private String batteryVoltage;
    @SerializedName("last_known_humidity")
    @Expose
    private Double lastKnownHumidity;
    /**
     * The key spelling last_known_presure must match the response exactly; any other spelling
     * leaves this field null.
     */
    @SerializedName("last_known_presure")
    @Expose
    private Double lastKnownPresure;
    @SerializedName("light")
    @Expose
    private String light;

    /**
     * No args constructor for use in serialization
     *
     */
    public GetMinLoadDetails() {
    }

    /**
     *
     * @param averageSpeed
     * @param locationLong
     * @param lastKnownHumidity
     * @param maxSpeed
     * @param trailerSize
     * @param deviceSerial
     * @param path
     * @param pickupLocation
     * @param locationStatus
     * @param lastKnownSpeed
     * @param truckingCompanyName
     * @param lastKnownPresure
     * @param commodities
     * @param direction
     * @param lastKnownTemperature
     * @param loadNumber
     * @param estimatedDropoffTime
     * @param batteryVoltage
     * @param lastMessageTime
     * @param locationLat
     * @param dropoffLocation
     * @param light
     */
    public GetMinLoadDetails(String loadNumber, String deviceSerial, String pickupLocation, String dropoffLocation, String path, String estimatedDropoffTime, String commodities, String truckingCompanyName, Double lastKnownTemperature, Double lastKnownSpeed, Double averageSpeed, Double maxSpeed, String trailerSize, String locationLat, String locationLong, String lastMessageTime, String direction, String locationStatus, String batteryVoltage, Double lastKnownHumidity, Double lastKnownPresure, String light) {
        // Arguments bind by position, and runs of same-typed parameters mean swapped values still
        // compile but land in the wrong fields. Gson builds instances through the no-argument
        // constructor instead.
        this.loadNumber = loadNumber;
        this.deviceSerial = deviceSerial;
        this.pickupLocation = pickupLocation;
        this.dropoffLocation = dropoffLocation;
        this.path = path;
        this.estimatedDropoffTime = estimatedDropoffTime;
        this.commodities = commodities;
        this.truckingCompanyName = truckingCompanyName;
        this.lastKnownTemperature = lastKnownTemperature;
        this.lastKnownSpeed = lastKnownSpeed;
        this.averageSpeed = averageSpeed;
        this.maxSpeed = maxSpeed;
        this.trailerSize = trailerSize;
        this.locationLat = locationLat;
        this.locationLong = locationLong;
        this.lastMessageTime = lastMessageTime;
        this.direction = direction;
        this.locationStatus = locationStatus;
        this.batteryVoltage = batteryVoltage;
        this.lastKnownHumidity = lastKnownHumidity;
        this.lastKnownPresure = lastKnownPresure;
        this.light = light;
    }

    /**
     *
     * @return
     * The loadNumber
     */
    public String getLoadNumber() {
        // Returns the stored String unchanged, or null when load_number was missing.
        return loadNumber;
    }

    /**
     *
     * @param loadNumber
     * The load_number
     */
    public void setLoadNumber(String loadNumber) {
        // Setters store their argument without validation, and Gson toJson writes it back under
        // the same key.
        this.loadNumber = loadNumber;
    }

    /**
     *
     * @return
     * The deviceSerial
     */
    public String getDeviceSerial() {
        return deviceSerial;
    }

    /**
     *
     * @param deviceSerial
     * The device_serial
     */
    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    /**
     *
     * @return
     * The pickupLocation
     */
    public String getPickupLocation() {
        return pickupLocation;
    }

    /**
     *
     * @param pickupLocation
     * The pickup_location
     */
    public void setPickupLocation(String pickupLocation) {
        this.pickupLocation = pickupLocation;
    }

    /**
     *
     * @return
     * The dropoffLocation
     */
    public String getDropoffLocation() {
        return dropoffLocation;
    }

    /**
     *
     * @param dropoffLocation
     * The dropoff_location
     */
    public void setDropoffLocation(String dropoffLocation) {
        this.dropoffLocation = dropoffLocation;
    }

    /**
     *
     * @return
     * The path
     */
    public String getPath() {
        return path;
    }

    /**
     *
     * @param path
     * The path
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     *
     * @return
     * The estimatedDropoffTime
     */
    public String getEstimatedDropoffTime() {
        return estimatedDropoffTime;
    }

    /**
     *
     * @param estimatedDropoffTime
     * The estimated_dropoff_time
     */
    public void setEstimatedDropoffTime(String estimatedDropoffTime) {
        this.estimatedDropoffTime = estimatedDropoffTime;
    }

    /**
     *
     * @return
     * The commodities
     */
    public String getCommodities() {
        return commodities;
    }

    /**
     *
     * @param commodities
     * The commodities
     */
    public void setCommodities(String commodities) {
        this.commodities = commodities;
    }

    /**
     *
     * @return
     * The truckingCompanyName
     */
    public String getTruckingCompanyName() {
        return truckingCompanyName;
    }

    /**
     *
     * @param truckingCompanyName
     * The trucking_company_name
     */
    public void setTruckingCompanyName(String truckingCompanyName) {
        this.truckingCompanyName = truckingCompanyName;
    }

    /**
     *
     * @return
     * The lastKnownTemperature
     */
    public Double getLastKnownTemperature() {
        // Check for null before unboxing, since a missing last_known_temperature key leaves this
        // field unset.
        return lastKnownTemperature;
    }

    /**
     *
     * @param lastKnownTemperature
     * The last_known_temperature
     */
    public void setLastKnownTemperature(Double lastKnownTemperature) {
        this.lastKnownTemperature = lastKnownTemperature;
    }

    /**
     *
     * @return
     * The lastKnownSpeed
     */
    public Double getLastKnownSpeed() {
        return lastKnownSpeed;
    }

    /**
     *
     * @param lastKnownSpeed
     * The last_known_speed
     */
    public void setLastKnownSpeed(Double lastKnownSpeed) {
        this.lastKnownSpeed = lastKnownSpeed;
    }

    /**
     *
     * @return
     * The averageSpeed
     */
    public Double getAverageSpeed() {
        return averageSpeed;
    }

    /**
     *
     * @param averageSpeed
     * The average_speed
     */
    public void setAverageSpeed(Double averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    /**
     *
     * @return
     * The maxSpeed
     */
    public Double getMaxSpeed() {
        return maxSpeed;
    }

    /**
     *
     * @param maxSpeed
     * The max_speed
     */
    public void setMaxSpeed(Double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    /**
     *
     * @return
     * The trailerSize
     */
    public String getTrailerSize() {
        return trailerSize;
    }

    /**
     *
     * @param trailerSize
     * The trailer_size
     */
    public void setTrailerSize(String trailerSize) {
        this.trailerSize = trailerSize;
    }

    /**
     *
     * @return
     * The locationLat
     */
    public String getLocationLat() {
        // Text, not a number; for example, "41.88" needs Double.parseDouble, which throws on null
        // or non-numeric input.
        return locationLat;
    }

    /**
     *
     * @param locationLat
     * The location_lat
     */
    public void setLocationLat(String locationLat) {
        this.locationLat = locationLat;
    }

    /**
     *
     * @return
     * The locationLong
     */
    public String getLocationLong() {
        return locationLong;
    }

    /**
     *
     * @param locationLong
     * The location_long
     */
    public void setLocationLong(String locationLong) {
        this.locationLong = locationLong;
    }

    /**
     *
     * @return
     * The lastMessageTime
     */
    public String getLastMessageTime() {
        return lastMessageTime;
    }

    /**
     *
     * @param lastMessageTime
     * The last_message_time
     */
    public void setLastMessageTime(String lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    /**
     *
     * @return
     * The direction
     */
    public String getDirection() {
        return direction;
    }

    /**
     *
     * @param direction
     * The direction
     */
    public void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     *
     * @return
     * The locationStatus
     */
    public String getLocationStatus() {
        return locationStatus;
    }

    /**
     *
     * @param locationStatus
     * The location_status
     */
    public void setLocationStatus(String locationStatus) {
        this.locationStatus = locationStatus;
    }

    /**
     *
     * @return
     * The batteryVoltage
     */
    public String getBatteryVoltage() {
        // Returns raw text that must be parsed before any comparison with a numeric threshold.
        return batteryVoltage;
    }

    /**
     *
     * @param batteryVoltage
     * The battery_voltage
     */
    public void setBatteryVoltage(String batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    /**
     *
     * @return
     * The lastKnownHumidity
     */
    public Double getLastKnownHumidity() {
        return lastKnownHumidity;
    }

    /**
     *
     * @param lastKnownHumidity
     * The last_known_humidity
     */
    public void setLastKnownHumidity(Double lastKnownHumidity) {
        this.lastKnownHumidity = lastKnownHumidity;
    }

    /**
     *
     * @return
     * The lastKnownPresure
     */
    public Double getLastKnownPresure() {
        // Holds the value from the key last_known_presure; null if the response spelled it
        // otherwise.
        return lastKnownPresure;
    }

    /**
     *
     * @param lastKnownPresure
     * The last_known_presure
     */
    public void setLastKnownPresure(Double lastKnownPresure) {
        this.lastKnownPresure = lastKnownPresure;
    }

    /**
     *
     * @return
     * The light
     */
    public String getLight() {
        return light;
    }

    /**
     *
     * @param light
     * The light
     */
    public void setLight(String light) {
        // Stores the light value as given, including null, with no check on its content.
        this.light = light;
    }

}
