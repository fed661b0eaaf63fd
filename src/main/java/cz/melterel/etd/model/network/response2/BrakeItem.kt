/*
 * Holds one brake record and derives epoch milliseconds from writeDate.
 */
package cz.melterel.etd.model.network.response2

import androidx.annotation.Keep
import java.time.OffsetDateTime

@Keep
data class BrakeItem(
    val idTrainBrakeItem: Long,
    val trainTransportID: String?,
    val uniPokid: Long,
    val locationPrimaryCode: String,
    val writeDate: String,
    val locationName: String,
    val PdfData: String?,
    val content: BrakeContent?,
    val order: Int?,
    val invalidated: Boolean?,
    val acqNeeded: Boolean?,
    val replaced: Boolean?,
    val brakingPercentsReal: Int?,
    val lengthTrain: Int?
) {
    /**
     * Parsed on every read; writeDate must be ISO offset date-time text, else
     * DateTimeParseException.
     */
    val timestamp: Long
        get() = OffsetDateTime.parse(writeDate).toInstant().toEpochMilli()

    /**
     * Body property, so equals, hashCode, copy and toString ignore it.
     */
    var notesToHide: List<String> = emptyList()
}
