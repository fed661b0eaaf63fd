package cz.melterel.etd.pdfactivity

/** A one-off event of the PDF screen's SPO part, handed from its view model to the screen. */
sealed interface SpoUiEvent
