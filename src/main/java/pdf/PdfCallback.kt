package pdf

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.pdfactivity.etcs.PDFETCSActivity

/**
 * A PDF view's load-complete listener; [kind] names the viewer. Kind 8 (MultiplexedCallback kind 8):
 * the ETCS document viewer (PDFETCSActivity) has its document drawn.
 */
class PdfCallback(private val kind: Int, private val target: Any?) : OnLoadCompleteListener {
    override fun loadComplete(nbPages: Int) {
        Logger.i("PDFETCS", "PDF loaded ($kind): $nbPages pages")
        (target as PDFETCSActivity).reportFullyDrawn()
    }
}
