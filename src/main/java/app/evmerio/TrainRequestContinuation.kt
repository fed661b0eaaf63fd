package app.evmerio

import android.util.Log
import cz.melterel.etd.common.Company
import cz.melterel.etd.model.network.NetworkResult
import kotlinx.coroutines.launch

/**
 * Requests the trains for [currentTimeTableKey] and posts the outcome through the event sender.
 * On success the history is updated and the company is handed to the event source.
 */
internal suspend fun EvmerioViewModel.requestTrains(
    savedCompanyId: Int,
    currentTimeTableKey: String,
    currentCompany: Company?
) {
    try {
        val trainKey = currentTimeTableKey
        val stationInfoRequestFactory = fileDownloader.buildTrainRequest(
            savedCompanyId,
            trainKey
        )
        eventSender.postNetworkResult(NetworkResult.Loading<Any?>(true))
        when (val result = etdRepository.sendDataTrainRequest(stationInfoRequestFactory)) {
            is NetworkResult.Failure -> {
                // Only the exact text UNAUTHORIZED fires the trigger and is replaced with the
                // localized message; other errors pass through unchanged.
                if (result.errorMessage == "UNAUTHORIZED") {
                    eventSender.sendTrigger()
                    eventSender.postNetworkResult(
                        NetworkResult.Failure<Any?>("Neoprávněný přístup")
                    )
                } else {
                    eventSender.postNetworkResult(
                        NetworkResult.Failure<Any?>(result.errorMessage)
                    )
                }
            }
            is NetworkResult.Success -> {
                val response = result.data
                response.logResponse()
                val code = response.code
                if (code == null || code != 200) {
                    val payload = response.payload
                    // A missing code or description appears as the text null in the message.
                    eventSender.postNetworkResult(
                        NetworkResult.Failure<Any?>(
                            "Chyba: $code - ${payload?.result?.description}"
                        )
                    )
                } else {
                    val trains = response.getTrains(trainKey)
                    // Kept for loadTimetable, whose cache branch reads it; the transaction id is
                    // overwritten on every success, possibly with null.
                    trainResponse = response
                    config(trains)
                    transactionId = response.payload?.messageHeader?.transactionId
                    eventSender.postNetworkResult(
                        NetworkResult.Success(trains)
                    )
                    historyHvRepository.insertOrUpdateHistory(currentTimeTableKey)

                    // Hand the company over to the event source on its own scope
                    val event = hvEventSource
                    val companyCode = currentCompany?.code ?: ""
                    // Launched on the event source's scope and not awaited, so this function
                    // returns before the favourite is saved.
                    event.idRequirement.launch {
                        event.saveFavTrain(savedCompanyId, companyCode)
                    }
                }
            }
            else -> Unit
        }
    } catch (t: NullPointerException) {
        // Errors are logged and posted as a failure after the Loading state.
        Log.e("EvmerioViewModel", "NullPointerException: " + t.message)
        eventSender.postNetworkResult(
            NetworkResult.Failure<Any?>("NullPointerException: " + t.message)
        )
    } catch (t: Exception) {
        Log.e("EvmerioViewModel", "exception: " + t.message)
        eventSender.postNetworkResult(
            NetworkResult.Failure<Any?>("exception: " + t.message)
        )
    }
}

// The view model's parts by the names this search gives them: the request builder, the repository,
// the HV-number history and the favourite trains' scope.
private val EvmerioViewModel.fileDownloader get() = requestBuilder
private val EvmerioViewModel.etdRepository get() = etdRepo
private val EvmerioViewModel.historyHvRepository get() = historyHvRepo
private val FavTrainHelper.idRequirement get() = scope
