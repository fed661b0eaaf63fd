/*
 * Holds one header's values as read by EntryHeader$$TypeAdapter: sixteen string fields taken
 * straight from XML attributes and one nested EVIds object. Getters and setters only read and
 * assign, with no checks or conversion. A field therefore stays null until the adapter sees its
 * attribute or element, and calling a setter again simply replaces the value. toString lists every
 * field in a fixed order.
 */
package cz.melterel.etd.xmlttp.model;

import format.BuilderAppends;

public final class EntryHeader {
    public static final int $stable = 8;

    /**
     * Set from the EVIds child element; this is the only field that is not a string.
     */
    private EVIds eviIds;

    private String timetableEntryId;

    private String countryCode;

    /**
     * Kept as text exactly as it appears in the attribute; nothing here checks that it is numeric.
     */
    private String kmPos;

    private String radioChannel;

    private String speedType;

    private String speed;

    /**
     * Latitude and longitude are stored as the raw attribute strings, with the direction kept in
     * the separate ...Dir fields; nothing here combines them.
     */
    private String gpsLatitude;

    private String gpsLongitude;

    private String gpsLongitudeDir;

    private String gpsLatitudeDir;

    private String trainTypeId;

    private String kindOfTrainId;

    private String trainNumber;

    private String cableId;

    private String speedProfileType;

    private String wayBrakeId;

    public final String getCableId() {
        return cableId;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final EVIds getEviIds() {
        return eviIds;
    }

    public final String getGpsLatitude() {
        return gpsLatitude;
    }

    public final String getGpsLatitudeDir() {
        return gpsLatitudeDir;
    }

    public final String getGpsLongitude() {
        return gpsLongitude;
    }

    public final String getGpsLongitudeDir() {
        return gpsLongitudeDir;
    }

    public final String getKindOfTrainId() {
        return kindOfTrainId;
    }

    public final String getKmPos() {
        return kmPos;
    }

    public final String getRadioChannel() {
        return radioChannel;
    }

    public final String getSpeed() {
        return speed;
    }

    public final String getSpeedProfileType() {
        return speedProfileType;
    }

    public final String getSpeedType() {
        return speedType;
    }

    public final String getTimetableEntryId() {
        return timetableEntryId;
    }

    public final String getTrainNumber() {
        return trainNumber;
    }

    public final String getTrainTypeId() {
        return trainTypeId;
    }

    public final String getWayBrakeId() {
        return wayBrakeId;
    }

    /**
     * The adapter's binders call these setters, which do no validation; passing null clears a
     * value.
     */
    public final void setCableId(String cableId) {
        this.cableId = cableId;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final void setEviIds(EVIds eviIds) {
        this.eviIds = eviIds;
    }

    public final void setGpsLatitude(String gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public final void setGpsLatitudeDir(String gpsLatitudeDir) {
        this.gpsLatitudeDir = gpsLatitudeDir;
    }

    public final void setGpsLongitude(String gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    public final void setGpsLongitudeDir(String gpsLongitudeDir) {
        this.gpsLongitudeDir = gpsLongitudeDir;
    }

    public final void setKindOfTrainId(String kindOfTrainId) {
        this.kindOfTrainId = kindOfTrainId;
    }

    public final void setKmPos(String kmPos) {
        this.kmPos = kmPos;
    }

    public final void setRadioChannel(String radioChannel) {
        this.radioChannel = radioChannel;
    }

    public final void setSpeed(String speed) {
        this.speed = speed;
    }

    public final void setSpeedProfileType(String speedProfileType) {
        this.speedProfileType = speedProfileType;
    }

    public final void setSpeedType(String speedType) {
        this.speedType = speedType;
    }

    public final void setTimetableEntryId(String timetableEntryId) {
        this.timetableEntryId = timetableEntryId;
    }

    public final void setTrainNumber(String trainNumber) {
        this.trainNumber = trainNumber;
    }

    public final void setTrainTypeId(String trainTypeId) {
        this.trainTypeId = trainTypeId;
    }

    public final void setWayBrakeId(String wayBrakeId) {
        this.wayBrakeId = wayBrakeId;
    }

    @Override
    public String toString() {
        // Every field is copied into a local first, and the text is then built only from those
        // locals.
        EVIds eviIds = this.eviIds;
        String timetableEntryId = this.timetableEntryId;
        String countryCode = this.countryCode;
        String kmPos = this.kmPos;
        String radioChannel = this.radioChannel;
        String speedType = this.speedType;
        String speed = this.speed;
        String gpsLatitude = this.gpsLatitude;
        String gpsLongitude = this.gpsLongitude;
        String gpsLongitudeDir = this.gpsLongitudeDir;
        String gpsLatitudeDir = this.gpsLatitudeDir;
        String trainTypeId = this.trainTypeId;
        String kindOfTrainId = this.kindOfTrainId;
        String trainNumber = this.trainNumber;
        String cableId = this.cableId;
        String speedProfileType = this.speedProfileType;
        String wayBrakeId = this.wayBrakeId;
        // Each label is written before its value. For example, when eviIds is unset and
        // timetableEntryId is "42", the text begins EntryHeader(eviIds=null, timetableEntryId=42.
        StringBuilder builder = new StringBuilder("EntryHeader(eviIds=");
        builder.append(eviIds);
        builder.append(", timetableEntryId=");
        builder.append(timetableEntryId);
        builder.append(", countryCode=");
        // From here on, the helper receives its arguments in the order value, label, value, label.
        // Here that is countryCode, then ", kmPos=" and kmPos, then the label for radioChannel,
        // whose value starts the next call.
        BuilderAppends.appendAll(builder, countryCode, ", kmPos=", kmPos, ", radioChannel=");
        BuilderAppends.appendAll(builder, radioChannel, ", speedType=", speedType, ", speed=");
        BuilderAppends.appendAll(builder, speed, ", gpsLatitude=", gpsLatitude, ", gpsLongitude=");
        BuilderAppends.appendAll(builder, gpsLongitude, ", gpsLongitudeDir=", gpsLongitudeDir, ", gpsLatitudeDir=");
        BuilderAppends.appendAll(builder, gpsLatitudeDir, ", trainTypeId=", trainTypeId, ", kindOfTrainId=");
        BuilderAppends.appendAll(builder, kindOfTrainId, ", trainNumber=", trainNumber, ", cableId=");
        // The last three fields are appended directly, and the closing parenthesis ends the text.
        return builder.append(cableId).append(", speedProfileType=").append(speedProfileType).append(", wayBrakeId=").append(wayBrakeId).append(")").toString();
    }
}
