package app.pdf.handlers

import cz.melterel.etd.pdfactivity.PDFActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes whether the train has no SPO documents at all (SPOTrainPDFActivityViewModel.emptyState):
 * with none, PDFActivity's SPO side panel closes and the timetable takes the screen's width again.
 */
class AppResources(private val activity: PDFActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) activity.sheetHelper?.setMapVisible(false)
    }
}
