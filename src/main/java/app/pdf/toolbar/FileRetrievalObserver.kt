/*
 * Opens PDF bytes delivered to a lifecycle observer through the activity's UI helper, picking the
 * online or offline opener.
 */
package app.pdf.toolbar

import androidx.lifecycle.Observer

import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.pdfactivity.PDFActivityViewModel
import cz.melterel.etd.pdfactivity.evmerio.PDFEvmerioActivity

class FileRetrievalObserver(
    private val viewModel: PDFActivityViewModel,
    private val activity: PDFEvmerioActivity,
) : Observer<ByteArray> {

    override fun onChanged(data: ByteArray) {
        Logger.i(viewModel.logTag, "Retrieving file from viewModel")
        // Both branches pass the same start page and night-mode flag; only the online status from
        // the activity's view model picks the opener.
        if (activity.viewModel.isOnline) {
            activity.uiHelper.openFile(data, activity.viewModel.startPage, activity.getNightMode().isNightModeOn)
        } else {
            activity.uiHelper.openFileWOInternet(data, activity.viewModel.startPage, activity.getNightMode().isNightModeOn)
        }
    }
}
