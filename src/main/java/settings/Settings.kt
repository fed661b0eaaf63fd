package settings

import android.content.Context
import android.content.res.Configuration
import app.ui.callbacks2.DisplaySize

/**
 * Device-dependent settings of the screens.
 */
object Settings {
    /** LARGE for tablet screens (large and bigger), NORMAL for phones. */
    fun getDisplayMode(context: Context): DisplaySize {
        val size = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return if (size >= Configuration.SCREENLAYOUT_SIZE_LARGE) DisplaySize.LARGE else DisplaySize.NORMAL
    }
}
