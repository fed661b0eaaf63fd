package cz.melterel.etd.model.network.response

import androidx.annotation.Keep

/*
 * Server answers that carry a status code and its messages.
 */

@Keep
data class Confirmation1Response(val code: Int?, val message: List<String>?)

@Keep
data class Confirmation2Response(val code: Int?, val message: List<String>?)

@Keep
data class OpenRensatorResponse(val code: Int?, val message: List<String>?)

@Keep
data class RensatorResponse(val code: Int?, val message: List<String>?)

@Keep
data class QuiteNotificationResponse(val code: Int?, val message: List<String>?)

@Keep
data class UpdateNotificationResponse(val code: Int?, val message: List<String>?)

@Keep
data class RegistrationRensatorResponse(val code: Int?, val message: List<String>?)

@Keep
data class RegistrationTrainDriverResponse(val code: Int?, val message: List<String>?)

@Keep
data class VVRensatorResponse(val code: Int?, val message: List<String>?)

@Keep
data class ErrorResponse(val code: Int?, val message: List<String>?)

/** The answer to a registration; registrationKey identifies the registration in later calls. */
@Keep
data class RegistrationResponse(val code: Int?, val message: List<String>?, val registrationKey: String?, val id_driver: Int? = null)

/** The answer to a position update: the trains around the sender. */
@Keep
data class MapResponse(val code: Int?, val message: List<String>?, val payload: List<PayloadGetAllTrain>?)
