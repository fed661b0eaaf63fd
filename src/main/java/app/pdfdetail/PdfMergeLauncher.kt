/*
 * Runs the blocking Base64 PDF merge on the IO dispatcher so callers suspend instead of blocking.
 * Any merge exception propagates out of run.
 */
package app.pdfdetail

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PdfMergeLauncher(
    private val base64Pdfs: List<String>,
    private val context: Context,
    private val result: MutableState<String?>
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            Base64PdfMerger(base64Pdfs, context, result).merge()
        }
    }
}
