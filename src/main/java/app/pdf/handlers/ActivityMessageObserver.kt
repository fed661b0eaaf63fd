/*
 * Routes LiveData updates to one of three screen actions picked by the variant passed at
 * construction. Variant 0 forwards a download status to the PDF screen helper, variant 1 shows or
 * hides the ride notification panel on the PDF screen, and every other variant opens or closes a
 * wait dialog on the main screen. The owner and the value are cast without checks, so each variant
 * must be registered with the matching activity and LiveData type, or onChanged throws.
 */
package app.pdf.handlers

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.map4.RideEvent
import app.map4.UiHeaderNotificationMessage
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.DownloadStatus
import cz.melterel.etd.pdfactivity.PDFActivity

class ActivityMessageObserver(
    private val owner: AppCompatActivity,
    private val variant: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (variant) {
            0 -> {
                (owner as PDFActivity).uiHelper.showDownloadStatus(value as DownloadStatus)
            }
            1 -> {
                val event = value as RideEvent?
                val activity = owner as PDFActivity
                // A null event means no message is pending. The panel is hidden and both texts are
                // blanked, so old text is not shown when the panel opens again.
                if (event == null) {
                    Logger.i("PDFActivity", "Close zob message panel")
                    activity.binding.notificationLayout.root.visibility = View.GONE
                    activity.binding.notificationLayout.messageText.text = ""
                    activity.binding.notificationLayout.buttonText.text = ""
                    return
                }
                // Other RideEvent subtypes leave the panel as it is.
                if (event is UiHeaderNotificationMessage) {
                    val rideMessage = event.msg
                    val buttonText = event.buttonText
                    Logger.i(
                        "PDFActivity",
                        "Displaying firebase message: $rideMessage btn text: $buttonText"
                    )
                    activity.binding.notificationLayout.root.visibility = View.VISIBLE
                    activity.binding.notificationLayout.messageText.text = rideMessage
                    activity.binding.notificationLayout.buttonText.text = buttonText
                }
            }
            else -> {
                val isVisible = value as Boolean?
                val activity = owner as MainActivity
                // A null value is ignored, and the dialog state stays unchanged.
                if (isVisible != null) {
                    if (isVisible) {
                        activity.logDebug("Displaying registration waitdialog")
                        // Any earlier dialog is dismissed first, so menuHelper only refers to the
                        // dialog currently shown.
                        activity.menuHelper?.dismiss()
                        activity.menuHelper = null
                        val builder = AlertDialog.Builder(activity)
                        val dialogView = activity.layoutInflater
                            .inflate(R.layout.dialog_open_train, null as ViewGroup?)
                        builder.setView(dialogView)
                        val dialog = builder.create()
                        activity.menuHelper = dialog
                        dialog.show()
                    } else {
                        activity.logDebug("Dismissing registration waitdialog")
                        activity.menuHelper?.let {
                            it.dismiss()
                            activity.menuHelper = null
                        }
                    }
                }
            }
        }
    }
}
