/*
 * Runs SpoAcqSender.send in the background on a WorkManager schedule. schedule registers one
 * unique periodic request, Factory builds the worker with a sender wired from the Hilt component,
 * and doWork calls the sender once per run, turning any exception into a failed result.
 * WorkManager's default factory can't build this class, since its constructor needs a sender, so
 * Factory has to be the installed worker factory.
 */
package cz.melterel.etd.common.workers

import android.content.Context
import android.util.Log

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import app.scope.ContextScope

import cz.melterel.etd.AppComponent
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.logger.Logger

import dagger.hilt.internal.GeneratedComponentManager

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers

import spo.transfer.SpoAcqSender

class AutomaticSPOWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    val sender: SpoAcqSender
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        private const val TAG = "AutomaticSPOWorker"

        /** Resends the SPO confirmations left unsent every 15 minutes while a network is up. */
        fun schedule(context: Context) {
            // 15 minutes is WorkManager's shortest periodic interval; the initial delay puts the
            // first run a full period later, and every run waits for a connected network.
            val request = PeriodicWorkRequestBuilder<AutomaticSPOWorker>(15, TimeUnit.MINUTES)
                .setInitialDelay(15, TimeUnit.MINUTES)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // The unique name with KEEP means calling schedule again, e.g. on each start-up,
            // leaves an existing schedule and its timing untouched.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }

    /**
     * Builds the worker with its sender from the app's DI graph, as Hilt's worker factory would;
     * other workers are left to WorkManager's default.
     */
    class Factory(private val app: Context) : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
            if (workerClassName != AutomaticSPOWorker::class.java.name) return null
            // The cast throws if the application is not the Hilt component holder.
            val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            val sender = SpoAcqSender(ContextScope(Dispatchers.IO), graph.spoRemoteRepositoryProvider.get(),
                DatabaseInstance.getInstance(appContext).spoRecordDao)
            return AutomaticSPOWorker(appContext, workerParameters, sender)
        }
    }

    override suspend fun doWork(): Result {
        Logger.i(TAG, "doWork called ")
        return try {
            sender.send()
            Result.success()
        } catch (e: Exception) {
            Log.e(TAG, "Error sending SPO records", e)
            // Failure rather than retry, so no backoff rerun is queued for this run.
            Result.failure()
        }

    }

}
