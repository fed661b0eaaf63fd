package app.imagepicker

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.pdfdetail.PdfMergeLauncher
import cz.melterel.etd.model.logger.Logger

/**
 * The SPO PDFs of [list] (Base64) merged into one document (Base64), in list order, off the main
 * thread (PdfMergeLauncher); null when they cannot be merged.
 */
suspend fun mergePdfContents(context: Context, list: List<String>): String? {
    val result = mutableStateOf<String?>(null)
    try {
        PdfMergeLauncher(list, context, result).run()
    } catch (e: Exception) {
        Logger.e("PDFSelectionDialog", "merging ${list.size} PDFs failed: ${e.message}")
    }
    return result.value
}
