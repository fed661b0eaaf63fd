package cz.melterel.etd.pdfactivity.evmerio

/**
 * A line of PDFEvmerioActivity.loadPdfFromIntent that stays aside, out of the build: the check for
 * `UnknownIntentPDFData`, a subclass of IntentPDFData, which the first commit gives as a final data
 * class (nothing can extend it, so the check can't compile), and no reader of the extras produces
 * unknown data (readIntentPdfData throws MissingDataException for missing extras instead).
 */
private class PDFEvmerioActivityPending(private val activity: PDFEvmerioActivity) {
    fun loadPdfFromIntent(pdfData: IntentPDFData) {
            if (pdfData is UnknownIntentPDFData) {
                throw IntentIllegalDataException("UnknownData")
            }
    }
}
