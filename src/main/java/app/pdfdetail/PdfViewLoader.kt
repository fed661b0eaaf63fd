/*
 * An update callback for a PDFView that decodes a Base64 PDF string and loads it from the first
 * page. Its settings are horizontal layout, swiping off, double-tap on and spacing 10. A listener
 * built from onReady and onFailure handles the load result.
 */
package app.pdfdetail

import android.util.Base64
import com.github.barteksc.pdfviewer.PDFView

internal class PdfViewLoader(
    private val contentPDF: String,
    private val enabled: Boolean,
    private val onReady: () -> Unit,
    private val onFailure: (Throwable?) -> Unit
) : (PDFView) -> Unit {
    override fun invoke(pdfView: PDFView) {
        // Reload only when the view does not already show this document
        if (pdfView.tag != contentPDF) {
            pdfView.fromBytes(Base64.decode(contentPDF, Base64.DEFAULT))
                .onLoad(PdfLoadListener(pdfView, onReady, onFailure))
                .enableAnnotationRendering(enabled)
                .swipeHorizontal(true)
                .enableSwipe(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .spacing(10)
                .load()
            // The tag lets repeated calls with the same string skip the check above. A different
            // string causes a full reload.
            pdfView.tag = contentPDF
        }
    }
}
