/*
 * Ride event carrying Train2 map data, along with the delete, sound, notification-id and show-map
 * flags.
 */
package app.map4

import app.map2.Train2

data class MoveMessage(
    val delete: Boolean,
    val soundEnabled: Boolean,
    val idNotification: Int, //id from notification
    val showMap: Boolean,
    val mapData: Train2,
) : RideEvent()
