/*
 * Holds the fields of a new-load request as a mutable bean. Gson turns it into a JSON object keyed
 * by the @SerializedName strings, and it can also be passed around as a java.io.Serializable
 * value. Callers fill it through the all-fields constructor, or through the no-argument
 * constructor followed by setters. Neither path validates, converts or defaults anything, so each
 * value goes out exactly as it was set. Every numeric and flag field is boxed, so any of them can
 * be null; under Gson's default settings a null drops that key from the output instead of sending
 * zero or false.
 */
package melvazo.android.app.maestro.models.requestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddNewLoadRequestModel implements Serializable {
    /**
     * Version stamp for Java serialization. Changing it makes instances written under the old
     * value fail to read back with InvalidClassException. Adding or removing fields while keeping
     * the same stamp is a compatible change under the default serialization rules.
     */
    private final static long serialVersionUID = -803327137611662705L;
    @SerializedName("message_type")
    @Expose
    private String messageType;
    @SerializedName("user_email")
    @Expose
    private String userEmail;
    @SerializedName("load_number")
    @Expose
    private String loadNumber;
    @SerializedName("device_serial")
    @Expose
    private String deviceSerial;
    /**
     * pickupLocation and dropoffLocation sit next to each other as String parameters of the long
     * constructor, as many other Strings do. Swapping two of them compiles without complaint and
     * only shows up as wrong values under the right keys.
     */
    @SerializedName("pickup_location")
    @Expose
    private String pickupLocation;
    @SerializedName("dropoff_location")
    @Expose
    private String dropoffLocation;
    @SerializedName("path")
    @Expose
    private String path;
    /**
     * The three time fields are plain Strings, so no date format or ordering is enforced. An
     * estimated drop-off earlier than the start time is stored and sent as given.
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
     * Boxed Double. A null weight omits "weight" under default Gson. NaN or an infinite value
     * makes default Gson throw IllegalArgumentException during serialization, unless special
     * floating-point values are enabled.
     */
    @SerializedName("weight")
    @Expose
    private Double weight;
    @SerializedName("mc_number")
    @Expose
    private String mcNumber;
    @SerializedName("trucking_company_name")
    @Expose
    private String truckingCompanyName;
    /**
     * The insurance and authority flags are three-valued: true, false or null. Under default Gson,
     * null leaves the key out rather than sending false.
     */
    @SerializedName("active_insurance")
    @Expose
    private Boolean activeInsurance;
    @SerializedName("active_authority")
    @Expose
    private Boolean activeAuthority;
    /**
     * Min and max are never compared, so minTemperature 10 with maxTemperature 5 is kept and sent
     * as is; the same holds for the pressure and humidity pairs. Being Integers, these cannot hold
     * fractional readings such as 4.5.
     */
    @SerializedName("min_temperature")
    @Expose
    private Integer minTemperature;
    @SerializedName("max_temperature")
    @Expose
    private Integer maxTemperature;
    /**
     * Truck, trailer and driver numbers are Strings, so a value such as "007" keeps its leading
     * zeros, which an Integer would reduce to 7.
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
     * Pallet count with no bounds check. Zero and negative values are stored and sent, while null
     * is omitted under default Gson.
     */
    @SerializedName("pallet")
    @Expose
    private Integer pallet;

    /**
     * The key is sent character for character as written in the annotation. Changing its spelling
     * changes the key the receiver reads, while the Java field name can change freely.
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
    public AddNewLoadRequestModel() {
    }

    /**
     * Assigns all 29 arguments to the same-named fields in declaration order, with no null checks
     * or validation. Each argument type is an immutable String or wrapper, so storing the
     * reference cannot be changed later from outside.
     */
    public AddNewLoadRequestModel(String messageType, String userEmail, String loadNumber, String deviceSerial,
            String pickupLocation, String dropoffLocation, String path, String shipmentStartTime,
            String estimatedDropoffTime, String requiredDropoffTime, String commodities, Double weight, String mcNumber,
            String truckingCompanyName, Boolean activeInsurance, Boolean activeAuthority, Integer minTemperature,
            Integer maxTemperature, String truckNumber, String trailerNumber, String trailerSize, String driverNumber,
            Integer minPressure, Integer maxPressure, Integer minHumidity, Integer maxHumidity, Integer pallet,
            String shippmentToName, String shippmentToPhone) {
        super();
        this.messageType = messageType;
        this.userEmail = userEmail;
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
        this.truckNumber = truckNumber;
        this.trailerNumber = trailerNumber;
        this.trailerSize = trailerSize;
        this.driverNumber = driverNumber;
        this.minPressure = minPressure;
        this.maxPressure = maxPressure;
        this.minHumidity = minHumidity;
        this.maxHumidity = maxHumidity;
        this.pallet = pallet;
        this.shippmentToName = shippmentToName;
        this.shippmentToPhone = shippmentToPhone;
    }

    /**
     * 
     * @return The messageType
     */
    public String getMessageType() {
        // Returns the stored reference, which is null when neither the constructor nor a setter
        // supplied a value.
        return messageType;
    }

    /**
     * 
     * @param messageType
     *            The message_type
     */
    public void setMessageType(String messageType) {
        // Replaces the value without any check. Every setter below follows the same pattern, so
        // callers must pass values already in the form the receiver expects.
        this.messageType = messageType;
    }

    /**
     * 
     * @return The userEmail
     */
    public String getUserEmail() {
        return userEmail;
    }

    /**
     * 
     * @param userEmail
     *            The user_email
     */
    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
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
     * @param loadNumber
     *            The load_number
     */
    public void setLoadNumber(String loadNumber) {
        this.loadNumber = loadNumber;
    }

    /**
     * 
     * @return The deviceSerial
     */
    public String getDeviceSerial() {
        return deviceSerial;
    }

    /**
     * 
     * @param deviceSerial
     *            The device_serial
     */
    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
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
     * @param pickupLocation
     *            The pickup_location
     */
    public void setPickupLocation(String pickupLocation) {
        this.pickupLocation = pickupLocation;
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
     * @param dropoffLocation
     *            The dropoff_location
     */
    public void setDropoffLocation(String dropoffLocation) {
        this.dropoffLocation = dropoffLocation;
    }

    /**
     * 
     * @return The path
     */
    public String getPath() {
        return path;
    }

    /**
     * 
     * @param path
     *            The path
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * 
     * @return The shipmentStartTime
     */
    public String getShipmentStartTime() {
        return shipmentStartTime;
    }

    /**
     * 
     * @param shipmentStartTime
     *            The shipment_start_time
     */
    public void setShipmentStartTime(String shipmentStartTime) {
        this.shipmentStartTime = shipmentStartTime;
    }

    /**
     * 
     * @return The estimatedDropoffTime
     */
    public String getEstimatedDropoffTime() {
        return estimatedDropoffTime;
    }

    /**
     * 
     * @param estimatedDropoffTime
     *            The estimated_dropoff_time
     */
    public void setEstimatedDropoffTime(String estimatedDropoffTime) {
        this.estimatedDropoffTime = estimatedDropoffTime;
    }

    /**
     * 
     * @return The requiredDropoffTime
     */
    public String getRequiredDropoffTime() {
        return requiredDropoffTime;
    }

    /**
     * 
     * @param requiredDropoffTime
     *            The required_dropoff_time
     */
    public void setRequiredDropoffTime(String requiredDropoffTime) {
        this.requiredDropoffTime = requiredDropoffTime;
    }

    /**
     * 
     * @return The commodities
     */
    public String getCommodities() {
        return commodities;
    }

    /**
     * 
     * @param commodities
     *            The commodities
     */
    public void setCommodities(String commodities) {
        this.commodities = commodities;
    }

    /**
     * 
     * @return The weight
     */
    public Double getWeight() {
        // May return null; assigning the result to a primitive double unboxes it and throws
        // NullPointerException when weight was never set.
        return weight;
    }

    /**
     * 
     * @param weight
     *            The weight
     */
    public void setWeight(Double weight) {
        this.weight = weight;
    }

    /**
     * 
     * @return The mcNumber
     */
    public String getMcNumber() {
        return mcNumber;
    }

    /**
     * 
     * @param mcNumber
     *            The mc_number
     */
    public void setMcNumber(String mcNumber) {
        this.mcNumber = mcNumber;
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
     * @param truckingCompanyName
     *            The trucking_company_name
     */
    public void setTruckingCompanyName(String truckingCompanyName) {
        this.truckingCompanyName = truckingCompanyName;
    }

    /**
     * 
     * @return The activeInsurance
     */
    public Boolean getActiveInsurance() {
        // May return null; using it directly as a condition, as in if (getActiveInsurance()),
        // throws NullPointerException when the flag is unset.
        return activeInsurance;
    }

    /**
     * 
     * @param activeInsurance
     *            The active_insurance
     */
    public void setActiveInsurance(Boolean activeInsurance) {
        this.activeInsurance = activeInsurance;
    }

    /**
     * 
     * @return The activeAuthority
     */
    public Boolean getActiveAuthority() {
        return activeAuthority;
    }

    /**
     * 
     * @param activeAuthority
     *            The active_authority
     */
    public void setActiveAuthority(Boolean activeAuthority) {
        this.activeAuthority = activeAuthority;
    }

    /**
     * 
     * @return The minTemperature
     */
    public Integer getMinTemperature() {
        return minTemperature;
    }

    /**
     * 
     * @param minTemperature
     *            The min_temperature
     */
    public void setMinTemperature(Integer minTemperature) {
        // Min and max are set independently, so a pair can pass through a state where min exceeds
        // max, and nothing here rejects that.
        this.minTemperature = minTemperature;
    }

    /**
     * 
     * @return The maxTemperature
     */
    public Integer getMaxTemperature() {
        return maxTemperature;
    }

    /**
     * 
     * @param maxTemperature
     *            The max_temperature
     */
    public void setMaxTemperature(Integer maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    /**
     * 
     * @return The truckNumber
     */
    public String getTruckNumber() {
        return truckNumber;
    }

    /**
     * 
     * @param truckNumber
     *            The truck_number
     */
    public void setTruckNumber(String truckNumber) {
        this.truckNumber = truckNumber;
    }

    /**
     * 
     * @return The trailerNumber
     */
    public String getTrailerNumber() {
        return trailerNumber;
    }

    /**
     * 
     * @param trailerNumber
     *            The trailer_number
     */
    public void setTrailerNumber(String trailerNumber) {
        this.trailerNumber = trailerNumber;
    }

    /**
     * 
     * @return The trailerSize
     */
    public String getTrailerSize() {
        return trailerSize;
    }

    /**
     * 
     * @param trailerSize
     *            The trailer_size
     */
    public void setTrailerSize(String trailerSize) {
        this.trailerSize = trailerSize;
    }

    /**
     * 
     * @return The driverNumber
     */
    public String getDriverNumber() {
        return driverNumber;
    }

    /**
     * 
     * @param driverNumber
     *            The driver_number
     */
    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }

    /**
     * 
     * @return The minPressure
     */
    public Integer getMinPressure() {
        return minPressure;
    }

    /**
     * 
     * @param minPressure
     *            The min_pressure
     */
    public void setMinPressure(Integer minPressure) {
        this.minPressure = minPressure;
    }

    /**
     * 
     * @return The maxPressure
     */
    public Integer getMaxPressure() {
        return maxPressure;
    }

    /**
     * 
     * @param maxPressure
     *            The max_pressure
     */
    public void setMaxPressure(Integer maxPressure) {
        this.maxPressure = maxPressure;
    }

    /**
     * 
     * @return The minHumidity
     */
    public Integer getMinHumidity() {
        return minHumidity;
    }

    /**
     * 
     * @param minHumidity
     *            The min_humidity
     */
    public void setMinHumidity(Integer minHumidity) {
        this.minHumidity = minHumidity;
    }

    /**
     * 
     * @return The maxHumidity
     */
    public Integer getMaxHumidity() {
        return maxHumidity;
    }

    /**
     * 
     * @param maxHumidity
     *            The max_humidity
     */
    public void setMaxHumidity(Integer maxHumidity) {
        this.maxHumidity = maxHumidity;
    }

    /**
     * 
     * @return The pallet
     */
    public Integer getPallet() {
        return pallet;
    }

    /**
     * 
     * @param pallet
     *            The pallet
     */
    public void setPallet(Integer pallet) {
        this.pallet = pallet;
    }

    /**
     * 
     * @return The shippmentToName
     */
    public String getShippmentToName() {
        return shippmentToName;
    }

    /**
     * 
     * @param shippmentToName
     *            The shippment_to_name
     */
    public void setShippmentToName(String shippmentToName) {
        this.shippmentToName = shippmentToName;
    }

    /**
     * 
     * @return The shippmentToPhone
     */
    public String getShippmentToPhone() {
        return shippmentToPhone;
    }

    /**
     * 
     * @param shippmentToPhone
     *            The shippment_to_phone
     */
    public void setShippmentToPhone(String shippmentToPhone) {
        // Stored as a String, so a leading plus sign and leading zeros survive; in "+0123" both
        // would be lost if the value were numeric.
        this.shippmentToPhone = shippmentToPhone;
    }

}
