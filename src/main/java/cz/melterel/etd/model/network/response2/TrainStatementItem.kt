/*
 * Carries one train statement entry from a network response, where only the location code,
 * location name and write date cannot be null.
 */
package cz.melterel.etd.model.network.response2

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class TrainStatementItem(
    val idTrainStatementItem: Long?,
    val locationPrimaryCode: String,
    val writeDate: String,
    val locationName: String,
    val trainTransportID: String?,
    val uniPokid: Long?,
    val content: TrainStatementContent?,
    val created: String?,
    val updated: String?,
    val valid: Boolean?,
    val order: Int?,
    val invalidated: Boolean?
)
