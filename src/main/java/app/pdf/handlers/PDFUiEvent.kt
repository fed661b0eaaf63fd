package app.pdf.handlers

/**
 * The PDF timetable screen's one-off events (PDFActivityViewModel.eventFlow), each handled once by
 * PDFActivity (collectModel). The tablet's bottom panel sends them (errorTypeEventChannel).
 */
sealed interface PDFUiEvent {
    /** The screen's timetable is to be downloaded from the server (PDFActivity.downloadFile). */
    data object DownloadSVG : PDFUiEvent

    /** The train's documents to choose from: the VD chooser (PDFActivity.showListDialog). */
    data object ShowItemSelectedDialog : PDFUiEvent

    /** The shown timetable is drawn again from [page] (PDFActivity.drawCurrentFile). */
    data class DisplaySvg(val page: Int) : PDFUiEvent

    /** [message] stands in the screen's error line (PDFActivity.showError). */
    data class ShowError(val message: String) : PDFUiEvent
}
