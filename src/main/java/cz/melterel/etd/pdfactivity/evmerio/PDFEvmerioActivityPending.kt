package cz.melterel.etd.pdfactivity.evmerio

import androidx.compose.runtime.Composable
import app.callbacks.MultiActionCallback2
import app.pdf.toolbar.PdfToolbarContent
import app.pdf.toolbar.StateObserver
import app.ui.EvmerioPdfCallback
import handlers.PdfClickListener

/**
 * Lines of PDFEvmerioActivity moved aside unchanged until what they call is in the build; each goes
 * back to its place in PDFEvmerioActivity then. Out of the build.
 * - `showPdfContent` (the class body) and, in setupView, the PDF view's click listener and the FAB
 *   toolbar's content (`fabCompose`): the toolbar `app.pdf.toolbar.PdfToolbarContent` is a compiled
 *   Compose lambda over shrunk names whose items (SharedUtils.EtcsButton/MenuItem, the merged
 *   MultiActionCallback2 actions) exist nowhere, as do UiHelpers.ShowDialogToggle,
 *   handlers.PdfClickListener and the compose content kind 5 that setContent is handed.
 * - loadPdfFromIntent's check for `UnknownIntentPDFData`: no reader of the extras produces such
 *   data (IntentPDFData is a final data class; the reader throws for missing extras instead).
 * - setupView's pageState → StateObserver(0) (the current station text): nothing posts pageState,
 *   and the included loading_view binding (ProgressBinding) has no currentStationText.
 */
private class PDFEvmerioActivityPending(private val activity: PDFEvmerioActivity) {
    @Composable
    fun showPdfContent(
        nightModeEnabled: Boolean,
        isPdfView: Boolean,
        callbacks: MultiActionCallback2
    ) {
        UiHelpers.ShowDialogToggle {
            PdfToolbarContent(
                callbacks,
                isPdfView,
                this@PDFEvmerioActivity,
                nightModeEnabled
            )
        }
    }

    fun loadPdfFromIntent(pdfData: IntentPDFData) {
            if (pdfData is UnknownIntentPDFData) {
                throw IntentIllegalDataException("UnknownData")
            }
    }

    fun setupView() {
        binding.pdfView.setOnClickListener(PdfClickListener())

        val composeView = binding.fabCompose
        composeView.setContent(EvmerioPdfCallback(5, this))

        viewModel.pageState.observe(
            this,
            StateObserver(this, 0)
        )
    }
}
