/*
 * Builds Crashlytics ProcessDetails records for the app's own processes from Android's process
 * APIs. getSameUidProcesses asks ActivityManager for running processes that share the
 * application's uid, and turns each one into a record through createProcessInfo. getCurrentProcess
 * searches that list for the entry with this process's pid. If no entry is found, it builds a
 * record from the name the platform reports for the current process.
 */
package app.process

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

object ProcessUtils {

    /**
     * Returns the matching running-process entry, which carries importance and the default-process
     * flag. Otherwise it returns a fallback with importance 0 and the default-process flag false.
     */
    fun getCurrentProcess(context: Context): ProcessDetails {
        val myPid = Process.myPid()
        return getSameUidProcesses(context).firstOrNull { it.pid == myPid }
            ?: createProcessInfo(
                when {
                    // The name source depends on the API level: Process.myProcessName on 33 and
                    // later, Application.getProcessName on 28 to 32, and an empty string below 28.
                    Build.VERSION.SDK_INT >= 33 -> Process.myProcessName()
                    Build.VERSION.SDK_INT >= 28 -> Application.getProcessName() ?: ""
                    else -> ""
                },
                myPid
            )
    }

    /**
     * Returns an empty list when the ActivityManager is missing or reports no processes.
     */
    fun getSameUidProcesses(context: Context): ArrayList<ProcessDetails> {
        val uid = context.applicationInfo.uid
        // This holds the application's default process name, not the package, so isCurrentApp
        // marks only the main process.
        val packageName = context.applicationInfo.processName
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val sameUidProcesses = activityManager?.runningAppProcesses.orEmpty().filterNotNull()
            .filter { it.uid == uid }
        return sameUidProcesses
            .mapTo(ArrayList<ProcessDetails>(sameUidProcesses.size)) {
                // An entry whose name is null ends the whole call with an exception, and no
                // partial list is returned.
                val processName = it.processName ?: throw NullPointerException("Null processName")
                createProcessInfo(
                    processName = processName,
                    pid = it.pid,
                    importance = it.importance,
                    isCurrentApp = processName == packageName
                )
            }
    }

    /**
     * The defaults give fallback records importance 0 and mark them as not being the default
     * process.
     */
    fun createProcessInfo(processName: String, pid: Int, importance: Int = 0, isCurrentApp: Boolean = false): ProcessDetails {
        return ProcessDetails.builder().setProcessName(processName).setPid(pid).setImportance(importance)
            .setDefaultProcess(isCurrentApp).build()
    }
}
