package credentials

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps the user's e-mail address for bug reports in the app preferences ("user_email").
 */
class EmailCredentialController(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE)

    fun credentials(): EmailCredential = EmailCredential(preferences.getString("user_email", "") ?: "")
}
