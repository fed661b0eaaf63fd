package app.vv.ui

import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.model.network.response2.TrainStatementItem
import cz.melterel.etd.vv.VVActivityViewModel
import kotlinx.coroutines.launch

/**
 * Publishes Loading, then Success or Failure. A null response becomes Failure("Null"). The
 * rensator launches only after a non-null response, in its own coroutine, so its outcome never
 * changes the published result.
 */
internal suspend fun loadTrainStatement(model: VVActivityViewModel, trainId: Long) {
    try {
        model.statementState.result.value = NetworkResult.Loading(true)
        val response: TrainStatementItem =
            model.repository.sendGetTrainStatementItemRequest(trainId) ?: throw Exception("Null")
        model.scope.launch { sendRensator(model, trainId) }
        model.statementState.result.value = NetworkResult.Success(response)
    } catch (e: Exception) {
        Logger.i("VV_ViewModel", "exception: ${e.message}")
        // A null exception message is published as the text "null".
        model.statementState.result.value = NetworkResult.Failure(e.message.toString())
    }
}
