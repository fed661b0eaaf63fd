package cz.melterel.etd.model.network.response2

import androidx.annotation.Keep

/**
 * The brake reports (ZOB) of a train.
 */
@Keep
data class Brake(
    val code: Int?,
    val trainBrakeItems: List<BrakeItem>?
)

/**
 * The vehicle-list statements of a train.
 */
@Keep
data class TrainStatementItems(
    val code: Int?,
    val trainStatementItems: List<TrainStatementItem>?
)
