package app.pdf.handlers

import cz.melterel.etd.xmlttp.model.Repositories

/**
 * The stored timetable files (XML and its chunks, the XML dictionaries, the SVG images) and the
 * station ranges, as the XML and IS downloaders look them up before they fetch anything.
 */
class ApiRequestFactory(repositories: Repositories) {
    val fileRepository = repositories.fileXmlRepository
    val fileStore = repositories.imagesRepository
    val fileDictionaryRepository = repositories.xmlDictionaryRepository
    val stationLongRangeRepository = repositories.stationLongRangeRepository
    val stationLongAlertRangeRepository = repositories.stationLongAlertRangeRepository
    val logTag = "XMLActivityViewModel"

    /** Names are compared without their last two "_"-separated parts (version and time). */
    fun isSameFileName(name1: String, name2: String): Boolean =
        name1.substringBeforeLast("_").substringBeforeLast("_") == name2.substringBeforeLast("_").substringBeforeLast("_")

    suspend fun findNotEnrichedFile(fileName: String?) = FindNotEnrichedFile(fileName, this).run()

    suspend fun findSameFileName(fileName: String?) = FindSameFileName(fileName, this).run()

    suspend fun updateFileXml(entity: cz.melterel.etd.model.database.tables.FileXMLEntity) = UpdateFileXml(this, entity).run()

    suspend fun getAllSvgFiles() = loadSvgFiles()

    suspend fun loadSavedFiles() = loadSvgFiles()

    suspend fun loadImages() = loadSvgFiles()

    suspend fun loadAllStations() = LoadAllStations(this).run()

    suspend fun loadAllAlertStations() = LoadAllAlertStations(this).run()
}
