/*
 * Keeps track of the log directory and of the current daily log file that Logger appends to. The
 * file is named from the date as "yyyy-MM-dd.log". On first use, the init block creates today's
 * file and then launches a coroutine that deletes old files. mLogFile is the shared state.
 * initFile sets it, getFile and changeDirectory may replace it, and initLogFile hands it to
 * Logger. When the date prefix no longer matches today, initLogFile calls initFile again, so
 * logging moves to a new file when the day changes.
 */
package cz.melterel.etd.model.logger

import android.os.Environment
import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object LoggerFileHelper {
    val TAG: String = "LoggerFileHelper"
    /**
     * PATH is mutable and is replaced by changeDirectory; every file lookup below resolves against
     * its current value.
     */
    var PATH = Environment.getExternalStorageDirectory().toString() + "/CMA/logs/ETD/"
    /**
     * lateinit: initLogFile checks isInitialized instead of letting access throw.
     */
    private lateinit var mLogFile: File

    init {
        initFile()
        deleteOldFiles()
    }

    private fun createBackUpLogFile() {

    }

    internal suspend fun deleteLogsOlderThenWeek() {
        Logger.i(TAG, "Deleting old logs: ")
        withContext(Dispatchers.IO) {
            val directory = File(PATH)
            // listFiles returns null when the directory is missing or unreadable, and then nothing
            // is deleted.
            val fileList = directory.listFiles() ?: return@withContext
            for (it in fileList) {
                val lastModified = Date(it.lastModified())
                if (isOlderThanWeek(lastModified)) {
                    Logger.i(TAG, "deleting file: ${it.name}")
                    if (!it.delete()) {
                        Logger.w(
                            "LoggerFileDeleteTask",
                            "Smazani starsich souboru se nezdarilo"
                        )
                    }
                }
            }
        }
    }


    private fun deleteOldFiles() {
        // The coroutine starts on Main with its own Job; the file work itself moves to IO inside
        // deleteLogsOlderThenWeek.
        CoroutineScope(Dispatchers.Main + Job()).launch {
            deleteLogsOlderThenWeek()
        }
    }

    private fun getLogFileName(): String {
        // The name begins with the ten-character date that getFile compares with substring(0, 10)
        // and initLogFile checks as a prefix.
        val sdf2 = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
        val currentDate: String = sdf2.format(Date())
        return "$currentDate.log"
    }

    // Function to extract the log number from the filename
    private fun getLogNumberFromFilename(filename: String?): Int {
        // Extracting the number part from the filename
        if (filename == null) return 1;
        try {
            // Example: "app-3.log" yields "3" and returns 3. For a date-named file, the text after
            // the first "-" still contains a dash, so toInt throws and the result is 1.
            val fileNumberChar = filename.substringAfter("-")
                .substringBefore(".log")
            return fileNumberChar.toInt()
        } catch (e: NumberFormatException) {
            Logger.e("Logger", e.message.toString())
        }
        return 1

    }


    internal fun isOlderThanWeek(date: Date): Boolean {
        val c = Calendar.getInstance()
        c.time = date
        // Adds 21 days to the file's date. A file modified 20 days ago lands tomorrow and is kept;
        // one modified 22 days ago lands yesterday and returns true.
        c.add(Calendar.DAY_OF_MONTH, 21)
        return c.time < Date()
    }

    fun changeDirectory(_path: String) {
        if (_path == PATH)
            return
        val path: String
        // A path given with "/sdcard" has that part stripped, so it is resolved relative to
        // external storage like any other input.
        val file: File = if (_path.contains("sdcard")) {
            path = _path.replace("/sdcard", "")
            File(Environment.getExternalStorageDirectory(), "$path/")
        } else {
            path = _path
            File(Environment.getExternalStorageDirectory(), "$_path/")
        }
        // Returns early when the current PATH already contains the requested relative path, for
        // example "CMA/logs/ETD" under the default.
        if (PATH.contains(path))
            return
        Logger.i(TAG, "CHANGING DIRECTORY TO: $path")
        // PATH changes before the directory exists, so getFile below searches the new location.
        PATH = "${Environment.getExternalStorageDirectory()}/$path"
        if (!file.exists()) {
            // mkdirs also creates any missing parent directories.
            file.mkdirs()
        }
        // A file already dated today in the new folder is reused; otherwise a fresh dated file is
        // created there.
        if (!getFile()) {
            val logFileName = getLogFileName()
            Logger.i(
                TAG,
                "FILE NOT FOUND Creating new one at path: $PATH with log name $logFileName"
            )
            mLogFile = File(
                PATH + "/",
                logFileName
            )
            if (!mLogFile.exists()) {
                try {
                    mLogFile.createNewFile()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }
        } else {
            Logger.i(
                TAG,
                "File found, name: ${mLogFile.name} set as current log file"
            )
        }
    }


    fun getFile(): Boolean {
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
            val dateString = dateFormat.format(Date())
            val fileList = File(PATH).listFiles() ?: return false
            fileList.forEach {
                // The first match in listFiles order wins. A name shorter than ten characters
                // throws, and the catch ends the scan with false.
                if (it.name.substring(0, 10) == dateString) {
                    mLogFile = it
                    return true
                }
            }
            return false
        } catch (ex: Exception) {
            return false
        }
    }

    fun initFile() {
        try {
            Log.d(TAG, "Initializing file at path: $PATH")
            // mkdirs here always targets the fixed default folder, while the file below is placed
            // under PATH.
            val path = File(Environment.getExternalStorageDirectory(), "/CMA/logs/ETD/")
            Log.d(TAG, "Checking file exists")
            if (!path.exists()) {
                Log.d(TAG, "File not exists")
                path.mkdirs()
            } else {
                Log.d(TAG, "File exists")
            }
            mLogFile = File(PATH, getLogFileName())
            if (!mLogFile.exists()) {
                try {
                    mLogFile.createNewFile()
                    Logger.i(TAG, "Log file:  ${mLogFile.name}created")
                } catch (ex: IOException) {
                    ex.printStackTrace()
                    Logger.i(TAG, "Creating log file error: ${ex.message}")
                }
            } else {
                Log.d(TAG, "log file exists at path: ${mLogFile.absolutePath}")
            }
        } catch (ex: Exception) {
            Log.d(TAG, "Initializing failed: ${ex.message}")
        }
    }

    /**
     * @return log file or throws exception
     * @throws FileNotFoundException
     */
    @Throws(FileNotFoundException::class)
    fun initLogFile(): File =
        if (this::mLogFile.isInitialized) {
            // Rolls over to a new file when the day changes: if the current name lacks today's
            // date prefix, initFile creates today's file.
            if (!mLogFile.name.startsWith(getLogFileName().removeSuffix(".log"))) initFile()
            mLogFile
        } else {
            // This is reached only when initFile failed before assigning mLogFile; Logger catches
            // it as an IOException.
            throw FileNotFoundException("Soubor nevytvořen")
        }


}
