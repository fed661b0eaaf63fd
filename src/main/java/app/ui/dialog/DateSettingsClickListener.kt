/*
 * Dismisses the dialog on any button press, then opens the system date settings screen using the
 * listener's stored context.
 */
package app.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

class DateSettingsClickListener(private val context: Context) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
        context.startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
    }
}
