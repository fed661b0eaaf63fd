/*
 * Writes every log message both to Android logcat and, with a timestamp, to the current daily file
 * that LoggerFileHelper.initLogFile returns. The public calls v, d, w, e, i and userInput build a
 * "TAG : message" line and pass it to appendLog, which shortens it and hands it to appendLogInner.
 * appendLogInner opens the file, appends one line and closes it. Each private writer is
 * @Synchronized on this object, so lines written from different threads are not interleaved in the
 * file. logDeviceInfo gathers app version, battery, build and locale details and logs each one
 * through i.
 */
package cz.melterel.etd.model.logger

import android.content.Context
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Logger {
    val TAG = "Logger"
    val NEW_LINE: String = System.lineSeparator()
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope; only
     * appendLogExternalStorage launches on it.
     */
    private val logScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @Synchronized
    private fun appendLog(log: String) {
       var logToWrite = log
        // Example: a 1500-character line keeps its first 997 characters plus "...", so the stored
        // text is exactly 1000 characters.
        if(log.length > 1000) { //Limit 1000 symbols
            logToWrite = log.substring(0, 997) + "..."
        }
        appendLogInner(logToWrite)
    }

    @Synchronized
    private fun appendLogExternalStorage(log: String) {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.UK)
        val now = Date()
        val logDate = formatter.format(now)
        try {
            // The write runs later on the IO dispatcher, so the @Synchronized lock only covers the
            // launch and not the file write itself.
            logScope.launch {
                try {
                    val fw = FileWriter(LoggerFileHelper.initLogFile(), true)
                    fw.append(logDate).append(" : ").append(log).append(NEW_LINE)
                    fw.close()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    @Synchronized
    private fun appendLogInner(log: String){
        // A new SimpleDateFormat is made on each call because instances are not thread-safe.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.UK)
        val now = Date()
        val logDate = formatter.format(now)
        try {
            // FileWriter is opened in append mode, so earlier lines stay. initLogFile throws
            // FileNotFoundException, which is an IOException, so it is caught below and the line
            // is lost from the file while logcat still gets it.
            val fw = FileWriter(LoggerFileHelper.initLogFile(), true)
            // use closes the writer even when append throws.
            fw.use {
                fw.append(logDate).append(" : ").append(log).append(NEW_LINE)
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }

    fun v(TAG: String, message: String){
        appendLog("$TAG : $message")
        Log.d(TAG, message)
    }

    fun d(TAG: String, message: String){
        appendLog("$TAG : $message")
        Log.d(TAG, message)
    }

    fun w(TAG: String, message: String){
        appendLog("$TAG : $message")
        Log.d(TAG, message)
    }

    fun e(TAG: String, message: String){
        // Only the file copy gets the " - EXCEPTION" marker; logcat receives the bare message.
        appendLog("$TAG : $message - EXCEPTION")
        Log.d(TAG, message)
    }

    fun i(TAG: String, message: String){
        appendLog("$TAG : $message")
        // i writes to logcat twice, once under a "----"-prefixed tag so these lines are easy to
        // filter.
        Log.d("----$TAG", message)
        Log.d(TAG, message)
    }

    fun userInput(message: String) {
        appendLog("UserInput : $message")
        Log.d("----UserInput", message)
    }


    @Suppress("DEPRECATION")
     fun logDeviceInfo(context: Context) {
        var versionName1: String?
        try {
            // If the package lookup fails, a single space is logged as the version name.
            versionName1 = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            versionName1 = " "
        }
        i("DeviceInfo", "Version name: $versionName1")
        var versionCode: String = " "
        try {
            // API 28+ exposes the long version code; older levels fall back to the deprecated int
            // field, hence the @Suppress above.
            val version = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
            } else {
                context.packageManager.getPackageInfo(context.packageName, 0).versionCode
            }
            Logger.i("VERSION", "Version number: $version")
            versionCode = "verze: $version"

        }
        catch (ex: PackageManager.NameNotFoundException) {
            ex.printStackTrace()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
        i("DeviceInfo", "Version code: $versionCode")

        // Any failure while reading power or battery services yields an empty list, so those lines
        // are skipped and the remaining device info is still logged.
        val infoList = try {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            val bm = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            val batLevel: Int = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            val batIsCharging: Int = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS)
            val powerSaveMode = powerManager.isPowerSaveMode

            listOf(
                "Battery Level: $batLevel%",
                "Charging Status: ${if (batIsCharging == BatteryManager.BATTERY_STATUS_CHARGING) "Charging" else "Not Charging"}",
                "isPowerSaveMode: $powerSaveMode"
            )
        } catch (e: Exception) {
            emptyList()
        }
        for (info in infoList) {
            i("DeviceInfo", info)
        }
        i("DeviceInfo", "Model : ${Build.MODEL}")
        i("DeviceInfo", "Brand : ${Build.BRAND}")
        i("DeviceInfo", "Product : ${Build.PRODUCT}")
        i("DeviceInfo", "Device : ${Build.DEVICE}")
        i("DeviceInfo", "Codename : ${Build.VERSION.CODENAME}")
        i("DeviceInfo", "Android API Level: ${Build.VERSION.SDK_INT}")
        i("DeviceInfo", "Release : ${Build.VERSION.RELEASE}")
        Locale.getDefault().apply {
            i("DeviceInfo", "Language: $language, Country: $country")
        }
    }
}
