package cz.melterel.etd.pdfactivity

import app.crossing.CrossingErrorHandler
import app.layout.ConstraintChangeHandler
import app.pdf.handlers.PdfActivityModelCollector
import app.pdf.handlers.PdfCallbacks

/**
 * Lines of PDFActivity that stay aside, out of the build: nothing in the first commit produces
 * what they show, and no class holds it.
 * - onCreate's end, the tablet's bottom Compose panel (composeBottom, the sw500dp layout's
 *   fabButton): PdfContentWithForegroundBoxWrapper and the view model's pdfFileLoadResource,
 *   scrollToPageNumber, drawsListViewModel, signsListViewModel, promptWriterViewModel and
 *   errorTypeEventChannel exist nowhere, and no first-commit line says what they draw or hold.
 * - setupObservers: PdfActivityModelCollector collects PDFUiEvents (DownloadSVG,
 *   ShowItemSelectedDialog, DisplaySvg, ShowError) from `eventFlow.flow`, which no first-commit
 *   line emits (the view model's eventFlow is a SharedFlow that nothing sends to), into four
 *   PDFActivity handlers that exist nowhere.
 * - setupObservers: the fragment container's ConstraintChangeHandler (PdfConstraintListener's
 *   constraint change, with a kind) observes trainInfo.showChooseVdDialog, which no class holds
 *   and no first-commit line sets.
 */
internal fun PDFActivity.onCreatePending() {
		binding.composeBottom?.setContent {
			PdfContentWithForegroundBoxWrapper(
				pdfFileLoadResource = pdfViewModel.pdfFileLoadResource,
				errorViewModel = pdfViewModel,
				scrollToPageNumber = pdfViewModel.scrollToPageNumber,
				drawsListViewModel = pdfViewModel.drawsListViewModel,
				signsListViewModel = pdfViewModel.signsListViewModel,
				promptWriterViewModel = pdfViewModel.promptWriterViewModel,
				isVisible = mutableStateOf(true),
				emitEvent = pdfViewModel.errorTypeEventChannel::trySend
			)
		}
}

internal fun PDFActivity.setupObserversPending() {
		lifecycleScope.launch(block = PdfActivityModelCollector(this, null))
		val seekbarContainer2 = binding.root.findViewById<ConstraintLayout>(R.id.linearLayout3)
		// The choose-VD observer is registered only when the layout has the fragment container;
		// its view id is passed to the handler.
		binding.fragmentContainer?.id?.let { trainDetailLoadBtnId ->
			pdfViewModel.trainInfo.showChooseVdDialog.observe(
				this, Observer(
					ConstraintChangeHandler(
						this,
						seekbarContainer2,
						trainDetailLoadBtnId,
						2
					)
				)
			)
		}
}
