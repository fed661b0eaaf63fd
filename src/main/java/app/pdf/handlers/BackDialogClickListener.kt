/*
 * Runs the PDFActivity's back navigation on any dialog button click, then dismisses the dialog.
 */
package app.pdf.handlers

import android.content.DialogInterface
import cz.melterel.etd.pdfactivity.PDFActivity

class BackDialogClickListener(val activity: PDFActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.onBackPressed()
        dialog.dismiss()
    }
}
