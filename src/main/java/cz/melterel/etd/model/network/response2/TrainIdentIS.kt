package cz.melterel.etd.model.network.response2

import androidx.annotation.Keep

/**
 * Every field may be null, including the numeric trainNumber.
 */
@Keep
@Suppress("PropertyName")
data class TrainIdentIS(
    val trainNumber: Int?,
    val kindOfTrain: String?,
    val from: String?,
    val to: String?,
    val railwayCompany: String?,
)
