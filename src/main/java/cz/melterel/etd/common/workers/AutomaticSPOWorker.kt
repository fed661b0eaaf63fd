package cz.melterel.etd.common.workers

import android.content.Context
import android.util.Log

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import cz.melterel.etd.model.logger.Logger

import spo.transfer.SpoAcqSender

class AutomaticSPOWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    val sender: SpoAcqSender
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        private const val TAG = "AutomaticSPOWorker"
    }

    override suspend fun doWork(): Result {
        Logger.i(TAG, "doWork called ")
        // Any exception from send() ends this run as failure rather than retry, so WorkManager
        // does not re-run it with backoff.
        return try {
            sender.send()
            Result.success()
        } catch (e: Exception) {
            Log.e(TAG, "Error sending SPO records", e)
            Result.failure()
        }

    }

}
