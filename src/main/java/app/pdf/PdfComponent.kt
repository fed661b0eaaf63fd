package app.pdf

/**
 * The component of PDFActivity: the activity component implements it. The activity has no injected
 * members; ActivityInitAction checks that its component is this one.
 */
interface PdfComponent
