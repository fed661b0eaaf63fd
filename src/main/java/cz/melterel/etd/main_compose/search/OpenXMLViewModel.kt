package cz.melterel.etd.main_compose.search

import androidx.lifecycle.ViewModel
import app.rensator.ISDownloadCallback
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.network.DownloadStatus

/**
 * Implements ISDownloadCallback; both callbacks accept their arguments and do nothing.
 */
class OpenXMLViewModel : ViewModel(), ISDownloadCallback {
    override fun onStatusChanged(status: DownloadStatus, errorMsg: String) {
    }

    override fun showFileCallback(file: FileXMLEntity) {
    }
}
