/*
 * Fetches a train's train statements and brake records through the ETD repository, merges them
 * into one list of TrainItemData, and publishes progress, result and errors through viewState.
 * downloadTrainDocs launches a coroutine that runs in a fixed order: it posts loading, fetches
 * statements and then brake data, and checks that some data exists. It then builds the merged
 * list, marks items whose zob has no stored rensator as inactive, and posts the result. Each fetch
 * turns an HttpException into null, so one failing source does not stop the other.
 * downloadDataForOpenZob hands the work to a TrainDownloadJob, which receives this controller.
 */
package app.evmerio

import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.model.network.response2.Brake
import cz.melterel.etd.model.network.response2.TrainStatementItems
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import cz.melterel.etd.model.repositories.interfaces.IZobRensatorRepository
import app.ui.callbacks2.BrakeItemRef
import app.ui.callbacks2.StatementId
import app.ui.callbacks2.TrainItemData
import app.ui.callbacks2.TrainSearchResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import exceptions.MissingDataException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class TrainDocsController(
    private val etdRepository: IETDRepository,
    private val scope: CoroutineScope,
    private val zobRensatorRepository: IZobRensatorRepository
) {

    /**
     * downloadTrainDocs posts the loading state and the outcome to errorLive, and the merged list
     * to resultLive.
     */
    val viewState = ScreenLiveDataHolder()

    // Items with a brake record that has no stored rensator are marked inactive
    private suspend fun matchZobQuittances(trainDocsResult: List<TrainItemData>) {
        // If getAll returns null, the safe call below leaves rensator null, so every item that has
        // a zob is marked inactive.
        val zobQuittances = zobRensatorRepository.getAll()
        trainDocsResult.forEach { train ->
            val zob = train.zob ?: return@forEach
            val rensator =
                zobQuittances?.firstOrNull { rensator -> rensator.id == zob.id }
            if (rensator == null) {
                train.active = false
            }
        }
    }

    /**
     * Only HttpException is caught here. Any other exception reaches the catch blocks in
     * downloadTrainDocs.
     */
    internal suspend fun fetchBrake(trainTransportID: String, forceDownload: Boolean): Brake? {
        return try {
            etdRepository.sendGetBrakeRequest(trainTransportID, forceDownload)
        } catch (e: HttpException) {
            Logger.i("ETD_REPOSITORY", "Response received brake statements - code: ${e.code()}")
            null
        }
    }

    internal suspend fun fetchTrainStatements(
        trainTransportID: String,
        forceDownload: Boolean
    ): TrainStatementItems? {
        return try {
            etdRepository.sendGetTrainStatementRequest(trainTransportID, forceDownload)
        } catch (e: HttpException) {
            Logger.i("ETD_REPOSITORY", "Response received train statements - code: ${e.code()}")
            null
        }
    }

    /**
     * Puts brake entries first, each paired with a matching statement, then appends the statements
     * that no brake entry references. With brake items A and B, and statements S1 matching A plus
     * an unmatched S2, the result is [A+S1, B, S2] when forced is false and [A+S1, B] when it is
     * true.
     */
    internal fun buildTrainDocs(
        trainStatements: TrainStatementItems?,
        brake: Brake?,
        forced: Boolean
    ): List<TrainItemData> {
        val brakeEntries = brake?.trainBrakeItems?.toList() ?: emptyList()
        val statements = trainStatements?.trainStatementItems?.toList() ?: emptyList()
        val trainDocs = mutableListOf<TrainItemData>()

        if (brakeEntries.isNotEmpty()) {
            brakeEntries.forEach { brakeItem ->
                val relatedStatement =
                    statements.firstOrNull { statement -> statement.locationPrimaryCode == brakeItem.locationPrimaryCode && statement.writeDate == brakeItem.writeDate }
                trainDocs.add(
                    TrainItemData(
                        brakeItem.writeDate,
                        brakeItem.locationName,
                        BrakeItemRef(brakeItem.idTrainBrakeItem),
                        relatedStatement?.idTrainStatementItem?.let { StatementId(it) },
                        brakeItem.order ?: 1,
                        brakeItem.invalidated ?: false,
                        brakeItem.replaced ?: false,
                        brakeItem.acqNeeded ?: true,
                        brakeItem.trainTransportID ?: ""
                    )
                )
            }
        }

        if (statements.isNotEmpty()) {
            statements.forEach { statement ->
                val matched = trainDocs.firstOrNull { doc ->
                    doc.vv?.id == statement.idTrainStatementItem
                }

                // A statement already carried by a brake-based item is not added twice. When
                // forced is true, no statement-only items are added at all.
                if (matched == null && !forced) {
                    trainDocs.add(
                        TrainItemData(
                            statement.writeDate,
                            statement.locationName,
                            null,
                            StatementId(statement.idTrainStatementItem ?: 0L),
                            statement.order ?: 1,
                            statement.invalidated ?: false,
                            false,
                            false,
                            statement.trainTransportID ?: ""
                        )
                    )
                }
            }
        }

        return trainDocs.toList()
    }

    /**
     * Throws when both sources are null, or when both item lists are null or empty. For example,
     * an empty statement list together with a null brake throws at the second check.
     */
    internal fun checkDataAvailable(trainStatements: TrainStatementItems?, brake: Brake?) {
        val isBrakeEmpty = trainStatements == null && brake == null
        if (isBrakeEmpty) {
            throw MissingDataException("VD vlaku dosud nen\u00ed k dispozici")
        }
        val areStatementsEmpty = trainStatements?.trainStatementItems.isNullOrEmpty()
        val isBrakeEmpty2 = brake?.trainBrakeItems.isNullOrEmpty()

        if (areStatementsEmpty && isBrakeEmpty2) throw MissingDataException("VD vlaku dosud nen\u00ed k dispozici")
    }

    internal fun logMessage(message: String) {
        Logger.i(TAG, message)
    }


    fun downloadDataForOpenZob(
        trainTransportID: String,
        via: String,
        departure: Long,
        destination: String,
        forceRecompile: Boolean
    ) {
        logMessage("downloadDataForOpenZob with tr ${trainTransportID}")
        // The job's parameters stand in this order: the brake report id to open (departure; 0:
        // the first one to confirm), the train's via and destination for the report.
        scope.launch {
            // Runs in scope, so this method returns before the job finishes.
            TrainDownloadJob(this@TrainDocsController, trainTransportID, forceRecompile, departure, via, destination).run()
        }
    }

    fun downloadTrainDocs(
        trainTransportID: String,
        forceDownload: Boolean
    ) {

        Logger.i(
            TAG, "Downloading train docs for" +
                    " trainTransportID: $trainTransportID"
        )

        scope.launch {
            try {
                // Loading is posted before any network call so the screen can show progress during
                // both fetches.
                viewState.errorLive.postValue(NetworkResult.Loading(true))
                viewState.stateLive.postValue(true)
                val trainStatements = fetchTrainStatements(trainTransportID, forceDownload)
                val brake = fetchBrake(trainTransportID, forceDownload)
                // Throws MissingDataException when neither source has items. That exception is
                // handled by the retry branch below.
                checkDataAvailable(trainStatements, brake)

                val r = buildTrainDocs(trainStatements, brake, false)

                matchZobQuittances(r)

                logMessage("Train docs downloaded number of records" + r.size)

                val trInfoResult =
                    TrainSearchResult(trainTransportID, r, forceDownload)
                viewState.resultLive.postValue(trInfoResult)
                val result = NetworkResult.Success(trInfoResult)
                viewState.errorLive.postValue(result)
            } catch (e: CancellationException) {
                logMessage("Coroutine has been cancelled: ${e.message}")
            } catch (e: HttpException) {
                val code = e.code()
                // Only status 400 posts a failure. Any other HTTP code leaves the loading state as
                // the last value posted.
                if (code == 400) {
                    logMessage("No train docs found")
                    viewState.errorLive.postValue(NetworkResult.Failure("Nenalezeno"))
                }
            } catch (e: MissingDataException) {
                logMessage("No train docs found")
                // A forced download with no data is retried once without forcing. The retry passes
                // false, so it ends in the else branch if data is still missing, and it runs in a
                // new coroutine.
                if (forceDownload) {
                    downloadTrainDocs( trainTransportID, false)
                } else {
                    viewState.errorLive.postValue(
                        NetworkResult.Failure(e.message.toString())
                    )
                }
            } catch (e: Exception) {
                logMessage("Error downloading train docs: ${e.message}")
                viewState.errorLive.postValue(NetworkResult.Failure("Chyba: ${e.message}"))
            }
        }
    }

    companion object {
        private const val TAG = "TrainDocsController"
    }
}
