/*
 * Records the ids a user has acknowledged, sending them to a remote service and storing them in
 * the local repository whether or not the send succeeds. insertAcq and insertAcqTrain try the
 * server first. On any code other than 201, or on an exception, they queue the ids in the record
 * store for a later send, and their finally block then inserts the ids locally. sync asks the
 * server about a list of ids, deletes local rows the server reports as not acquainted, and inserts
 * the acquainted ones. Its errors are logged and not rethrown.
 */
package cz.melterel.etd.spo.model

import app.continuation.SpoRecordStore
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.spo.model.database.entity.SPOAcquaintedEntity
import cz.melterel.etd.spo.model.database.repository.SPOAcquaintedRepository
import retrofit2.HttpException

class SPOAcquaintedController (
    private val spoAcquaintedRepository: SPOAcquaintedRepository,
    private val spoRemoteRepository: SPORemoteRepository,
    private val spoRecordToSendRepository: SpoRecordStore
) {
    /**
     * Returns the HTTP status code. Exceptions from the remote call are not caught here, so they
     * reach the insert methods' catch blocks.
     */
    private suspend fun sendToServer(acquaintedIDs: List<String>): Int {
        Logger.d(TAG, "sendToServer called with: ${acquaintedIDs.joinToString()}" )
        val response = spoRemoteRepository.sendNewSPOAcq(acquaintedIDs)
        return response.code()
    }

    /**
     * Same as the overload above but uses the train endpoint. insertAcqTrain passes its
     * revisionName as the date.
     */
    private suspend fun sendToServer(acquaintedIDs: List<String>, date: String): Int {
        Logger.d(TAG, "sendToServer called with: ${acquaintedIDs.joinToString()}" )
        val response = spoRemoteRepository.sendNewSPOAcqTrain(acquaintedIDs, date)
        return response.code()
    }

    fun getAcq() = spoAcquaintedRepository.getAll()

    fun getAllAcquainted(): List<String> {
        return listOf("250828-0007")
    }

    suspend fun deleteAll() {
        spoAcquaintedRepository.deleteAll()
    }

    suspend fun insertAcq(acquaintedIDs: List<String>) {
        try {
            val responseCode = sendToServer(acquaintedIDs)
            // Only 201 counts as success, so a 200 would still queue the ids for resending.
            if (responseCode == 201) {
                Logger.i(TAG, " server return 201 - OK")
            }
            else {
                spoRecordToSendRepository.addRecordsToSendLater(acquaintedIDs)
            }
        }
        catch (e: HttpException) {
            Logger.i(TAG, "sending to server failed HttpException: ${e.code()} - ${e.message}")
            spoRecordToSendRepository.addRecordsToSendLater(acquaintedIDs)
        }
        catch (e: Exception) {
            spoRecordToSendRepository.addRecordsToSendLater(acquaintedIDs)
            Logger.i(TAG, "sending to server failed: ${e.message}")
        }
        finally {
            // Runs after success, queueing or an exception, so the local table holds the ids even
            // when the server never received them.
            spoAcquaintedRepository.insertAll(acquaintedIDs.map { SPOAcquaintedEntity(name = it) })
        }
    }

    /**
     * Follows the same flow as insertAcq, with revisionName sent as the date argument.
     */
    suspend fun insertAcqTrain(acquaintedIDs: List<String>, revisionName: String) {
        try {
            val responseCode = sendToServer(acquaintedIDs, revisionName)
            if (responseCode == 201) {
                Logger.i(TAG, " server return 201 - OK")
            }
            else {
                spoRecordToSendRepository.addRecordsToSendLater(acquaintedIDs)
            }
        }
        catch (e: HttpException) {
            Logger.i(TAG, "sending to server failed HttpException: ${e.code()} - ${e.message}")
            spoRecordToSendRepository.addRecordsToSendLater(acquaintedIDs)
        }
        catch (e: Exception) {
            spoRecordToSendRepository.addRecordsToSendLater(acquaintedIDs)
            Logger.i(TAG, "sending to server failed: ${e.message}")
        }
        finally {
            spoAcquaintedRepository.insertAll(acquaintedIDs.map { SPOAcquaintedEntity(name = it) })
        }
    }

    suspend fun sync(allSpoList: List<String>) {
        try {
            //check all local SPO with server
            val serverResponse = spoRemoteRepository.getSPOToChecked(allSpoList)

            //save acquainted to db
            val acquaintedList = serverResponse.items.filter { it.acquainted }.map { it.toEntity() }

            // Items the server marks as not acquainted are removed locally by name, so a
            // server-side reversal clears the local row.
            val rszList = serverResponse.items.filter { !it.acquainted }.map { it.toEntity() }
            rszList.forEach {
                spoAcquaintedRepository.deleteByRecordId(it.name)
            }

            // Insertion happens after the deletions, so each id is handled by only one branch,
            // according to its acquainted flag.
            spoAcquaintedRepository.insertAll(acquaintedList)
        }
        catch (e: Exception) {
            // A failure in the server query leaves local data untouched. A failure part-way
            // through can leave some deletions applied without the inserts.
            Logger.e("SPORepositoryImpl", "syncSPOAcq: ${e.message}")
        }
    }

    companion object {
        private val TAG = "SPOAcq"

        /** An acquaintance id as the entity stored for it (insertAcq's mapping). */
        fun mapInstructionId(id: String) = SPOAcquaintedEntity(name = id)
    }
}
