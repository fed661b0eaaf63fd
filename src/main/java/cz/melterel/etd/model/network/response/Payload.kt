package cz.melterel.etd.model.network.response

import androidx.annotation.Keep
import cz.melterel.etd.model.network.response2.ResultIS

/**
 * The trains that a vehicle (HV) search found, under the transaction that later requests name.
 */
@Keep
data class Payload(
    val messageHeader: MessageHeader?,
    val trainIdent: List<TrainIdent>?,
    val result: ResultIS?
)
