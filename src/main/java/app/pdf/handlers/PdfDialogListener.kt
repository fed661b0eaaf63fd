/*
 * Handles a callback value for the PDF screen and acts by the variant given at construction.
 * Variant 0 starts the activity built from OpenZobIntentData. Any other variant expects a Boolean
 * and, when it is true, shows a warning dialog unless the screen's intent data is missing or
 * already flagged as midnight.
 */
package app.pdf.handlers

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.pdfactivity.PDFActivity
import cz.melterel.etd.xmlttp.model.IntentPDFData
import app.evmerio.OpenZobIntentData
import app.trains.TrainDecoderHelpers
import app.ui.callbacks2.ClickHandler

class PdfDialogListener(
    private val activity: PDFActivity,
    private val variant: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (variant) {
            0 -> {
                activity.startActivity(
                    TrainDecoderHelpers.buildZobIntent(
                        activity,
                        arg as OpenZobIntentData,
                        false
                    )
                )
            }
            else -> {
                // A false value does nothing, and the value must not be null.
                if (arg as Boolean) {
                    val data: IntentPDFData? = activity.pdfViewModel.intentData
                    if (data != null && !data.isMidnight) {
                        val dialogView = LayoutInflater.from(activity)
                            .inflate(R.layout.dialog_midnight_warning, null as ViewGroup?)

                        // Built as not cancelable, so a back press or a tap outside does not close
                        // it.
                        val dialog = AlertDialog.Builder(activity)
                            .setView(dialogView)
                            .setCancelable(false)
                            .create()

                        // A transparent window background leaves only the inflated layout visible.
                        dialog.window?.setBackgroundDrawable(ColorDrawable(0))

                        // Both button ids must exist in the layout, because the !! lookups throw
                        // otherwise.
                        dialogView.findViewById<View>(R.id.btnUnderstood)!!
                            .setOnClickListener(ClickHandler(dialog, 2, activity))

                        dialogView.findViewById<View>(R.id.btn_show_dialog)!!
                            .setOnClickListener(TomorrowClickListener(dialog, activity))

                        dialog.show()
                    }
                }
            }
        }
    }
}
