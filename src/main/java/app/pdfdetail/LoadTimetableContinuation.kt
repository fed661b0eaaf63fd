/*
 * Fetches the named file from the repository and parses it into an ETDTimetable. Null is returned
 * when the parser yields nothing, and the call must run inside a coroutine.
 */
package app.pdfdetail

import cz.melterel.etd.xmlttp.model.ETDTimetable
import timetable.TimetableParser

class LoadTimetableContinuation(
    private val dataSource: SpoDataContext,
    private val fileName: String,
) {
    suspend operator fun invoke(): ETDTimetable? {
        val fileEntity = dataSource.fileXmlRepository.getFileFromDatabaseWithChunks(fileName)
        return TimetableParser.fromFile(fileEntity?.file.toString()) ?: return null
    }
}
