/*
 * Opens the private shared preferences file through the application context when the store is
 * created.
 */
package bluetooth

import android.content.Context
import android.content.SharedPreferences

class PreferencesStore(context: Context) {

    val preferences: SharedPreferences = context.applicationContext.getSharedPreferences(
        "shared_pref_2",
        Context.MODE_PRIVATE
    )
}
