package cz.melterel.etd.model.logger

import android.content.Context
import android.util.Log
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import common.ResultUtils
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Class extends [Worker].
 * This worker class is responsible for scheduling tasks that run at midnight every day.
 */
class LoggerInnerFileWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    /**
     * Function which gets called when the [LoggerInnerFileWorker] runs.
     * This function calls [LoggerInnerFileHelper.initFile] to initialize a new log file in local logs directory for current day
     */
    override fun doWork(): Result {
        // initFile catches its own errors, so this work always reports success and the midnight
        // chain does not stop.
        LoggerInnerFileHelper.initFile(applicationContext)
        // Schedule the next worker after completing this task
        scheduleNext(applicationContext)
        return Result.success()
    }

    companion object {
        /**
         * This function calculates the time in milliseconds from the current time until midnight of the following day.
         * It creates a Calendar instance set to the current time and adjusts it to point to midnight of the next day.
         * [LoggerInnerFileWorker] gets called every time this function is triggered and initializes **new log file** for current day
         */
        fun scheduleNext(context: Context) {
            // This targets the next local midnight in the default time zone, the same zone that
            // dates the file name. At 22:30:00.000 the delay is 5,400,000 ms. At exactly
            // 00:00:00.000 it is a full day, never zero.
            val now = System.currentTimeMillis()
            val calendar = Calendar.getInstance().apply {
                timeInMillis = now
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                add(Calendar.DAY_OF_YEAR, 1) // Move to the next day midnight
            }

            val delay = calendar.timeInMillis - now
            Log.d("LoggerWorker", "Scheduling next log switch after: ${ResultUtils.formatDuration(
                delay
            )}")
            val request = OneTimeWorkRequest.Builder(cz.melterel.etd.model.logger.LoggerInnerFileWorker::class.java)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .addTag("LoggerMidnightWork")
                .build()

            // REPLACE keeps a single pending request under "LoggerMidnightInit". LoggerWorker uses
            // the same name, so whichever class schedules last replaces the other's request.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "LoggerMidnightInit",
                    ExistingWorkPolicy.REPLACE,
                    java.util.Collections.singletonList(request)
                )
        }
    }
}
