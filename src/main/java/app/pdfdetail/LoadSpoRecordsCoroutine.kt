/*
 * Parses a stored timetable file and keeps its SPO records on the shared context. It returns them
 * filtered by filter, time and context.strict. If the parse fails it returns null and leaves the
 * context unchanged.
 */
package app.pdfdetail

import spo.model.FilterType
import timetable.TimetableParser
import spo.model.SpoRecord

internal class LoadSpoRecordsCoroutine(
    private val context: SpoDataContext,
    private val fileName: String,
    private val filter: FilterType,
    private val time: Long
) {
    suspend fun load(): List<SpoRecord>? {
        val fileData = context.fileXmlRepository.getFileFromDatabaseWithChunks(fileName)
        val sjrData = TimetableParser.fromFile(fileData?.file.toString())
            ?: return null
        context.spoRecords = sjrData.spoRecords
        return context.spoRecords?.getSPORecords(filter, time, context.strict)
    }
}
