package app.rensator

import cz.melterel.etd.model.database.tables.FileSvgEntity
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.database.tables.FileXmlDictionary
import cz.melterel.etd.model.database.tables.StationLongAlertRange
import cz.melterel.etd.model.database.tables.StationLongRange
import cz.melterel.etd.model.network.DownloadStatus

/**
 * Told by the IS timetable download (ISModelController) how the download goes and which stored
 * XML file to show once it is there, with the images, dictionary and station ranges it needs.
 */
interface ISDownloadCallback {
    fun onStatusChanged(status: DownloadStatus, errorMsg: String)

    fun showFileCallback(file: FileXMLEntity)

    fun setImages(images: List<FileSvgEntity>)

    fun setXmlDictionary(dictionary: FileXmlDictionary)

    fun stationLongRangeList(list: List<StationLongRange>)

    fun stationRangeList(list: List<StationLongAlertRange>)
}
