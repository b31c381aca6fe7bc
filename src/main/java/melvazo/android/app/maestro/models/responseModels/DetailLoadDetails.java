/*
 * Carries one load's full record as Gson parses it from a JSON response: route and times, carrier
 * and equipment identifiers, sensor readings with their bounds and averages, position, delivery
 * state and recipient contact. Gson matches each instance field through its @SerializedName key. A
 * Java field can be renamed freely, but a key string must match the response's spelling and case
 * exactly. Every mapped field is a String or boxed type and stays null when its key is missing.
 * The class holds no logic beyond plain get and set pairs, and being Serializable lets a parsed
 * instance be written out and read back.
 */
package melvazo.android.app.maestro.models.responseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DetailLoadDetails implements Serializable {

    /**
     * Kept fixed so that adding fields later does not break reading older serialized instances;
     * such new fields come back null. Changing the number makes those older forms fail to load.
     */
    private static final long serialVersionUID = -8505543979978365468L;

    /**
     * Kept as a String, so leading zeros or letters arrive exactly as sent. A bare JSON number
     * such as 1042 is read by Gson as the text "1042".
     */
    @SerializedName("load_number")
    @Expose
    private String loadNumber;
    @SerializedName("device_serial")
    @Expose
    private String deviceSerial;
    /**
     * Pickup and drop-off locations are free text, and nothing in this class parses or checks
     * them.
     */
    @SerializedName("pickup_location")
    @Expose
    private String pickupLocation;
    @SerializedName("dropoff_location")
    @Expose
    private String dropoffLocation;
    /**
     * Stored exactly as the response sends it; any structure inside the text must be decoded by
     * the caller.
     */
    @SerializedName("path")
    @Expose
    private String path;
    /**
     * Like the other time fields below, this start time is a raw String with no date parsing here.
     * Callers must parse it and handle a null value or an unexpected format themselves.
     */
    @SerializedName("shipment_start_time")
    @Expose
    private String shipmentStartTime;
    @SerializedName("estimated_dropoff_time")
    @Expose
    private String estimatedDropoffTime;
    @SerializedName("required_dropoff_time")
    @Expose
    private String requiredDropoffTime;
    @SerializedName("commodities")
    @Expose
    private String commodities;
    /**
     * A JSON integer such as 1200 is read as 1200.0. Unboxing into a primitive, as in double w =
     * getWeight(), throws NullPointerException when the key was missing.
     */
    @SerializedName("weight")
    @Expose
    private Double weight;
    /**
     * Held as text, so the value is compared and displayed as sent rather than as a number.
     */
    @SerializedName("mc_number")
    @Expose
    private String mcNumber;
    @SerializedName("trucking_company_name")
    @Expose
    private String truckingCompanyName;
    /**
     * For this and the other Boolean keys, Gson passes a JSON string value through
     * Boolean.parseBoolean. So "true" in any case gives true, any other text gives false, and a
     * missing key leaves null. Test with Boolean.TRUE.equals(...) rather than unboxing.
     */
    @SerializedName("active_insurance")
    @Expose
    private Boolean activeInsurance;
    @SerializedName("active_authority")
    @Expose
    private Boolean activeAuthority;
    /**
     * Gson rejects a fractional value such as 21.5 under min_temperature or max_temperature with a
     * JsonSyntaxException, which fails the whole parse. The average and last-known readings below
     * are Double and accept fractions.
     */
    @SerializedName("min_temperature")
    @Expose
    private Integer minTemperature;
    @SerializedName("max_temperature")
    @Expose
    private Integer maxTemperature;
    /**
     * The key string average_temeperature must match the response character for character; any
     * other spelling leaves this field null without an error.
     */
    @SerializedName("average_temeperature")
    @Expose
    private Double averageTemeperature;
    @SerializedName("last_known_temperature")
    @Expose
    private Double lastKnownTemperature;
    /**
     * Speed readings are stored as received; no unit conversion or rounding happens in this class.
     */
    @SerializedName("last_known_speed")
    @Expose
    private Double lastKnownSpeed;
    @SerializedName("average_speed")
    @Expose
    private Double averageSpeed;
    @SerializedName("max_speed")
    @Expose
    private Double maxSpeed;
    /**
     * Truck, trailer and driver identifiers are Strings, so values with letters or leading zeros
     * survive unchanged.
     */
    @SerializedName("truck_number")
    @Expose
    private String truckNumber;
    @SerializedName("trailer_number")
    @Expose
    private String trailerNumber;
    @SerializedName("trailer_size")
    @Expose
    private String trailerSize;
    @SerializedName("driver_number")
    @Expose
    private String driverNumber;
    /**
     * Kept separately from the free-text status below; this class does not derive one from the
     * other, so callers read whichever one they need.
     */
    @SerializedName("delivered")
    @Expose
    private Boolean delivered;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Raw text like the other time fields; null when the response omits delivery_time.
     */
    @SerializedName("delivery_time")
    @Expose
    private String deliveryTime;
    /**
     * Coordinates are Strings: a JSON number such as 41.88 arrives as the text "41.88". Code that
     * needs a number must call Double.parseDouble and handle null or non-numeric text.
     */
    @SerializedName("location_lat")
    @Expose
    private String locationLat;
    @SerializedName("location_long")
    @Expose
    private String locationLong;
    /**
     * Raw timestamp text with no parsing or time-zone handling in this class.
     */
    @SerializedName("last_message_time")
    @Expose
    private String lastMessageTime;
    /**
     * Null, true or false; as with the other Booleans, a missing key gives null, not false.
     */
    @SerializedName("user_specified_delivery_time")
    @Expose
    private Boolean userSpecifiedDeliveryTime;
    /**
     * Free text passed through unchanged; no heading arithmetic is done here.
     */
    @SerializedName("direction")
    @Expose
    private String direction;
    @SerializedName("location_status")
    @Expose
    private String locationStatus;
    /**
     * Unlike the other readings, which are Double, the voltage is held as text and must be parsed
     * before any arithmetic.
     */
    @SerializedName("battery_voltage")
    @Expose
    private String batteryVoltage;
    @SerializedName("last_known_humidity")
    @Expose
    private Double lastKnownHumidity;
    /**
     * The key last_known_presure must keep this exact spelling to match the response; a
     * differently spelled key leaves the field null.
     */
    @SerializedName("last_known_presure")
    @Expose
    private Double lastKnownPresure;
    /**
     * Stored as a String rather than a number or Boolean, exactly as the response sends it.
     */
    @SerializedName("light")
    @Expose
    private String light;
    /**
     * These Integer pressure and humidity bounds follow the same rule as the temperature bounds: a
     * fractional JSON value makes Gson fail the parse.
     */
    @SerializedName("min_pressure")
    @Expose
    private Integer minPressure;
    @SerializedName("max_pressure")
    @Expose
    private Integer maxPressure;
    @SerializedName("min_humidity")
    @Expose
    private Integer minHumidity;
    @SerializedName("max_humidity")
    @Expose
    private Integer maxHumidity;
    /**
     * The keys average_Humidity and average_Pressure start their second word with a capital
     * letter, unlike the other keys. Gson matches names case-sensitively, so a lowercase
     * average_humidity in the response would leave these fields null.
     */
    @SerializedName("average_Humidity")
    @Expose
    private Double averageHumidity;
    @SerializedName("average_Pressure")
    @Expose
    private Double averagePressure;
    /**
     * Integer; a fractional value under pallet makes Gson reject the response instead of rounding
     * it.
     */
    @SerializedName("pallet")
    @Expose
    private Integer pallet;
    /**
     * The recipient name and phone keys use the spelling shippment_to_ exactly. The phone number
     * is held as text, so characters such as + and dashes are kept.
     */
    @SerializedName("shippment_to_name")
    @Expose
    private String shippmentToName;
    @SerializedName("shippment_to_phone")
    @Expose
    private String shippmentToPhone;

    /**
     * No args constructor for use in serialization
     *
     */
    public DetailLoadDetails() {
    }

    /**
     *
     * @param deliveryTime
     * @param averageSpeed
     * @param locationLong
     * @param lastKnownHumidity
     * @param maxHumidity
     * @param delivered
     * @param trailerSize
     * @param averagePressure
     * @param deviceSerial
     * @param path
     * @param maxSpeed
     * @param pickupLocation
     * @param locationStatus
     * @param averageTemeperature
     * @param lastKnownSpeed
     * @param truckingCompanyName
     * @param truckNumber
     * @param driverNumber
     * @param status
     * @param lastKnownPresure
     * @param trailerNumber
     * @param commodities
     * @param averageHumidity
     * @param minTemperature
     * @param direction
     * @param weight
     * @param activeInsurance
     * @param minHumidity
     * @param lastKnownTemperature
     * @param minPressure
     * @param activeAuthority
     * @param maxTemperature
     * @param loadNumber
     * @param estimatedDropoffTime
     * @param batteryVoltage
     * @param maxPressure
     * @param userSpecifiedDeliveryTime
     * @param lastMessageTime
     * @param locationLat
     * @param dropoffLocation
     * @param mcNumber
     * @param light
     * @param requiredDropoffTime
     * @param shipmentStartTime
     * @param pallet
     * @param shippmentToName
     * @param shippmentToPhone
     */
    public DetailLoadDetails(String loadNumber, String deviceSerial, String pickupLocation, String dropoffLocation, String path, String shipmentStartTime, String estimatedDropoffTime, String requiredDropoffTime, String commodities, Double weight, String mcNumber, String truckingCompanyName, Boolean activeInsurance, Boolean activeAuthority, Integer minTemperature, Integer maxTemperature, Double averageTemeperature, Double lastKnownTemperature, Double lastKnownSpeed, Double averageSpeed, Double maxSpeed, String truckNumber, String trailerNumber, String trailerSize, String driverNumber, Boolean delivered, String status, String deliveryTime, String locationLat, String locationLong, String lastMessageTime, Boolean userSpecifiedDeliveryTime, String direction, String locationStatus, String batteryVoltage, Double lastKnownHumidity, Double lastKnownPresure, String light, Integer minPressure, Integer maxPressure, Integer minHumidity, Integer maxHumidity, Double averageHumidity, Double averagePressure, Integer pallet, String shippmentToName, String shippmentToPhone) {
        // Arguments bind by position in the signature's order, and many neighbours share a type;
        // for example, min and max temperature are both Integer. Swapping two of them still
        // compiles but stores each value in the other's field. Gson does not use this constructor;
        // it uses the no-argument one.
        this.loadNumber = loadNumber;
        this.deviceSerial = deviceSerial;
        this.pickupLocation = pickupLocation;
        this.dropoffLocation = dropoffLocation;
        this.path = path;
        this.shipmentStartTime = shipmentStartTime;
        this.estimatedDropoffTime = estimatedDropoffTime;
        this.requiredDropoffTime = requiredDropoffTime;
        this.commodities = commodities;
        this.weight = weight;
        this.mcNumber = mcNumber;
        this.truckingCompanyName = truckingCompanyName;
        this.activeInsurance = activeInsurance;
        this.activeAuthority = activeAuthority;
        this.minTemperature = minTemperature;
        this.maxTemperature = maxTemperature;
        this.averageTemeperature = averageTemeperature;
        this.lastKnownTemperature = lastKnownTemperature;
        this.lastKnownSpeed = lastKnownSpeed;
        this.averageSpeed = averageSpeed;
        this.maxSpeed = maxSpeed;
        this.truckNumber = truckNumber;
        this.trailerNumber = trailerNumber;
        this.trailerSize = trailerSize;
        this.driverNumber = driverNumber;
        this.delivered = delivered;
        this.status = status;
        this.deliveryTime = deliveryTime;
        this.locationLat = locationLat;
        this.locationLong = locationLong;
        this.lastMessageTime = lastMessageTime;
        this.userSpecifiedDeliveryTime = userSpecifiedDeliveryTime;
        this.direction = direction;
        this.locationStatus = locationStatus;
        this.batteryVoltage = batteryVoltage;
        this.lastKnownHumidity = lastKnownHumidity;
        this.lastKnownPresure = lastKnownPresure;
        this.light = light;
        this.minPressure = minPressure;
        this.maxPressure = maxPressure;
        this.minHumidity = minHumidity;
        this.maxHumidity = maxHumidity;
        this.averageHumidity = averageHumidity;
        this.averagePressure = averagePressure;
        this.pallet = pallet;
        this.shippmentToName = shippmentToName;
        this.shippmentToPhone = shippmentToPhone;
    }

    /**
     *
     * @return
     * The loadNumber
     */
    public String getLoadNumber() {
        // Returns the stored reference with no default substituted, so the result is null when
        // load_number was missing.
        return loadNumber;
    }

    /**
     *
     * @param loadNumber
     * The load_number
     */
    public void setLoadNumber(String loadNumber) {
        // Setters assign without validation; a later Gson toJson writes the new value under the
        // same key.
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
     * The shipmentStartTime
     */
    public String getShipmentStartTime() {
        return shipmentStartTime;
    }

    /**
     *
     * @param shipmentStartTime
     * The shipment_start_time
     */
    public void setShipmentStartTime(String shipmentStartTime) {
        this.shipmentStartTime = shipmentStartTime;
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
     * The requiredDropoffTime
     */
    public String getRequiredDropoffTime() {
        return requiredDropoffTime;
    }

    /**
     *
     * @param requiredDropoffTime
     * The required_dropoff_time
     */
    public void setRequiredDropoffTime(String requiredDropoffTime) {
        this.requiredDropoffTime = requiredDropoffTime;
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
     * The weight
     */
    public Double getWeight() {
        // May be null; check before unboxing into a primitive double.
        return weight;
    }

    /**
     *
     * @param weight
     * The weight
     */
    public void setWeight(Double weight) {
        this.weight = weight;
    }

    /**
     *
     * @return
     * The mcNumber
     */
    public String getMcNumber() {
        return mcNumber;
    }

    /**
     *
     * @param mcNumber
     * The mc_number
     */
    public void setMcNumber(String mcNumber) {
        this.mcNumber = mcNumber;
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
     * The activeInsurance
     */
    public Boolean getActiveInsurance() {
        // Returns null, not false, when active_insurance was missing.
        return activeInsurance;
    }

    /**
     *
     * @param activeInsurance
     * The active_insurance
     */
    public void setActiveInsurance(Boolean activeInsurance) {
        this.activeInsurance = activeInsurance;
    }

    /**
     *
     * @return
     * The activeAuthority
     */
    public Boolean getActiveAuthority() {
        return activeAuthority;
    }

    /**
     *
     * @param activeAuthority
     * The active_authority
     */
    public void setActiveAuthority(Boolean activeAuthority) {
        this.activeAuthority = activeAuthority;
    }

    /**
     *
     * @return
     * The minTemperature
     */
    public Integer getMinTemperature() {
        // Nothing here checks that the minimum is less than or equal to the maximum; both come
        // straight from the response.
        return minTemperature;
    }

    /**
     *
     * @param minTemperature
     * The min_temperature
     */
    public void setMinTemperature(Integer minTemperature) {
        this.minTemperature = minTemperature;
    }

    /**
     *
     * @return
     * The maxTemperature
     */
    public Integer getMaxTemperature() {
        return maxTemperature;
    }

    /**
     *
     * @param maxTemperature
     * The max_temperature
     */
    public void setMaxTemperature(Integer maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    /**
     *
     * @return
     * The averageTemeperature
     */
    public Double getAverageTemeperature() {
        return averageTemeperature;
    }

    /**
     *
     * @param averageTemeperature
     * The average_temeperature
     */
    public void setAverageTemeperature(Double averageTemeperature) {
        this.averageTemeperature = averageTemeperature;
    }

    /**
     *
     * @return
     * The lastKnownTemperature
     */
    public Double getLastKnownTemperature() {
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
     * The truckNumber
     */
    public String getTruckNumber() {
        return truckNumber;
    }

    /**
     *
     * @param truckNumber
     * The truck_number
     */
    public void setTruckNumber(String truckNumber) {
        this.truckNumber = truckNumber;
    }

    /**
     *
     * @return
     * The trailerNumber
     */
    public String getTrailerNumber() {
        return trailerNumber;
    }

    /**
     *
     * @param trailerNumber
     * The trailer_number
     */
    public void setTrailerNumber(String trailerNumber) {
        this.trailerNumber = trailerNumber;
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
     * The driverNumber
     */
    public String getDriverNumber() {
        return driverNumber;
    }

    /**
     *
     * @param driverNumber
     * The driver_number
     */
    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }

    /**
     *
     * @return
     * The delivered
     */
    public Boolean getDelivered() {
        // Null when delivered was missing, so an if (getDelivered()) test throws
        // NullPointerException in that case.
        return delivered;
    }

    /**
     *
     * @param delivered
     * The delivered
     */
    public void setDelivered(Boolean delivered) {
        this.delivered = delivered;
    }

    /**
     *
     * @return
     * The status
     */
    public String getStatus() {
        return status;
    }

    /**
     *
     * @param status
     * The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     *
     * @return
     * The deliveryTime
     */
    public String getDeliveryTime() {
        return deliveryTime;
    }

    /**
     *
     * @param deliveryTime
     * The delivery_time
     */
    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    /**
     *
     * @return
     * The locationLat
     */
    public String getLocationLat() {
        // Returns text; for example, "41.88" needs Double.parseDouble before it can be used as a
        // coordinate.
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
     * The userSpecifiedDeliveryTime
     */
    public Boolean getUserSpecifiedDeliveryTime() {
        return userSpecifiedDeliveryTime;
    }

    /**
     *
     * @param userSpecifiedDeliveryTime
     * The user_specified_delivery_time
     */
    public void setUserSpecifiedDeliveryTime(Boolean userSpecifiedDeliveryTime) {
        this.userSpecifiedDeliveryTime = userSpecifiedDeliveryTime;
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
        // Text such as "3.7" must be parsed before comparison; a null or non-numeric value makes
        // that parse throw.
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
        this.light = light;
    }

    /**
     *
     * @return
     * The minPressure
     */
    public Integer getMinPressure() {
        return minPressure;
    }

    /**
     *
     * @param minPressure
     * The min_pressure
     */
    public void setMinPressure(Integer minPressure) {
        this.minPressure = minPressure;
    }

    /**
     *
     * @return
     * The maxPressure
     */
    public Integer getMaxPressure() {
        return maxPressure;
    }

    /**
     *
     * @param maxPressure
     * The max_pressure
     */
    public void setMaxPressure(Integer maxPressure) {
        this.maxPressure = maxPressure;
    }

    /**
     *
     * @return
     * The minHumidity
     */
    public Integer getMinHumidity() {
        return minHumidity;
    }

    /**
     *
     * @param minHumidity
     * The min_humidity
     */
    public void setMinHumidity(Integer minHumidity) {
        this.minHumidity = minHumidity;
    }

    /**
     *
     * @return
     * The maxHumidity
     */
    public Integer getMaxHumidity() {
        return maxHumidity;
    }

    /**
     *
     * @param maxHumidity
     * The max_humidity
     */
    public void setMaxHumidity(Integer maxHumidity) {
        this.maxHumidity = maxHumidity;
    }

    /**
     *
     * @return
     * The averageHumidity
     */
    public Double getAverageHumidity() {
        // Holds the value from the capitalised key average_Humidity, so it is null if the response
        // used any other case.
        return averageHumidity;
    }

    /**
     *
     * @param averageHumidity
     * The average_Humidity
     */
    public void setAverageHumidity(Double averageHumidity) {
        this.averageHumidity = averageHumidity;
    }

    /**
     *
     * @return
     * The averagePressure
     */
    public Double getAveragePressure() {
        return averagePressure;
    }

    /**
     *
     * @param averagePressure
     * The average_Pressure
     */
    public void setAveragePressure(Double averagePressure) {
        this.averagePressure = averagePressure;
    }

    /**
     *
     * @return
     * The pallet
     */
    public Integer getPallet() {
        // Null when pallet was missing; unboxing it to int would throw.
        return pallet;
    }

    /**
     *
     * @param pallet
     * The pallet
     */
    public void setPallet(Integer pallet) {
        this.pallet = pallet;
    }

    /**
     *
     * @return
     * The shippmentToName
     */
    public String getShippmentToName() {
        return shippmentToName;
    }

    /**
     *
     * @param shippmentToName
     * The shippment_to_name
     */
    public void setShippmentToName(String shippmentToName) {
        this.shippmentToName = shippmentToName;
    }

    /**
     *
     * @return
     * The shippmentToPhone
     */
    public String getShippmentToPhone() {
        return shippmentToPhone;
    }

    /**
     *
     * @param shippmentToPhone
     * The shippment_to_phone
     */
    public void setShippmentToPhone(String shippmentToPhone) {
        // Last of the plain setters; like the others, it stores the argument as given, including
        // null.
        this.shippmentToPhone = shippmentToPhone;
    }

}
