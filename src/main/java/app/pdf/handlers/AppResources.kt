package app.pdf.handlers

import androidx.lifecycle.asFlow
import cz.melterel.etd.pdfactivity.PDFActivity
import kotlinx.coroutines.flow.first

/**
 * Takes whether the train has no SPO documents at all (SPOTrainPDFActivityViewModel.emptyState):
 * with none, PDFActivity's SPO side panel, which opens with the shown timetable, closes once the
 * timetable is shown, and the timetable takes the screen's width again.
 */
class AppResources(private val activity: PDFActivity) : kotlinx.coroutines.flow.FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) return
        activity.pdfViewModel.documentState.events.changedPdfDocument.asFlow().first { it }
        activity.sheetHelper?.setMapVisible(false)
    }
}
