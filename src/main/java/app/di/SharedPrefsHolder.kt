/*
 * Opens the private preferences file "shared_pref_2" once, when constructed, and exposes it as
 * prefs.
 */
package app.di

import android.content.Context

class SharedPrefsHolder(context: Context) {
    val prefs = context.getSharedPreferences(
        "shared_pref_2",
        Context.MODE_PRIVATE
    )
}
