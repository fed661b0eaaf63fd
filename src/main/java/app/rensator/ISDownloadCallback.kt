package app.rensator

import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.network.DownloadStatus

/**
 * Told by the IS timetable download (ISModelController) how the download goes and which stored
 * XML file to show once it is there.
 */
interface ISDownloadCallback {
    fun onStatusChanged(status: DownloadStatus, errorMsg: String)

    fun showFileCallback(file: FileXMLEntity)
}
