package app.pdfdipos

/**
 * Injector of PDFEvmerioActivity: the activity component that its context callback
 * (app.ui.EvmerioPdfCallback) resolves.
 */
interface PdfToolbarComponent
