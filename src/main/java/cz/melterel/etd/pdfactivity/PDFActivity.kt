/*
 * Opens a timetable document from intent extras and wires its screen to several activity-scoped
 * view models. onCreate reads the extras, starts the line fetch and the download, registers
 * observers that route view model LiveData and flows into handler objects, then loads the file
 * from storage. Any exception on that path shows a toast and finishes the activity. setupObservers
 * must run before loadFile, because it creates uiHelper, which loadFile's error branch uses. Two
 * Compose hosts, one of them optional, draw the document area and the toolbar toggle, and the
 * handlers near the end answer PDFUiEvent values.
 */
package cz.melterel.etd.pdfactivity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import cz.melterel.etd.common.sporeads.SPOReadViewModel
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.DownloadStatus
import cz.melterel.etd.model.network2.requests.FileRequestHv
import cz.melterel.etd.pdfactivity.spo.SPOTrainPDFActivityViewModel
import cz.melterel.etd.xmlttp.model.IntentPDFData
import app.crossing.ChooseVdDialog
import app.databinding.FragmentPdfBinding
import exceptions.MissingDataException
import app.nightmode.ui.NightModeManager
import app.pdf.handlers.ActivityMessageObserver
import app.pdf.handlers.ActivityObserver
import app.pdf.handlers.ActivityStatusObserver
import app.pdf.handlers.DetailObserver
import app.pdf.handlers.PdfFilterLambda
import app.pdf.handlers.BackDialogClickListener
import app.ui.callbacks2.DialogClickListener
import app.ui.callbacks2.CallbackDispatcher
import app.ui.callbacks2.DateActionClickListener
import app.pa.ui.MultiClickListener
import app.pdf.handlers.collectState
import app.pdf.handlers.collectModel
import app.pdf.handlers.PDFUiEvent
import app.layout.ConstraintChangeHandler
import app.pdf.handlers.PdfDialogListener as PdfActivityHandler
import app.pdf.handlers.PdfFileLoadObserver
import app.pdf.handlers.PdfConstraintListener
import app.pdf.handlers.PdfStateObserver
import app.pdf.IncludedLayouts
import app.stations.IntentListener
import spo.model.FilterType
import app.ui.NightModeHost
import app.ui.ScopedViewModel
import app.ui.callbacks2.DisplaySize
import app.vv.ui.VVResourceHolder
import app.ui.callbacks2.ResultDispatcher
import app.window.WindowConfig
import app.theme.PdfTheme
import app.tasks3.UiHelpers
import app.ui.callbacks2.CallbackAdapter
import app.inject.InjectableActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PDFActivity : InjectableActivity(5), NightModeHost, IntentListener, app.crossing.EtcsChooserListener {
	private lateinit var activityStateObserver: PdfStateObserver
	/**
	 * Obtained through viewModels(), so each is created lazily on first access and scoped to this
	 * activity, outliving a configuration change. onCreate touches them only after super.onCreate.
	 */
	val commonViewModel : ScopedViewModel by viewModels()
	val pdfViewModel: PDFActivityViewModel by viewModels()
	val trainViewModel: SPOTrainPDFActivityViewModel by viewModels()
	private val spoReadViewModel: SPOReadViewModel by viewModels()
	lateinit var binding: FragmentPdfBinding
	lateinit var nightMode: NightModeManager
	/**
	 * A snapshot of the night mode state taken once in onCreate. Later changes to
	 * nightMode.isNightModeOn are not reflected here.
	 */
	var nightModeEnabled = false
	val logTag = "PDFActivity"

	init {
		// The activity's component is checked once its context is available.
		addOnContextAvailableListener(app.ui.ActivityInitAction(this, 1))
	}
	var sheetHelper: VVResourceHolder? = null
	lateinit var uiHelper: IncludedLayouts


	/**
	 * Reads the PDF data from the intent extras and passes the filter type to the train view model.
	 * @throws MissingDataException
	 */
	private fun readIntentData(): IntentPDFData {
		// A missing extras bundle throws MissingDataException, which onCreate catches to show a
		// toast and finish.
		val intent = intent.extras ?: throw MissingDataException("Intent is null")
		val intentFilterType = this.intent.getStringExtra("FILTER_TYPE")
		// A missing FILTER_TYPE extra gives FilterType.NONE. A name that matches no constant makes
		// valueOf throw IllegalArgumentException, which lands in onCreate's general catch.
		val filterType = intentFilterType?.let { FilterType.valueOf(it) } ?: FilterType.NONE
		Logger.i(logTag, "Receiving: $filterType")
		// The filter type reaches the train view model before the PDF data is read, so it is
		// already set even if readIntentPdfData then throws.
		trainViewModel.setFilterType(filterType)
		return readIntentPdfData(intent)
	}

	override fun onCreate(savedInstanceState: Bundle?) {

		// The night mode is resolved and applied to AppCompatDelegate before super.onCreate, so
		// the activity is created in that mode from the start.
		NightModeManager(this).also { nightMode = it }
		nightModeEnabled = nightMode.isNightModeOn

		Logger.i(
			logTag,
			"Setting AppCompatDeleget : " + nightMode.currentMode.toString()
		)
		AppCompatDelegate.setDefaultNightMode(nightMode.currentMode)
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_pdf)
		Logger.i(logTag, "Starting pdf Activity")
		nightMode.checkAutoSwitch()
		WindowConfig.configure(this)
		binding = DataBindingUtil.setContentView(this, R.layout.activity_pdf)
		// Setting the lifecycle owner lets LiveData bound in the layout update the views.
		binding.lifecycleOwner = this
		// Only some layout variants have this container. Without it sheetHelper stays
		// null: the screen has no SPO side panel.
		binding.fragmentContainer?.let {
			sheetHelper =
				VVResourceHolder(binding.guideline, it, supportFragmentManager)
		}

		try {
			val data = readIntentData()
			// From API 33 the typed getParcelableExtra is used; older releases use the deprecated
			// form and a cast. A missing extra yields null, which is passed on unchanged to
			// fetchLines and startDownload.
			val remoteFileRequestHv = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra("hv_file_request", FileRequestHv::class.java) else {
				@Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>("hv_file_request") as FileRequestHv?
			}

			pdfViewModel.fetchLines(remoteFileRequestHv)
			trainViewModel.searchText = data.trIdent
			// The second argument is the negation of isOffline, so for offline data it is false.
			trainViewModel.startDownload(data.ttpRequestFilePart, !data.isOffline, remoteFileRequestHv)
			// setupObservers must come before loadFile, because it creates uiHelper, which
			// loadFile's MissingDataException branch reads.
			setupObservers(
				data
			)
			loadFile(data)
			// Only devices whose display size is NORMAL are locked to landscape, following the
			// sensor between the two landscape directions.
			if (devicesettings.getDisplaySize(this) == DisplaySize.NORMAL) {
				requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
			}
		} catch (e: MissingDataException) {
			Toast.makeText(
				this,
				"Chyba při otevírání PDF",
				Toast.LENGTH_LONG
			).show()
			finish()
		} catch (e: Exception) {
			// Any other failure ends the activity the same way, for example an unknown filter type
			// name or a missing linearLayout3 view in setupObservers.
			Toast.makeText(
				this,
				"Chyba při otevírání PDF",
				Toast.LENGTH_LONG
			).show()
			finish()
		}
		// Registered on the lifecycle so the observer receives this activity's lifecycle events
		// together with pdfViewModel.
		activityStateObserver = PdfStateObserver(pdfViewModel)
		lifecycle.addObserver(activityStateObserver)
		Logger.i(logTag, "created")
		// composeBottom exists only in some layout variants; without it no document content is
		// composed here. Errors are emitted with trySend, which does not suspend and instead
		// reports a full or closed channel through its result.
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
		binding.composeTop.setContent {
			val state by commonViewModel.state.observeAsState()
			// etcsHelper is null when ETCS is not allowed; until its status is known the session counts as active
			val etcsActive = pdfViewModel.etcsHelper?.statusLiveData?.observeAsState(true)
			UiHelpers.ShowDialogToggle(
				state,
				modifier = Modifier,
				locked = pdfViewModel.isProcessing.observeAsState(false).value,
				etcsHidden = etcsActive?.value != false,
				onFabClick = remember(pdfViewModel) {
					// remember keyed on pdfViewModel keeps one CallbackAdapter across
					// recompositions until the view model instance changes.
					CallbackAdapter(8, this)
				}
			) { showFooter, showHeader, filterType, lastTrainDrawOverBackground, onFabClick ->
				PdfFilterLambda(this@PDFActivity, showHeader, showFooter, filterType, lastTrainDrawOverBackground, onFabClick)()
			}
		}
		// toolbarVisible is a one-shot flag on the view model. When it is set, the document jumps
		// to its first page and the flag is cleared, so a later onCreate with the same view model
		// does not jump again.
		if ((pdfViewModel).toolbarVisible) {
			pdfViewModel.pageNavigator.goToPage(0)
			pdfViewModel.toolbarVisible = false
		}
	}

	@Composable
	fun showContent(
		showHeader: Boolean,
		showFooter: Boolean,
		filterType: FilterType,
		lastTrainDrawOverBackground: Boolean,
		onFabClick: (Any) -> Unit
	) {
		// Wraps the content in PdfTheme(0) and passes onFabClick through as the content's click
		// handler. showHeader and showFooter decide whether the draws panel and the bottom bar
		// appear.
		PdfTheme(0) {
			PdfContentWithRecentContainerWrapper(
				modifier = Modifier,
				onClick = onFabClick,
				filterType = filterType,
				showOverLastDrawMap = lastTrainDrawOverBackground,
				showDrawsPanel = showHeader,
				showBottomAppBar = showFooter
			)
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// Clearing the manager's context drops its reference to this destroyed activity.
		nightMode.context = null
		Logger.i(logTag, "onDestroy invoked")
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == android.R.id.home) {

			// Only the home button asks for confirmation. Ano hands over to
			// BackDialogClickListener, while Ne just closes the dialog.
			val builder = AlertDialog.Builder(this)
			builder.setMessage("Ukončit?")
				.setPositiveButton("Ano", BackDialogClickListener(this))
			builder.setNegativeButton("Ne") { dialog: DialogInterface?, which: Int -> }
			val dialog = builder.create()
			dialog.show()
		}
		// true is returned for every item, so the framework treats each selection as handled,
		// including ones this method ignores.
		return true
	}

	override fun onRestart() {
		super.onRestart()
		Logger.i(logTag, "onRestart invoked")
	}

	override fun onResume() {
		super.onResume()
		Logger.i(logTag, "onResume invoked")
	}

	override fun onStart() {
		super.onStart()
		Logger.i(logTag, "onStart invoked")
	}

	override fun onStop() {
		super.onStop()
		Logger.i(logTag, "onStop invoked")
		Logger.i(logTag, "Sending broadcast scanner")
	}

	override fun recreateWithNightMode() {
		Logger.i(logTag, "recreating Activity")
		// Recreation is requested first, and the manager's current mode is then set as the
		// app-wide default.
		recreate()
		Logger.i(logTag, "Setting AppCompatDeleget : " + nightMode.currentMode)
		AppCompatDelegate.setDefaultNightMode(nightMode.currentMode)
	}

	/**
	 * Loads the PDF file described by the intent data.
	 */
	fun loadFile(intentPDFData: IntentPDFData) {
		try {
			Log.d(logTag, "intent data: $intentPDFData ")
			val filename = intentPDFData.filename
			val paIdent = intentPDFData.paIdent
			Logger.i(logTag, "Getting file from storage")
			// The file name and paIdent come from the intent data. A MissingDataException here
			// shows NOT_FOUND and a retry hint instead of ending the activity.
			pdfViewModel.getFileFromStorage(filename, paIdent)
		} catch (e: MissingDataException) {
			uiHelper.showDownloadStatus(DownloadStatus.NOT_FOUND)
			// uiHelper.binding is cast back to FragmentPdfBinding to reach messageText.
			val layoutBinding = uiHelper.binding as FragmentPdfBinding
			layoutBinding.messageText.visibility = View.VISIBLE
			layoutBinding.messageText.text = "Nepodařilo se získat data k načtení souboru. Prosím opakujte vyhledání vlaku"
		}
	}

	/**
	 * Keeps the screen on, creates the UI helper and registers click listeners and observers.
	 */
	fun setupObservers(intentData: IntentPDFData) {
		// FLAG_KEEP_SCREEN_ON keeps the display awake while this window is visible.
		this@PDFActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
		// The view model gets the intent data before IncludedLayouts is built from it and the
		// binding.
		pdfViewModel.handleIntentData(intentData)
		uiHelper = IncludedLayouts( binding, pdfViewModel, this)
		binding.menuBar.apply {
			dialogButton.setOnClickListener(DialogClickListener(2, this@PDFActivity))
			dateButton.setOnClickListener(DateActionClickListener(3, this@PDFActivity))
			menuButton.setOnClickListener(MultiClickListener(5, this@PDFActivity))
		}
		// LiveData observers registered with this activity as owner get values only while it is at
		// least started, and they are removed automatically when it is destroyed.
		commonViewModel.state.observe(this, Observer(PdfActivityHandler(this, 1)))
		// Both collectors run in lifecycleScope and are cancelled when the activity is destroyed.
		lifecycleScope.launch { collectState(this@PDFActivity) }
		lifecycleScope.launch { collectModel(this@PDFActivity) }
		pdfViewModel.pdfState.observe(this, Observer(CallbackDispatcher(12, this)))
		// The !! throws if the layout has no linearLayout3, and onCreate's general catch then
		// finishes the activity.
		val seekbarContainer2 = binding.root.findViewById<ConstraintLayout>(R.id.linearLayout3)!!
		// The VD chooser observer is registered only when the layout has fragmentContainer. Its id
		// is handed to ConstraintChangeHandler along with the seekbar container.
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
		val trLoadingIndicatorId = binding.toolbarLayout.root.id
		// Loading state changes go to PdfConstraintListener with the same container and the
		// toolbar root's id.
		pdfViewModel.loadingState.isLoading.observe(
			this,
			Observer(PdfConstraintListener(this, seekbarContainer2, trLoadingIndicatorId))
		)
		pdfViewModel.viewEvents.observe(this, PdfFileLoadObserver(pdfViewModel, this))
		pdfViewModel.downloadStatus.observe(this, ActivityMessageObserver(this, 0))
		// errorMessage has two observers, this one and the ActivityObserver below, and each
		// receives every value.
		pdfViewModel.errorMessage.observe(this, ActivityStatusObserver(this, 0))
		pdfViewModel.viewActions.observe(this, ActivityMessageObserver(this, 1))
		// Inside apply, this refers to the events object, so the activity is named as
		// this@PDFActivity.
		pdfViewModel.documentState.events.apply {
			changedPdfDocument.observe(this@PDFActivity, Observer(ResultDispatcher(12, this@PDFActivity)))
			lastLine.observe(this@PDFActivity, Observer(PdfActivityHandler(this@PDFActivity, 0)))
		}
		pdfViewModel.trainLine.observe(this, DetailObserver(this, 0))
		// The error text also stands in the loading panel, as the HV viewer shows it (its ActivityObserver kind 1; kind 0 is this screen's).
		pdfViewModel.errorMessage.observe(this, ActivityObserver(this, 0))
	}

	fun showChooseVdDialog() {
		(pdfViewModel.intentData ?: return).apply {
			ChooseVdDialog().apply {
				arguments = Bundle().apply {
					putString("trainTransportId", trIdent)
					putString("trainVia", via)
					putString("trainDest", destination.orEmpty())
				}
			}.show(supportFragmentManager, "DialogChooseVD")
		}
	}

	/** PDFUiEvent.DownloadSVG: the screen's timetable is downloaded from the server (the view model's download). */
	@Suppress("UNUSED_PARAMETER")
	fun downloadFile(event: PDFUiEvent.DownloadSVG) {
		// Nothing is downloaded while intentData is null.
		pdfViewModel.intentData?.let { pdfViewModel.downloadFile(it.filename, it.paIdent) }
	}

	/** PDFUiEvent.ShowItemSelectedDialog: the train's documents to choose from, the VD chooser. */
	@Suppress("UNUSED_PARAMETER")
	fun showListDialog(event: PDFUiEvent.ShowItemSelectedDialog) = showChooseVdDialog()

	/** PDFUiEvent.DisplaySvg: the shown timetable is drawn again from the event's page. */
	fun drawCurrentFile(event: PDFUiEvent.DisplaySvg) =
		uiHelper.displayPdf(pdfViewModel.viewEvents.value, event.page, nightMode.isNightModeOn)

	/** PDFUiEvent.ShowError: the message stands in the screen's error line, as a failed load's does (loadFile). */
	fun showError(event: PDFUiEvent.ShowError) {
		binding.messageText.visibility = View.VISIBLE
		binding.messageText.text = event.message
	}

	/** A document that a dialog of this screen opens (the VD chooser's ZOB or VV) is started from here. */
	override fun onIntent(intent: Intent) {
		startActivity(intent)
	}

	companion object {
		const val DEFAULT_VALUE = 0
	}

}
