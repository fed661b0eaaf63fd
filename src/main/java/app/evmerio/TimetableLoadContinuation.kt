/*
 * Runs one timetable download for a train as an extension of the view model: it ensures a
 * transaction id exists, builds and sends the request, then branches on the reply. The shared
 * transactionId ties the steps together; it must be set before the request is built, is reused for
 * images and confirmation, and is cleared after a bad reply code, a finished forced load or a
 * caught NullPointerException. Progress and errors reach the UI through errorMessages.
 */
package app.evmerio

import android.util.Log
import cz.melterel.etd.model.network.NetworkResult
import app.evmerio.EvmerioUiState as AlertDialogState

/**
 * Downloads the timetable for [params], stores its images and then either loads the XML file
 * ([forceRefresh]) or refreshes the cached files ([useCache]).
 * A [NullPointerException] resets the transaction and reports a download error.
 */
internal suspend fun EvmerioViewModel.loadTimetable(params: TrainInfo, forceRefresh: Boolean, useCache: Boolean) {
    try {
        // If both transactionId and the train number are null, the transactionId!! below throws,
        // and the catch block reports it as a download error.
        if (transactionId == null && params.number != null) {
            fetchTransactionId(params.number, params.hvNumber)
        }

        errorMessages.value = AlertDialogState.Loading

        val paIdent = params.paIdent
        // An empty or missing validForDate list falls back to the current time in milliseconds.
        val longValue = params.validForDate
            ?.firstOrNull()
            ?: System.currentTimeMillis()

        val timeTableFactory = requestBuilder.buildTimeTable(
            paIdent = paIdent,
            forceRefresh = forceRefresh,
            useCache = useCache,
            transactionId = transactionId!!,
            validForDate = longValue,
            hvNumber = params.hvNumber
        )

        when (val result = etdRepo.sendDataTimeTableRequest(timeTableFactory)) {
            is NetworkResult.Failure -> {
                Log.d("EvmerioViewModel", "onFailure: " + result.errorMessage)
                errorMessages.value = AlertDialogState.Failure("Chyba při stahování řádu")
            }
            is NetworkResult.Success -> {
                val response = result.data
                response.logResponse()
                Log.d("EvmerioViewModel", "onSuccess: $response")
                // Images are fetched before the reply code is checked, so they are requested even
                // for a non-200 reply.
                modelImages.downloadImages(
                    response,
                    params,
                    transactionId!!
                )
                val code = response.code
                // A null code counts as a failure. For example, 404 with no message gives "Chyba
                // při stahování  - 404".
                if (code == null || code != 200) {
                    val errorMessage = response.message?.firstOrNull()
                        ?: "Chyba při stahování  - ${response.code}"
                    errorMessages.value = AlertDialogState.Failure(errorMessage)
                    transactionId = null
                    return
                }

                // forceRefresh takes precedence, so when both flags are true only this branch
                // runs.
                if (forceRefresh) {
                    val entity = loadXmlFile(response, params)
                    val fileInfo = buildFileInfo(
                        train = params,
                        filename = entity.name,
                        buildXml = entity.wasEnhanced
                    )
                    // Confirmation must run before transactionId is cleared, because it sends that
                    // id.
                    sendConfirmation(
                        paIdent = params.paIdent,
                        transactionId = transactionId!!,
                        hvNumber = params.hvNumber
                    )
                    sendEvent(fileInfo)
                    transactionId = null
                    return
                }

                if (useCache) {
                    // This relies on requestTrains having stored a successful reply; otherwise the
                    // NullPointerException is caught below.
                    val trainResponse = this.trainResponse!!
                    downloadFiles2(trainResponse, response, params)
                }
            }
            else -> Unit
        }
    } catch (t: NullPointerException) {
        // Only NullPointerException is caught, so other exceptions reach the caller.
        Log.e("EvmerioViewModel", "exception: " + t.message)
        transactionId = null
        errorMessages.value = AlertDialogState.Failure("Chyba při stahování ")
    }
}
