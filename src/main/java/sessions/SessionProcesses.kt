/*
 * Holds the session id preference key and lists the running processes that share this app's user
 * id.
 */
package sessions

import android.app.ActivityManager
import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey

internal object SessionProcesses {
    val SESSION_ID_KEY = stringPreferencesKey("session_id")

    fun getSameUidProcesses(context: Context): List<ProcessInfo> {
        val uid = context.applicationInfo.uid
        val applicationName = context.applicationInfo.processName
        // A missing ActivityManager or a null process list gives an empty list, not null.
        return (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.runningAppProcesses
            ?.toMutableList()
            ?.filter { it.uid == uid }
            ?.map {
                // The last field is true only for the process named like the application's main
                // process.
                ProcessInfo(
                    it.pid,
                    it.importance,
                    it.processName,
                    it.processName == applicationName,
                )
            }
            ?: emptyList()
    }
}
