package location

/** A position in decimal degrees, as read from an NMEA sentence (AppUtils.parseLocationGga / parseLocationValid). */
data class GeoPoint(val latitude: Double, val longitude: Double)
