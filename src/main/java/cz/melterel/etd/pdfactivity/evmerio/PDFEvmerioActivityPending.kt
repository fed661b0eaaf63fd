package cz.melterel.etd.pdfactivity.evmerio

import handlers.PdfClickListener

/**
 * Lines of PDFEvmerioActivity moved aside unchanged until what they call is in the build; each goes
 * back to its place in PDFEvmerioActivity then. Out of the build.
 * - in setupView, the PDF view's click listener: handlers.PdfClickListener exists nowhere.
 * - loadPdfFromIntent's check for `UnknownIntentPDFData`: no reader of the extras produces such
 *   data (IntentPDFData is a final data class; the reader throws for missing extras instead).
 */
private class PDFEvmerioActivityPending(private val activity: PDFEvmerioActivity) {
    fun loadPdfFromIntent(pdfData: IntentPDFData) {
            if (pdfData is UnknownIntentPDFData) {
                throw IntentIllegalDataException("UnknownData")
            }
    }

    fun setupView() {
        binding.pdfView.setOnClickListener(PdfClickListener())
    }
}
