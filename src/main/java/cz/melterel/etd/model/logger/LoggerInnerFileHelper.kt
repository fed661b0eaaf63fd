package cz.melterel.etd.model.logger

import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleCoroutineScope
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Provides helper functions for managing log files within the application's external files directory.
 * This object handles the creation of daily log files and cleanup of old logs.
 */
object LoggerInnerFileHelper {

    /** The TAG string to identify this helper in logs */
    val TAG: String = "LoggerInFileHelper"

    /** The file used for storing current log */
    private var mLogFile: File? = null

    /**
     * Deletes old logs asynchronously.
     * this method checks all files in log directory asynchronously and deletes files that [isOlderThanWeek] reports as old.
     * @param context Application context
     */
    private suspend fun deleteLogsOlderThanWeek(context: Context) {
        // Runs on the IO dispatcher itself, so callers do not have to switch threads before
        // calling it.
        Logger.i(TAG, "Deleting old logs")

        withContext(Dispatchers.IO) {
            val logDirectory = File(context.getExternalFilesDir(null), "logs/")
            // listFiles returns null when the directory is missing or unreadable, and then there
            // is nothing to delete.
            val logFiles = logDirectory.listFiles() ?: return@withContext

            for (logFile in logFiles) {
                // Every file in the directory is checked, whatever its extension. Age comes from
                // the modification time, not from the date in the name.
                val lastModified = Date(logFile.lastModified())

                if (isOlderThanWeek(lastModified)) {
                    Logger.i(TAG, "Deleting file: ${logFile.name}")

                    val deleted = logFile.delete()

                    // A failed delete is only logged. The file stays and is checked again on the
                    // next cleanup run.
                    if (!deleted) {
                        Logger.w(TAG, "Failed to delete file: ${logFile.name}")
                    }
                }
            }
        }
    }

    /**
     * Generates the name for a new log file based on the current date with format: yyyy-MM-dd.log.
     * @return The name of the new log file.
     */
    private fun getLogFileName(): String {
        // Locale.UK keeps ASCII digits whatever the device locale. The default time zone decides
        // the day, giving one file per local calendar day.
        val formattedDate = SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(Date())
        return "$formattedDate.log"

    }

    /**
     * Function to check if the provided Date is more than 14 days before the current date.
     * Used for calculating if a log file needs to be deleted.
     * @param date The date to check
     * @return True if the date is more than 14 days old, false otherwise
     */
    fun isOlderThanWeek(date: Date): Boolean {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // A file counts as old exactly 14 days after its last modification. For example, a file
        // modified on day 0 at 10:00 is deleted by any run from day 14 at 10:00 on.
        calendar.add(Calendar.DAY_OF_MONTH, 14)
        val weekAgo = calendar.time


        val isOlder = weekAgo < Date()

        return isOlder
    }

    /**
     * Deletes old log files asynchronously.
     * @param lifecycleScope [LifecycleCoroutineScope] from the current lifecycle.
     * @param context Application context
     */
    fun deleteOldFiles(lifecycleScope: LifecycleCoroutineScope, context: Context) {
        // Exceptions from the cleanup are logged instead of propagating. The job lives only as
        // long as the given lifecycleScope.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                deleteLogsOlderThanWeek(context) // Call the delete suspend function
            } catch (e: Exception) {
                Logger.e(TAG, "Error deleting old logs: ${e.message}")
            }
        }
    }

    /**
     * Initializes the log file by creating the necessary directories and the log file for the current day if they do not exist.
     * This method ensures that the log directory structure is present and creates a log file named according to the current date.
     *
     * @param context The context used to access the application's file system.
     */
    fun initFile(context: Context) {
        try {
            val logDirectory = File(context.getExternalFilesDir(null), "logs/")
            Log.d(TAG, "Initializing file at path: ${logDirectory.absolutePath}")
            if (!logDirectory.exists()) {
                Log.d(TAG, "Directory does not exist. Creating...")
                // The result of mkdirs is not checked. If it fails, createNewFile below throws
                // IOException, which is caught and logged.
                logDirectory.mkdirs()
            } else {
                Log.d(TAG, "Directory exists")
            }

            val logFileName = getLogFileName()
            val logFile = File(logDirectory, logFileName)
            // This is stored before creation is attempted, so initLogFile returns this path even
            // when the file could not be created.
            mLogFile = logFile

            if (!logFile.exists()) {
                try {
                    logFile.createNewFile()
                    Logger.i(TAG, "Log file: ${logFile.name} created")
                } catch (e: IOException) {
                    e.printStackTrace()
                    Logger.i(TAG, "Creating log file error: ${e.message}")

                }
            }
            else {
                Log.d(TAG, "Log file already exists at path: ${logFile.absolutePath}")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Initializing failed: ${e.message}")
        }


    }

    /**
     * This function is accessed from other classes like [Logger] and returns the private file
     * saved as [mLogFile].
     * @return File which has been initialized from other functions
     */
    fun initLogFile() = mLogFile ?: throw FileNotFoundException("Soubor nevytvořen")



}
