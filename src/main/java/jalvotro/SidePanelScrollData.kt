/*
 * Holds one scroll decision: the ride data, target row and pixel offset.
 */
package jalvotro

import ride.RideData

data class SidePanelScrollData (
    val rideData: RideData,
    val index: Int,
    val distance:Int

)
