/*
 * Fetches the named file from the repository and parses it as a timetable. Its SPO entries are
 * then mapped to SpoRecord values that use referenceTime as their order. Null is returned when
 * parsing yields nothing or the entries are absent.
 */
package app.pdfdetail

import cz.melterel.etd.spo.model.toSPORecord
import spo.model.SpoRecord
import timetable.TimetableParser

class LoadSpoRecordsContinuation(
    private val dataSource: SpoDataContext,
    private val fileName: String,
    private val referenceTime: Long
) {
    suspend operator fun invoke(): ArrayList<SpoRecord>? {
        val fileEntity = dataSource.fileXmlRepository.getFileFromDatabaseWithChunks(fileName)
        val timetable = TimetableParser.fromFile(fileEntity?.file.toString()) ?: return null
        return timetable.spoRecords?.spoRecordList?.map {
            it.toSPORecord(order = referenceTime)
        }?.let { ArrayList(it) }
    }
}
