package cz.melterel.etd.model.database.tables

/**
 * Request data describing the driver's decision on a notification.
 * Can be converted to a [NotificationResult] entity.
 */
data class NotificationResultRequest(
    var driver_ic: String,
    val device_sn: String,
    val file_name: String,
    val fileVersion: Long,
    val lng: Double,
    val lat: Double,
    val stationName: String,
    val timestamp: Long,
    val decision: Boolean,
    val isFileEnriched: Boolean
) {
    fun toNotificationResultEntity(): NotificationResult {
        // Arguments are positional with a null id first, so their order must match the
        // NotificationResult constructor.
        return NotificationResult(
            null,
            driver_ic,
            device_sn,
            file_name,
            fileVersion,
            lng,
            lat,
            stationName,
            timestamp,
            decision,
            isFileEnriched
        )
    }
}
