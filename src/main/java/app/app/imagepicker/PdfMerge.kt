package app.imagepicker

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.pdfdetail.Base64PdfMerger
import cz.melterel.etd.model.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The SPO PDFs of [list] (Base64) merged into one document (Base64), in list order, off the main
 * thread; null when they cannot be merged.
 */
suspend fun mergePdfContents(context: Context, list: List<String>): String? = withContext(Dispatchers.IO) {
    val result = mutableStateOf<String?>(null)
    try {
        Base64PdfMerger(list, context, result).merge()
    } catch (e: Exception) {
        Logger.e("PDFSelectionDialog", "merging ${list.size} PDFs failed: ${e.message}")
    }
    result.value
}
