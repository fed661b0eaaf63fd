package cz.melterel.etd.main_compose.search

import androidx.lifecycle.ViewModel
import app.rensator.ISDownloadCallback
import cz.melterel.etd.model.database.tables.FileSvgEntity
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.database.tables.FileXmlDictionary
import cz.melterel.etd.model.database.tables.StationLongAlertRange
import cz.melterel.etd.model.database.tables.StationLongRange
import cz.melterel.etd.model.network.DownloadStatus
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The Compose search screen's IS timetable download callback (the DI graph hands it to the
 * ISModelController it builds beside it): it keeps what the download reports for the timetable
 * that opens from the screen.
 */
class OpenXMLViewModel : ViewModel(), ISDownloadCallback {
    /** The stored timetable file, once the download has it. */
    val file = MutableStateFlow<FileXMLEntity?>(null)

    /** The download's state and its error text ("" while there is none). */
    val status = MutableStateFlow<DownloadStatus?>(null)
    val errorMessage = MutableStateFlow("")

    var svgImages: List<FileSvgEntity> = emptyList()
    var dictionary: FileXmlDictionary? = null
    var stationRanges: List<StationLongRange> = emptyList()
    var stationAlertRanges: List<StationLongAlertRange> = emptyList()

    override fun onStatusChanged(status: DownloadStatus, errorMsg: String) {
        this.status.value = status
        errorMessage.value = errorMsg
    }

    override fun showFileCallback(file: FileXMLEntity) {
        this.file.value = file
    }

    override fun setImages(images: List<FileSvgEntity>) {
        svgImages = images
    }

    override fun setXmlDictionary(dictionary: FileXmlDictionary) {
        this.dictionary = dictionary
    }

    override fun stationLongRangeList(list: List<StationLongRange>) {
        stationRanges = list
    }

    override fun stationRangeList(list: List<StationLongAlertRange>) {
        stationAlertRanges = list
    }
}
