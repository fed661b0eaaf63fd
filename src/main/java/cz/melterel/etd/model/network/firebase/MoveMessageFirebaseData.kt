/*
 * Holds the fields of one move push message. The messaging service copies each field into its own
 * extra of a local broadcast, under snake_case keys. Only rotation may be null.
 */
package cz.melterel.etd.model.network.firebase

data class MoveMessageFirebaseData(val driverIc: String,
                                   val lat: Double,
                                   val lng: Double,
                                   val arrived: Long,
                                   val delete: Boolean,
                                   val old: Boolean,
                                   val rotation: Double?,
                                   val trainNumber: String,
                                   val soundAlertEnabled: Boolean,
                                   val idNotification: Int,
                                   val showMap : Boolean,
                                   val distance: Double)
