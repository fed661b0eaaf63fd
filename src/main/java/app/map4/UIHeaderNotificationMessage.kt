/*
 * Ride event for a header notification, carrying the message, button text and Firebase message
 * type. The alias allows the camel-case spelling.
 */
package app.map4

import cz.melterel.etd.model.network.firebase.FirebaseMessageType

data class UIHeaderNotificationMessage(val msg: String, val buttonText: String, val msgType: FirebaseMessageType) : RideEvent()
typealias UiHeaderNotificationMessage = UIHeaderNotificationMessage
