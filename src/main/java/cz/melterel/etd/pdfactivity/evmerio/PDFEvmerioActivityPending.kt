package cz.melterel.etd.pdfactivity.evmerio

import app.pdf.toolbar.StateObserver
import handlers.PdfClickListener

/**
 * Lines of PDFEvmerioActivity moved aside unchanged until what they call is in the build; each goes
 * back to its place in PDFEvmerioActivity then. Out of the build.
 * - in setupView, the PDF view's click listener: handlers.PdfClickListener exists nowhere.
 * - loadPdfFromIntent's check for `UnknownIntentPDFData`: no reader of the extras produces such
 *   data (IntentPDFData is a final data class; the reader throws for missing extras instead).
 * - setupView's pageState → StateObserver(0) (the current station text): nothing posts pageState,
 *   and the included loading_view binding (ProgressBinding) has no currentStationText.
 */
private class PDFEvmerioActivityPending(private val activity: PDFEvmerioActivity) {
    fun loadPdfFromIntent(pdfData: IntentPDFData) {
            if (pdfData is UnknownIntentPDFData) {
                throw IntentIllegalDataException("UnknownData")
            }
    }

    fun setupView() {
        binding.pdfView.setOnClickListener(PdfClickListener())

        viewModel.pageState.observe(
            this,
            StateObserver(this, 0)
        )
    }
}
