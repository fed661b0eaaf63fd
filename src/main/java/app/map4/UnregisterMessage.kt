/*
 * Ride event that carries a single message string.
 */
package app.map4

data class UnregisterMessage(val msg: String) : RideEvent()
