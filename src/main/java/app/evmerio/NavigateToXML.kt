/*
 * Navigation event carrying a train's identifiers, file name, route text, activity type and
 * departure time; sr70 is the only property with a default.
 */
package app.evmerio

import app.map4.ActivityType

data class NavigateToXML(
    val paIdent: String,
    val trainNumber: Int,
    val filename: String,
    val sr70: String = "",
    val trainTransportID: String,
    val via: String,
    val destination: String,
    val activityType: ActivityType,
    val wasEnhanced: Boolean,
    val departureTime: Long,
) : NavigationEvent()
