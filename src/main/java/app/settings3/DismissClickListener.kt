package app.settings3

import android.content.DialogInterface

/** A dialog button that only closes its dialog (kind 0, the settings screen's message). */
class DismissClickListener(val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
