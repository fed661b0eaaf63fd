/*
 * Runs one download for opening a train's brake report and reports the outcome through the
 * repository's viewState. It posts Loading, then fetches statements and brake data, builds the
 * document list and picks one document. The result is an OpenZobIntentData on dateQueue, true on
 * idQueue when several documents need confirming, or a Failure on errorLive. A
 * MissingDataException on a run with valid true hands over to repository.downloadDataForOpenZob
 * with valid false. Any other error ends in a Failure message.
 */
package app.evmerio

import cz.melterel.etd.model.network.NetworkResult
import exceptions.MissingDataException
import retrofit2.HttpException

class TrainDownloadJob(
    private val repository: TrainDocsController,
    private val trainNumber: String,
    private val valid: Boolean,
    private val validDate: Long,
    private val paIdent: String,
    private val trIdent: String
) {
    /**
     * If any step throws, the later steps are skipped and the catch blocks below decide what the
     * view receives.
     */
    suspend fun run() {
        val viewState = repository.viewState
        try {
            viewState.errorLive.postValue(NetworkResult.Loading(true))
            val docsSschTrain = repository.fetchTrainStatements(trainNumber, valid)
            val brake = repository.fetchBrake(trainNumber, valid)
            repository.checkDataAvailable(docsSschTrain, brake)
            val docs = repository.buildTrainDocs(docsSschTrain, brake, false)
            // A positive validDate needs the brake report of that id. Otherwise the first document
            // that needs confirming is chosen.
            val activeDoc = if (validDate > 0) {
                docs.firstOrNull { it.zob?.id == validDate }
            } else {
                docs.firstOrNull { it.acqNeeded }
            }

            if (activeDoc != null) {
                // With a positive validDate the match was made on zob.id, so zob is present. In
                // the other branch, a document that needs confirming but has no zob throws here,
                // which leads to the retry below when valid is true.
                val result = activeDoc.zob
                    ?: throw MissingDataException("Nenalezeno")
                // A missing vv is sent as id 0L.
                val openZobData = OpenZobIntentData(
                    result.id, activeDoc.vv?.id ?: 0L,
                    activeDoc.invalidated, activeDoc.replaced,
                    paIdent, trIdent, trainNumber
                )

                // Counts every document to confirm, however activeDoc was chosen. More than one
                // asks for a choice instead of opening directly.
                if (docs.filter { it.acqNeeded }.size > 1) {
                    repository.logMessage("downloadDataForOpenZob result size > 1 open dialog")
                    viewState.idQueue.postValue(true)
                } else {
                    repository.logMessage("downloadDataForOpenZob result size = 1 open zob")
                    viewState.dateQueue.postValue(openZobData)
                }
            } else {
                // Reached when no document matches, for example when validDate names a report id
                // absent from the list. This posts the Failure directly, with no retry.
                viewState.errorLive.postValue(NetworkResult.Failure("Nenalezeno"))
            }
        } catch (h: HttpException) {
            // HTTP 400 is reported as not found. Any other code shows its status and message.
            when (h.code()) {
                400 -> {
                    repository.logMessage("No train docs found")
                    viewState.errorLive.postValue(NetworkResult.Failure("Nenalezeno"))
                }
                else -> viewState.errorLive.postValue(NetworkResult.Failure("Chyba status ${h.code()} - ${h.message()}"))
            }
        } catch (e: MissingDataException) {
            repository.logMessage("No train docs found")
            // The retry passes false. If it runs this job again, a second miss posts the Failure
            // instead of retrying once more.
            if (valid) {
                repository.logMessage("TrainNotFoundException caught - was called with valid - downloading again with parameter valid = false")
                repository.downloadDataForOpenZob(trainNumber, paIdent,
                    validDate, trIdent, false)
            } else {
                // A null message becomes the text "null" through toString.
                viewState.errorLive.postValue(NetworkResult.Failure(e.message.toString()))
            }
        } catch (e: Exception) {
            repository.logMessage("Error downloading train docs: ${e.message}")
            viewState.errorLive.postValue(NetworkResult.Failure("Chyba: ${e.message}"))
        }
    }
}
