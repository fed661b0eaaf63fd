package app.map4

import android.location.Location

/**
 * A train near the own train, as the map panel warns of it: its number and distance in the list
 * beside the map, and the line from the own train to it on the map (red while it sounds an alert).
 */
data class TrainOrigin(
    val trainNumber: String,
    val distance: Int,
    val locations: List<Location>,
    val isAlert: Boolean,
    val isHighlighted: Boolean,
)
