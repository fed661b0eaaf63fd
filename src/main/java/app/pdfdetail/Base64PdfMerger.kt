/*
 * Decodes a list of Base64 PDFs, merges them with PDFBox in list order and writes the merged file,
 * encoded as Base64 again, into the given Compose state. The work blocks the calling thread, which
 * is why PdfMergeLauncher runs it on the IO dispatcher.
 */
package app.pdfdetail

import android.content.Context
import android.util.Base64
import androidx.compose.runtime.MutableState
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.multipdf.PDFMergerUtility as PdfMerger
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

class Base64PdfMerger(
    private val base64PdfList: List<String>,
    private val context: Context,
    private val result: MutableState<String?>
) {

    fun merge() {
        // Convert each Base64 string to an InputStream and add it to the merger
        PDFBoxResourceLoader.init(context.applicationContext)
        val outputStream = ByteArrayOutputStream()

        val mergedPdfBase64 = try {
            PdfMerger()
                .run {
                    for (base64Pdf in base64PdfList) {
                        addSource(ByteArrayInputStream(Base64.decode(base64Pdf, Base64.DEFAULT)))
                    }

                    destinationStream = outputStream

                    mergeDocuments()

                    // Base64.DEFAULT puts line breaks into the encoded text.
                    Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
                }
        } catch (e: Exception) {
            // The exception is rethrown after it is printed, so result is not changed and keeps
            // its earlier value.
            e.printStackTrace()
            throw e
        } finally {
            outputStream.close()
        }
        // This is reached only when the merge succeeds, after the output buffer has been closed.
        result.value = mergedPdfBase64

    }
}
