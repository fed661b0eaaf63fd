/*
 * Handles a corrupt sessions DataStore by logging a warning with the current process name and
 * starting over with empty preferences.
 */
package sessions

import android.app.Application
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import processinfo.ProcessNames

internal object SessionsCorruptionHandler : (CorruptionException) -> Preferences {
    override fun invoke(ex: CorruptionException): Preferences {
        // The process name comes from the newest API the device supports, falls back to
        // ProcessNames and ends as an empty string when no name is found.
        val appName =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Process.myProcessName()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName() ?: ProcessNames.myProcessName() ?: ""
            } else {
                ProcessNames.myProcessName() ?: ""
            }
        Log.w("FirebaseSessionsRepo", "CorruptionException in sessions DataStore in $appName.", ex)
        return emptyPreferences()
    }
}
