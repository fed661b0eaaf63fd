package cz.melterel.etd.pdfactivity

import app.crossing.CrossingErrorHandler
import app.layout.ConstraintChangeHandler
import app.pa.ui.MultiClickListener
import app.pdf.handlers.PdfActivityHandler
import app.pdf.handlers.PdfActivityModelCollector
import app.pdf.handlers.PdfActivityStateCollector
import app.pdf.handlers.PdfCallbacks
import app.pdf.handlers.PdfDialogListener
import app.ui.callbacks2.CallbackDispatcher
import app.ui.callbacks2.DateActionClickListener

/**
 * Lines of PDFActivity moved aside unchanged until what they call is in the build; each goes back
 * to its place in PDFActivity (onCreate, setupObservers, the class body) then. Out of the build.
 * - The tablet's bottom Compose panel (onCreate's end): PdfContentWithForegroundBoxWrapper and
 *   the view model's drawsList/signsList/promptWriter view models exist nowhere.
 * - setupObservers' menu bar (DateActionClickListener 3, MultiClickListener
 *   5: activity_pdf has no menu bar; the dispatchers' other kinds reach screens not in the build),
 *   the SPO side panel collectors (PdfActivityStateCollector/
 *   ModelCollector: emptyFlowCopy, PDFUiEvent exist nowhere), pdfState/CallbackDispatcher 12 and
 *   ConstraintChangeHandler (the trainInfo that it observes exists nowhere),
 *   documentState's lastLine (PdfDialogListener 0, a brake report to open): nothing in the tree
 *   produces these values yet. (alert is the view model's errorMessage, observed in PDFActivity.)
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
		binding.menuBar.apply {
			dateButton.setOnClickListener(DateActionClickListener(3, this@PDFActivity))
			menuButton.setOnClickListener(MultiClickListener(5, this@PDFActivity))
		}
		lifecycleScope.launch(block = PdfActivityStateCollector(this, null))
		lifecycleScope.launch(block = PdfActivityModelCollector(this, null))
		pdfViewModel.pdfState.observe(this, Observer(CallbackDispatcher(12, this)))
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
		pdfViewModel.documentState.events.apply {
			lastLine.observe(this@PDFActivity, Observer(PdfActivityHandler(this@PDFActivity, 0)))
		}
}
