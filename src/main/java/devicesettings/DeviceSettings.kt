package devicesettings

import android.content.Context
import app.ui.callbacks2.DisplaySize

/**
 * The screen class of this device: LARGE when its smaller side is at least 600 dp (a tablet,
 * whatever the rotation), NORMAL otherwise.
 */
fun getDisplaySize(context: Context): DisplaySize =
    if (context.resources.configuration.smallestScreenWidthDp >= 600) DisplaySize.LARGE else DisplaySize.NORMAL

/** Whether the GPSCOM phone app is chosen as the GPS (pref "gpscom", set in the GPS settings). */
fun isGarminEnabled(context: Context): Boolean =
    bluetooth.PreferencesStore(context).preferences.getBoolean("gpscom", false)
