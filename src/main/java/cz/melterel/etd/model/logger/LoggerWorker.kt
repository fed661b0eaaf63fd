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
class LoggerWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    /**
     * Function which gets called when the [LoggerWorker] runs.
     * This function calls [LoggerInnerFileHelper.initFile] to initialize a new log file in local logs directory for current day
     */
    override fun doWork(): Result {
        // Errors inside initFile are caught there, so this work always returns success and the
        // rescheduling below still happens.
        LoggerInnerFileHelper.initFile(applicationContext)
        // Schedule the next worker after completing this task
        scheduleNext(applicationContext)
        return Result.success()
    }

    companion object {
        /**
         * This function calculates the time in milliseconds from the current time until midnight of the following day.
         * It creates a Calendar instance set to the current time and adjusts it to point to midnight of the next day.
         * [LoggerWorker] gets called every time this function is triggered and initializes **new log file** for current day
         */
        fun scheduleNext(context: Context) {
            val now = System.currentTimeMillis()
            val calendar = Calendar.getInstance().apply {
                timeInMillis = now
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                // Adding to DAY_OF_YEAR rolls over month and year ends. Across a daylight saving
                // change, the delay to local midnight is an hour shorter or longer than 24 hours.
                add(Calendar.DAY_OF_YEAR, 1) // Move to the next day midnight
            }

            val delay = calendar.timeInMillis - now
            Log.d("LoggerWorker", "Scheduling next log switch after: ${ResultUtils.formatDuration(
                delay
            )}")
            val request = OneTimeWorkRequest.Builder(cz.melterel.etd.model.logger.LoggerWorker::class.java)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .addTag("LoggerMidnightWork")
                .build()

            // This shares the unique name "LoggerMidnightInit" and its tag with
            // LoggerInnerFileWorker. With REPLACE, only the latest request from either class stays
            // pending.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "LoggerMidnightInit",
                    ExistingWorkPolicy.REPLACE,
                    java.util.Collections.singletonList(request)
                )
        }
    }
}
