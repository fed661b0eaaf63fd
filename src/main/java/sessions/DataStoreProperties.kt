/*
 * Declares a preferences DataStore on Context that replaces a corrupt file with what
 * SessionsCorruptionHandler returns.
 */
package sessions

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.preferencesDataStore

internal val Context.CPUDataStore by preferencesDataStore(
        name = "firebase_session_settings",
        corruptionHandler = ReplaceFileCorruptionHandler(SessionsCorruptionHandler),
    )
