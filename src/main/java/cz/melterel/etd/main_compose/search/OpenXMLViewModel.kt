package cz.melterel.etd.main_compose.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.evmerio.TrainInfo
import app.rensator.ISDownloadCallback
import cz.melterel.etd.model.database.tables.FileSvgEntity
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.database.tables.FileXmlDictionary
import cz.melterel.etd.model.database.tables.StationLongAlertRange
import cz.melterel.etd.model.database.tables.StationLongRange
import cz.melterel.etd.model.network.DownloadStatus
import cz.melterel.etd.model.network.ISModelController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The Compose search screen's IS timetable download callback (the DI graph hands it to the
 * ISModelController it builds beside it): it keeps what the download reports for the timetable
 * that opens from the screen.
 */
class OpenXMLViewModel : ViewModel(), ISDownloadCallback {
    /** The IS download that reports here (set by the DI graph, which builds it with this model). */
    lateinit var controller: ISModelController

    /** The train whose files [download] fetches; its file name is set once they are stored. */
    var train: TrainInfo? = null

    /** Downloads [train]'s timetable files from the IS, as MainActivity's path does before it opens the timetable. */
    fun download(train: TrainInfo) {
        this.train = train
        file.value = null
        viewModelScope.launch {
            try {
                controller.downloadFilesForTrain(train)
            } catch (e: Exception) {
                onStatusChanged(DownloadStatus.NOT_FOUND, e.message ?: "")
            }
        }
    }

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
