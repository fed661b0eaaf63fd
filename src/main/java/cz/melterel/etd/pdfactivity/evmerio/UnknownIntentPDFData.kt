package cz.melterel.etd.pdfactivity.evmerio

/**
 * Intent data of a PDF that could not be identified; loadPdfFromIntent refuses it. IntentPDFData is a
 * final data class and the intent reader throws MissingDataException for missing extras, so no value
 * of this type reaches the check today.
 */
class UnknownIntentPDFData
