package timesettings

import android.app.Activity
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import app.ui.dialog.DateSettingsClickListener

/**
 * Timetables and registrations run on the device clock: when the device does not take its time
 * from the network, the driver is asked to turn that on in the date settings.
 */
fun showTimeSettingsWarning(activity: Activity) {
    if (Settings.Global.getInt(activity.contentResolver, Settings.Global.AUTO_TIME, 1) == 1)
        return
    AlertDialog.Builder(activity)
        .setTitle("Nastavení času")
        .setMessage("Zařízení nemá zapnutý automatický čas ze sítě. Zapněte ho prosím v nastavení data a času.")
        .setPositiveButton("Nastavení", DateSettingsClickListener(activity))
        .show()
}
