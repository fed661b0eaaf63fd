package cz.melterel.etd.pdfactivity

import androidx.lifecycle.MutableLiveData
import app.evmerio.ScreenLiveDataHolder

/**
 * The PDF screen's document state. Its events: [Events.changedPdfDocument] is true once a
 * document (the PDF timetable) is shown; the screen then shows the train's SPO side panel beside
 * it where its layout has room (ResultDispatcher kind 12). [Events.lastLine] is the brake report
 * (OpenZobIntentData) that the train documents of [trainDocs] name to open.
 */
class PdfDocumentState(trainDocs: ScreenLiveDataHolder) {
    val events = Events(trainDocs)

    class Events(trainDocs: ScreenLiveDataHolder) {
        val changedPdfDocument = MutableLiveData<Boolean>()
        val lastLine = trainDocs.dateQueue
    }
}
