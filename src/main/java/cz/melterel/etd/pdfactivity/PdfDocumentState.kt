package cz.melterel.etd.pdfactivity

import androidx.lifecycle.MutableLiveData

/**
 * The PDF screen's document state. Its events: [Events.changedPdfDocument] is true once a
 * document (the PDF timetable) is shown; the screen then shows the train's SPO side panel beside
 * it where its layout has room (ResultDispatcher kind 12).
 */
class PdfDocumentState {
    val events = Events()

    class Events {
        val changedPdfDocument = MutableLiveData<Boolean>()
    }
}
