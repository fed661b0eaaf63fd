/*
 * Routes each event from the view model's event flow to the matching activity method; the call
 * suspends while the flow keeps emitting.
 */
package app.pdf.handlers

import cz.melterel.etd.pdfactivity.PDFActivity

internal suspend fun collectModel(activity: PDFActivity) {
    activity.pdfViewModel.eventFlow.collect {
        when (it) {
            is PDFUiEvent.DownloadSVG -> activity.downloadFile(it)
            is PDFUiEvent.ShowItemSelectedDialog -> activity.showListDialog(it)
            is PDFUiEvent.DisplaySvg -> activity.drawCurrentFile(it)
            is PDFUiEvent.ShowError -> activity.showError(it)
        }
    }
}
