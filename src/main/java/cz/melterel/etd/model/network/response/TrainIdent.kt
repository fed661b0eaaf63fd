/*
 * Holds identification data for one train; every field is nullable, so any absent value arrives as
 * null.
 */
package cz.melterel.etd.model.network.response

import androidx.annotation.Keep

@Keep
data class TrainIdent(
    val trainNumber: Int?,
    val kindOfTrain: String?,
    val scheduledDepartureDate: Long?,
    val shortDesc: String?,
    val fullDesc: FullDesc?,
    val validFrom: Long?,
    val validTo: Long?,
    val validForDate: List<Long>?,
    val paident: String?
)
