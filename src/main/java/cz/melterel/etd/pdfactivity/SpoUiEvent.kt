package cz.melterel.etd.pdfactivity

/** A one-off event of the PDF screen, handed from its view model to the screen: PDFUiEvent. */
typealias SpoUiEvent = app.pdf.handlers.PDFUiEvent
