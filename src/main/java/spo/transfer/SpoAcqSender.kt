/*
 * Uploads all stored records in one batch from a coroutine on the given scope, and removes them
 * from the queue once the server accepts the batch. A flag that send sets and the coroutine clears
 * on completion makes a second call return early while an upload is still running.
 */
package spo.transfer

import app.continuation.SpoRecordStore
import app.registration2.Sender
import app.scope.ContextScope
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.spo.model.SPORemoteRepository
import cz.melterel.etd.spo.model.database.dao.SPORecordDao
import kotlinx.coroutines.launch
import retrofit2.HttpException

class SpoAcqSender(
    private val scope: ContextScope,
    private val repository: SPORemoteRepository,
    private val dao: SPORecordDao
) : Sender {
    private val recordSource = SpoRecordStore(dao)
    /**
     * Set before the launch and cleared by the job's completion handler, so it also resets after
     * the empty-queue return or a caught exception.
     */
    var sending = false

    override fun send() {
        if (sending) {
            log("Send process already in progress, skipping this call.")
            return
        }
        sending = true
        scope.launch {
            val spoAcqs = recordSource.getAllRecords()
            if (spoAcqs.isEmpty()) {
                log("No spo records to send - closing")
                return@launch
            }
            log("There are ${spoAcqs.size} to send")
            try {
                // Sent records leave the queue; on any other answer they stay for the next send.
                if (repository.sendSPOAcqFromDatabase(spoAcqs).isSuccessful) dao.deleteItems(spoAcqs)
            } catch (e: HttpException) {
                // Failures are only logged, so the records stay stored and the job still completes
                // normally.
                log(e.message.toString())
                log("HttpException occurred, cancelling further sends ")
            } catch (e: Exception) {
                log(e.message.toString())
                log("Error occurred, cancelling further sends")
            }
        }.apply { invokeOnCompletion { sending = false } }
    }
    fun log(msg: String) {
        Logger.i("SPOAcqSender", msg)
    }
}
