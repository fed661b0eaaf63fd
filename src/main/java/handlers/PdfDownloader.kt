package handlers

import app.pdf.handlers.PDFFileHelper
import app.pdf.handlers.searchFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The PDF timetable that a PDF screen opens: the file stored on the device under that exact name
 * (downloaded before by the search), or null when none is stored.
 */
class PdfDownloader(private val files: PDFFileHelper) {
    suspend fun getAndSaveInitialPdf(fileName: String): ByteArray? =
        withContext(Dispatchers.IO) { files.searchFile(fileName)?.file }
}
