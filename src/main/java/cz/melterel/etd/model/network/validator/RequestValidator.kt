/*
 * Checks the body of an outgoing request before it is sent. validateRequest picks the check to run
 * from the body's runtime type, and each check throws a plain Exception for the first field that
 * fails. A null body, or a body of none of the four handled types, passes without any check. The
 * object holds no state, so its checks need no call order.
 */
package cz.melterel.etd.model.network.validator

import cz.melterel.etd.model.network.requests.EtdRequest
import cz.melterel.etd.model.network.requests.bodies.DataTimeTableRequestHV
import cz.melterel.etd.model.network.requests.bodies.DataTrainRequest
import cz.melterel.etd.model.network.requests.bodies.FileRequest
import cz.melterel.etd.model.network.requests.bodies.IEtdBodyRequest
import cz.melterel.etd.model.network.requests.bodies.Rensator

object RequestValidator {
    private fun validateDataTimeTableRequest(dataTimeTableRequest: DataTimeTableRequestHV) {
        if (dataTimeTableRequest.pa_indent.isBlank())
            throw Exception("pa_indent is blank")

        if (dataTimeTableRequest.transaction_id.isBlank())
            throw Exception("transaction_id is blank")

        // The two values must differ; equal xml and pdf values are rejected whatever they are.
        if (dataTimeTableRequest.xml == dataTimeTableRequest.pdf)
            throw Exception("xml and pdf are set to same")

        if (dataTimeTableRequest.validForDate == 0L)
            throw Exception("validForDate == 0")
    }

    private fun validateDataTrainRequest(dataTrainRequest: DataTrainRequest) {
        // Rejects zero and every negative number, so only a positive train number passes.
        if (dataTrainRequest.train_number < 0 || dataTrainRequest.train_number == 0)
            throw Exception("train_number is not set")
    }

    private fun validateFileRequest(fileRequest: FileRequest) {
        if (fileRequest.file_name.isBlank())
            throw Exception("file_name is blank")
        // Only zero is rejected; a negative length passes this check.
        if (fileRequest.length == 0)
            throw Exception("file length == 0")
        if (fileRequest.transaction_id.isBlank())
            throw Exception("transaction_id is blank")
    }

    /**
     * Rejects a blank file_name or an id_history of exactly zero.
     */
    private fun validateRensator(rensator: Rensator) {
        if (rensator.file_name.isBlank())
            throw Exception("Driver_ic is blank")
        if (rensator.id_history == 0L)
            throw Exception("Driver_ic is blank")
    }

    @Throws(Exception::class)
    private fun validateToken(token: String) {
        if (token.isBlank()) throw Exception("Token is blank")
    }


    /**
     * The type tests are separate ifs rather than else branches, so a body matching several types
     * would run each matching check in this order.
     */
    fun validateRequest(etdRequest: EtdRequest) {
        val body: IEtdBodyRequest? = etdRequest.body
        if (body is DataTrainRequest) validateDataTrainRequest(body)
        if (body is DataTimeTableRequestHV) validateDataTimeTableRequest(body)
        if (body is FileRequest) validateFileRequest(body)
        if (body is Rensator) validateRensator(body)
    }

}
