package app.pdfdetail

import cz.melterel.etd.xmlttp.model.ETDTimetable
import xml.AssetHolder

class LoadTimetableContinuation(
    private val dataSource: SpoDataContext,
    private val fileName: String,
) {
    suspend operator fun invoke(): ETDTimetable? {
        val fileEntity = dataSource.repository.getFileFromDatabaseWithChunks(fileName)
        // With no file entity, the parser receives the text "null". Any null parse result is
        // returned as null.
        return AssetHolder.parseTimetable(fileEntity?.file.toString()) ?: return null
    }
}
