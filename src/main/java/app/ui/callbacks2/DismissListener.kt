package app.ui.callbacks2

import android.content.DialogInterface

/**
 * A dialog button that only closes its dialog ("Ne", "Konec"). kind is the merged listener's
 * case; every case here dismisses.
 */
class DismissListener(val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
