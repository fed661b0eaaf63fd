package app.di

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Factory class that provides start mode settings or opens the app's Play Store page.
 *
 * Based on the integer [kind], it returns either:
 *
 * - [StartModeSettings] when `kind == 0`, which reads the selected app startup mode.
 * - For any other `kind`, it starts an intent to open the app in the Google Play Store.
 *
 * @property application The app's [Context], used for SharedPreferences and launching intents.
 * @property kind Determines which object to return or action to perform.
 *  - 0 → [StartModeSettings]
 */
class PlayStoreLinkFactory(val application: Context, val kind: Int) : Function0<Any> {

    /**
     * Returns an instance of [StartModeSettings] or triggers an intent to open the Play Store page
     * for the app, depending on the [kind] value.
     *
     * @return Result of [StartModeSettings] or side-effect of launching an intent.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun invoke(): Any = when (kind) {
        // Kind 0 builds an object. Any other kind opens the store page again on each invoke and
        // returns Unit, so callers of that kind must not cast the result.
        0 -> StartModeSettings(application)  // Handles start mode preference
        else -> application.startActivity(
            Intent(
                "android.intent.action.VIEW",  // Opens the URL in a browser or Play Store
                Uri.parse("https://play.google.com/store/apps/details?id=cz.cdt.gpscom&hl=cs")
            )
        )
    }
}
