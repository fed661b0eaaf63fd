package app.window

import android.app.Activity
import android.content.res.Configuration
import androidx.core.view.WindowCompat

/**
 * The window of a document screen (PDFActivity), set once its day/night mode is chosen: the
 * system bars' icons are dark on the day theme's light bars and light on the night theme's dark
 * ones.
 */
object WindowConfig {
    @JvmStatic
    fun configure(activity: Activity) {
        val night = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).apply {
            isAppearanceLightStatusBars = !night
            isAppearanceLightNavigationBars = !night
        }
    }
}
