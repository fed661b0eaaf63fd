/*
 * Train position record with lng/lat coordinates; only rotation and sound_alert_enabled may be
 * null.
 */
package cz.melterel.etd.model.network.response

data class PayloadGetAllTrain(

    val driver_ic: String,

    val lng: Double,

    val lat: Double,

    val arrived: Long,

    val rotation: Double?,

    val train_number: String,

    val sound_alert_enabled: Boolean?

)
