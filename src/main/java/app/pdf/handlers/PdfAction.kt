package app.pdf.handlers

/**
 * What the PDF screen's toolbar and floating menu ask the screen to do: lock the view, turn it,
 * show the ETCS documents, reload, choose the default SPO day or tomorrow's, or nothing special.
 */
sealed class PdfAction

object LockToggled : PdfAction()

object OrientationToggled : PdfAction()

object ShowEtcsAction : PdfAction()

object ReloadAction : PdfAction()

object DefaultSpoChoice : PdfAction()

object TomorrowAction : PdfAction()

object OtherAction : PdfAction()
