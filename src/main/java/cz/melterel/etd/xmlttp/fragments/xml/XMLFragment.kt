/*
 * Runs the timetable list screen. It inflates a data-bound layout that carries a Compose menu,
 * then onViewCreated wires LiveData and flows from the activity-scoped view models (main,
 * Bluetooth, SPO, GPS) into the fragment's own xmlViewModel, and from there back to views, dialogs
 * and the notes list. Injection goes through a Hilt FragmentComponentManager by hand: onAttach
 * wraps the host context and injects once, and getContext and onGetLayoutInflater hand out that
 * wrapper. The list starts hidden behind a progress bar until hideLoading runs. The hasTunnel and
 * isEndOfList fields and the row count feed updateBottomMargins, which several observers call.
 */
package cz.melterel.etd.xmlttp.fragments.xml

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.stations.ModelFlowCollector
import app.stations.CameraDialogCoroutine
import app.stations.XmlFragmentDelayObserver
import app.stations.XmlFragmentStateObserver
import androidx.recyclerview.widget.LinearLayoutManager
import cz.melterel.etd.bluetooth.garmin.GPSCOMViewModel
import cz.melterel.etd.bluetooth.presentation.BluetoothViewModel
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel
import cz.melterel.etd.xmlttp.model.ETDTimetable
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager as ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import app.databinding.WarningListBindingBase
import app.crossing.ChooseVdDialog
import app.stations.XmlFragmentAlertObserver
import app.stations.XmlFragmentObserver
import app.stations.XmlFragmentCallback
import app.stations.XmlFragmentStatusObserver
import app.stations.StatusStartCollector
import app.stations.XmlStartCollector
import app.stations.ObligationRedrawCallback
import cz.melterel.etd.xmlttp.viewmodel.StatBoundMover
import app.stations.XmlFragmentEvents
import app.stations.XmlFragmentHandler
import app.stations.XmlLocationStationCallback
import androidx.lifecycle.asFlow
import ride.RideData
import extensions.isLandscape
import java.util.ArrayList
import kotlinx.coroutines.launch
import app.cinema.Note8Adapter
import app.dialogs2.ReportObligationController
import app.model.rows.DetailCallbacks
import uicontroller.UiControllerHolder
import app.stations.SettingsPrefs
import app.dialogsection.FormContent
import layoutratio.DragBarAlertView
import androidx.compose.foundation.layout.Column
import xmlfragment.XmlFragmentEntryPoint

/**
 * Implements GeneratedComponentManager so Hilt's view model factory and entry point lookup can
 * reach the component built for this fragment.
 */
class XMLFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * These activityViewModels are shared with the host activity and whatever else it hosts, so
     * values set on them (for example mainViewModel.bluetoothViewModel) outlive this fragment.
     */
    val mainViewModel: MainXMLTTPViewModel by activityViewModels()
    val bluetoothViewModel: BluetoothViewModel by activityViewModels()
    /**
     * Scoped to this fragment by viewModels(), through the Hilt factory given by
     * defaultViewModelProviderFactory below.
     */
    val xmlViewModel: XmlFragmentViewModel by viewModels()
    val spoViewModel: SPOXMLViewModel by activityViewModels()
    val gpsViewModel: GPSCOMViewModel by activityViewModels()
    /**
     * These lateinit fields are set in onCreateView (binding) or onViewCreated (the rest); reading
     * one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dialogButtonController: ReportObligationController
    lateinit var mAdapterNote8: Note8Adapter
    lateinit var mLayoutManagerNote8: LinearLayoutManager
    lateinit var binding: WarningListBindingBase
    /**
     * Made once by initializeContext and kept after detach; onAttach(Activity) uses it to check
     * that a later attach comes from the same activity.
     */
    var componentContext: ContextWrapper? = null
    /**
     * Taken from the FragmentGetContextFix flag; when true, getContext keeps returning the wrapper
     * even when the fragment's own context is gone.
     */
    var contextInitialized = false
    lateinit var layoutRatioPref: SettingsPrefs
    /**
     * Both flags are cached by observers so updateBottomMargins can read them at any time.
     */
    var isEndOfList = false
    var hasTunnel = false
    lateinit var uiController: UiControllerHolder

    /**
     * Fragment.onAttach(Context) calls onAttach(Activity) when the host is an activity, so
     * initializeContext and inject can run twice per attach; their guards make the second run a
     * no-op.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeContext()
        inject()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Throws IllegalStateException with this message if the fragment is attached again to a
        // different activity than the one its wrapper was made for.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeContext()
        inject()
    }

    /**
     * Only the first call does anything: it wraps the host context together with this fragment so
     * the Hilt fragment component can be found from it.
     */
    fun initializeContext() {
        if (componentContext == null) {
            val superContext = super.getContext()
            componentContext = ViewComponentManager.createContextWrapper(superContext, this)
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Returns null only when the host context is null and the flag is false; otherwise it returns
     * the wrapper, creating it first if needed.
     */
    override fun getContext(): Context? {
        return if (super.getContext() == null && !contextInitialized) {
            null
        } else {
            initializeContext()
            componentContext
        }
    }


    /**
     * The flag is set before the component is fetched, so a repeated onAttach skips this; the cast
     * checks the component against XmlFragmentEntryPoint and throws ClassCastException on another
     * type.
     */
    fun inject() {
        if (!injected) {
            injected = true
            generatedComponent() as XmlFragmentEntryPoint
        }

    }

    @Volatile
    var componentManager: FragmentComponentManager? = null
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager =
                        FragmentComponentManager(
                            this
                        )
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * The lock is declared after generatedComponent but is set in the constructor like every
     * property initializer, so it exists before any call.
     */
    val componentLock = Any()
    var injected = false
    /**
     * Wraps the default factory with Hilt's fragment factory, so view models created for this
     * fragment can get injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    /**
     * Inflates without attaching to the container, because the fragment manager adds the returned
     * root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_xml, container, false)
        // Runs here, before onViewCreated registers observers, so mainViewModel gets the saved
        // ratio while the view is being built.
        loadLayoutRatio()
        // The list's floating menu.
        binding.composeView.setContent {
            // Stacks the drag bar above the form content inside the layout's composeView.
            Column {
                DragBarAlertView(
                    viewModel = xmlViewModel,
                    splitViewLayout = mainViewModel
                )
                // The trailing () invokes the value that FormContent(2, this@XMLFragment) returns,
                // inside this Column.
                FormContent(2, this@XMLFragment)()
            }
        }
        return binding.root
    }

    /**
     * These lifecycle callbacks only log under TAG, each after calling super.
     */
    override fun onDestroy() {
        super.onDestroy()
        Logger.i(TAG, "onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.i(TAG, "onDestroyView")
    }

    override fun onDetach() {
        super.onDetach()
        Logger.i(TAG, "onDetach")
    }

    /**
     * Clones the inflater with a Hilt context wrapper, so views inflated through this fragment's
     * inflater see the wrapped context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(
            ViewComponentManager.createContextWrapper(
                layoutInflater,
                this
            )
        )
    }

    override fun onPause() {
        super.onPause()
        Logger.i(TAG, "onPause")
    }

    /**
     * Redraws the stacked rows every time the fragment returns to the foreground; if rowManager is
     * null, nothing is redrawn.
     */
    override fun onResume() {
        super.onResume()
        Log.d("redraw", "onResume: ")
        xmlViewModel.rowManager?.redrawItemsInStack()
    }

    override fun onStart() {
        super.onStart()
        Logger.i(TAG, "onStart")
    }
    fun logEvent(msg: String) {
        Logger.i("XmlFragment", msg)
    }

    /**
     * LiveData observers bound to viewLifecycleOwner get values only once the view lifecycle
     * reaches STARTED, after this method returns. So setting the loading views at the end still
     * comes before any hideLoading from them, and uiController and dialogButtonController exist
     * before any observer uses them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
                // Copied first because UiControllerHolder receives the activity type as well.
                xmlViewModel.activityType = mainViewModel.activityType

                uiController = UiControllerHolder(
                    binding,
                    xmlViewModel,
                    spoViewModel,
                    mainViewModel.activityType,
                    xmlViewModel.locationState.rowConfig,
                    this
                )
                dialogButtonController =  ReportObligationController(this, binding.btnDisplayDialog, this)

                // Inicializace RecyclerView adaptéru
                mAdapterNote8 = Note8Adapter().apply {
                    svgFiles = ArrayList()
                    trainInfo = ETDTimetable()
                    items = ArrayList()
                }

                // binding.root.context is the context of the clone made in onGetLayoutInflater.
                mLayoutManagerNote8 = LinearLayoutManager(binding.root.context)
                binding.safeBottomList.adapter = mAdapterNote8
                binding.safeBottomList.layoutManager = mLayoutManagerNote8

        // The screen's Bluetooth GPS: its error shows over the list.
        mainViewModel.bluetoothViewModel = bluetoothViewModel
        // A null message clears the text; the status observer is told only whether a message
        // exists.
        xmlViewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            binding.xmlWarningText.text = message
            XmlFragmentStatusObserver(this, 0)(message != null)
        }
        // Both safe calls skip the observer when there is no Bluetooth view model or status
        // LiveData; status is stored before the error message is rebuilt, so the message reflects
        // the new status.
        mainViewModel.bluetoothViewModel
            ?.statusLiveData
            ?.observe(viewLifecycleOwner) { newStatus ->
                xmlViewModel.setGpsAndBatteryStatus(newStatus)
                     xmlViewModel.setErrorMessage()
                }

            // The preference is read once per view, so changing it takes effect only when the view
            // is created again; handlerDelayTime is observed a second time below for the tunnel
            // icon whatever this setting is.
            if (mainViewModel.settingsRepository.tunnelPreferences.getAllowTunnel()) {
                // Null marks the target as never reachable; a value is stored in hasTunnel before
                // updateBottomMargins reads it.
                mainViewModel.refDepTimeTimer.handlerDelayTime.observe(viewLifecycleOwner) { data ->
                    if (data == null) {
                        xmlViewModel.setNeverReachable()
                    } else {
                        hasTunnel = data
                        xmlViewModel.setDelayOrTunnel(data)
                        updateBottomMargins()
                    }
                }
                mainViewModel.refDepTimeTimer.liveDataDelay.observe(viewLifecycleOwner) {
                    xmlViewModel.setTDelay(it)
                }
            }

            // Both false and null hide the loading bar; true leaves the current state as it is.
            xmlViewModel.loadingNewDocs.observe(viewLifecycleOwner) { shouldShowLoading ->
                if (shouldShowLoading != true) hideLoading()
            }

            // Runs on the fragment's scope and is paused while the fragment is below STARTED; null
            // statuses are skipped.
            lifecycleScope.launchWhenStarted {
                mainViewModel.handlerStatus.collect {
                    if (it != null)
                    xmlViewModel.setErrorMessage()
                }
            }

            mainViewModel.refDepTimeTimer.trainInfo.observe(viewLifecycleOwner) { train ->
                xmlViewModel.onTrainUpdated(train)
            }

            xmlViewModel.alertState.alert.observe(viewLifecycleOwner) { alert ->
                XmlFragmentAlertObserver(this, 0).invoke(alert)
            }
                // A confirmed report obligation stays confirmed in rows built again (another track).
                xmlViewModel.crossedSr70.observe(viewLifecycleOwner, XmlFragmentCallback(this, 0)::invoke)
                // The rows the screen built go to the list, crossings shown or hidden; the row the ride is at is kept in view.
                xmlViewModel.stationUpdates = mainViewModel.crossingManager.rows.asFlow()
                // Inside launch, this is the launched CoroutineScope, not the fragment, which is
                // why the fragment is passed with the label.
                viewLifecycleOwner.lifecycleScope.launch { XmlStartCollector(this@XMLFragment)(this) }
                // A tapped crossing is the screen's selected one.
                xmlViewModel._crossingClicked.observe(viewLifecycleOwner, XmlFragmentEvents(this, 0)::invoke)
                // The SPO filter kept for the train, once the screen's intent is there.
                xmlViewModel.spoInfoLoader = spoViewModel
                mainViewModel.state.intentXmlData.observe(viewLifecycleOwner, XmlFragmentEvents(this, 1)::invoke)
                // A station's 'Info o ŽST' (name and its HTML text).
                xmlViewModel.resultLiveData.observe(viewLifecycleOwner, XmlFragmentEvents(this, 2)::invoke)
                // The timetable's station names go to the crossings.
                mainViewModel.rideState.stationItems.observe(viewLifecycleOwner) { items -> XmlFragmentHandler(this, 0)(items?.map { it.columns.columnName.nameText }) }
                // The ride's last position.
                mainViewModel.rideState.positionLive.observe(viewLifecycleOwner) { XmlLocationStationCallback(0, this)((it as? RideData)?.location) }
                xmlViewModel.nextStationData.xmlStationData.observe(viewLifecycleOwner, XmlFragmentCallback(this, 2)::invoke)
                mainViewModel.rideState.gpsStatusLive.observe(viewLifecycleOwner, XmlFragmentStatusObserver(this, 1)::invoke)
                // A station's info and TTP tables, asked for from its row.
                val stationInfoObserver = XmlFragmentObserver(this, 0)
                xmlViewModel.stationInfo.observe(viewLifecycleOwner) { stationInfoObserver(it) }
                // The list's delay (TIME mode) goes to the screen's ride state, which the header shows.
                val delayObserver = XmlFragmentDelayObserver(this, 1)
                xmlViewModel.stateHolder.liveData.observe(viewLifecycleOwner) { delayObserver(it) }
                // The train's info card, when its reference departure comes.
            mainViewModel.refDepTimeTimer.serviceEvent.observe(viewLifecycleOwner) { serviceEvent ->
                    mainViewModel.showTrainInfo(binding.safeBottomList.context, serviceEvent)
            }

            mainViewModel.refDepTimeTimer.serviceStatusChange.observe(viewLifecycleOwner) { serviceStatusChange ->
                    xmlViewModel.getServiceStatusChange(serviceStatusChange)
            }

            val refDepTimeTimer = mainViewModel.refDepTimeTimer
            // Its owner is the activity, not the view, so this observer stays registered until the
            // activity is destroyed and may get the current value at once if the activity is
            // already started.
            refDepTimeTimer.viewModelStatus.observe(requireActivity()) { viewModelStatus ->
                xmlViewModel.onActivitySelected(viewModelStatus)
            }

            refDepTimeTimer.currentStation.observe(viewLifecycleOwner) { station ->
                xmlViewModel.setCurrentStation(station)
            }

            refDepTimeTimer.latestUpdateObligation.observe(viewLifecycleOwner) {
                xmlViewModel.rowManager?.redrawItemsInStack()
            }

            // Null rows are ignored; the row manager moves to the row before the latest row
            // LiveData is updated.
            mainViewModel.navigationState.latestRow.observe(viewLifecycleOwner) { latestRow ->
                if (latestRow != null) {
                    val stack = latestRow
                    xmlViewModel.rowManager?.moveToNewRow(stack)
                    xmlViewModel.setLatestLiveData(stack)
                }
            }

            mainViewModel.navigationState.navigationEvent.observe(viewLifecycleOwner) { event ->
                xmlViewModel.onNavigationEvent(event)
            }

            refDepTimeTimer.currentRow.observe(viewLifecycleOwner) { station ->
                xmlViewModel.setCurrentRow(station)
            }

            // latestUpdate also decides isAddFromDb inside updateBottomMargins.
            refDepTimeTimer.latestUpdate.observe(viewLifecycleOwner) {
                updateBottomMargins()
            }

            mainViewModel.refDepTimeTimer.googleMapHandler.observe(viewLifecycleOwner) { mapHandler ->

            }

            mainViewModel.refDepTimeTimer.serviceEvent.observe(viewLifecycleOwner) { serviceEvent ->

            }
                // A departure the driver taps in TIME mode within the next three hours is an early
                // departure: it is confirmed before the list moves on.
                viewLifecycleOwner.lifecycleScope.launch {
                    // repeatOnLifecycle runs the collector each time the view reaches STARTED and
                    // cancels it when the view drops below.
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, ModelFlowCollector(this@XMLFragment))
                }
                // A station row's camera opens its view.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // Each station the tick flow emits opens a camera dialog; collection stops
                        // with the view's STARTED state.
                        xmlViewModel.tickFlow.collect { station ->
                            CameraDialogCoroutine(this@XMLFragment, null).invoke(station, null)
                        }
                    }
                }

            // SPO records marked cancelled turn off in the rows that carry them.
            viewLifecycleOwner.lifecycleScope.launch { StatusStartCollector(this@XMLFragment)(this) }
            // Collected on the fragment's scope, so it keeps running while the view is stopped or
            // destroyed, until the fragment itself is destroyed.
            lifecycleScope.launch {
                xmlViewModel.trainState.collect { trainInfo ->
                    mainViewModel.setTrain(trainInfo)
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // dialogButtonController is set earlier in this method, before any gate can be
                // collected.
                xmlViewModel.userGate.collect { gate ->
                    dialogButtonController.update(gate)
                }
            }

            // The list's time bound moves with the clock: rows whose departure passed are drawn again (the menu's SPO_SHORT speeds it up).
            mainViewModel.statBoundMover = StatBoundMover(viewLifecycleOwner.lifecycleScope, { uiController.controller.updatedListItecDoc }, ObligationRedrawCallback(1, this))
            // Updates, inserts and removals reach the controller one row at a time.
            val rowRedrawer = xmlViewModel.rowRedrawer
            rowRedrawer.updatedRow.observe(viewLifecycleOwner) { row ->
                uiController.controllerItecDoc.redrawRow(row)
            }
            rowRedrawer.insertedRow.observe(viewLifecycleOwner) { row ->
                uiController.controllerItecDoc.insertRow(row)
            }
            rowRedrawer.removedRow.observe(viewLifecycleOwner) { row ->
                uiController.controllerItecDoc.removeRow(row)
            }
            xmlViewModel.rowRedrawState.rowLiveData.observe(viewLifecycleOwner, XmlFragmentStateObserver(this, 1)::invoke)

            xmlViewModel.listAtEnd.observe(viewLifecycleOwner) { atEnd ->
                isEndOfList = atEnd == true
                updateBottomMargins()
            }

        // The GPS view model gets false for both false and null, but only false shows the SMS
        // alert for the current alert; null and true refresh the shown alert.
        xmlViewModel.bts.observe(viewLifecycleOwner) {
            value ->
            gpsViewModel.setBTSignal(value == true)
            if (value == false) {
                xmlViewModel.setBtsSmsAlert(xmlViewModel.currentXmlAlert)
            } else {
                xmlViewModel.refreshShownAlertIfCurrentXml()
            }
        }

            xmlViewModel.lastDest.observe(viewLifecycleOwner) {
                    updateBottomMargins()
            }

            // Both dialog events end in showChooseDialog, which does nothing while the transport
            // ID is empty.
            xmlViewModel.dialogEvents.chooseVd.observe(viewLifecycleOwner) {
                showChooseDialog()
            }
            // The header's "ZOBRAZIT SEZNAM" (LoadTrainListTask) asks for the same chooser.
            mainViewModel.rideState.dialogEvents.observe(viewLifecycleOwner) { showChooseDialog() }

            // Scrolls to the top only on true; false and null are ignored.
            xmlViewModel.previousSvgEvent.observe(viewLifecycleOwner) {
                if (it == true) {
                    binding.rvXmlItems.scrollToPosition(0)
                }
            }

            xmlViewModel.loadingState.finished.observe(viewLifecycleOwner) {
                hideLoading()
            }

            // Notes come from both this flow and noteState.notes; whichever emits last decides
            // what the adapter shows.
            viewLifecycleOwner.lifecycleScope.launch {
                xmlViewModel.notes.collect { notes ->
                    mAdapterNote8.setNotes(notes)
                }
            }

            xmlViewModel.noteState.notes.observe(viewLifecycleOwner) { notes ->
                mAdapterNote8.setNotes(notes)
            }

            // Null hides the notes list, the same as false.
            xmlViewModel.noteState.noteVisible.observe(viewLifecycleOwner) { visible ->
                binding.safeBottomList.visibility = if (visible == true) View.VISIBLE else View.GONE
            }


            xmlViewModel.alertState.alertVisible.observe(viewLifecycleOwner) { visible ->
                dialogButtonController.setVisible(visible == true)
            }


            // Tunnel mode: the button shows while the route has tunnels and starts or ends it.
            xmlViewModel.tunnelState.controller = mainViewModel.tunnelController
            // Each rows update sets the tunnel status from railwayModel.tunnels, not from the
            // emitted rows.
            mainViewModel.rideState.rows.observe(viewLifecycleOwner) {
                xmlViewModel.tunnelState.status.value = mainViewModel.railwayModel.tunnels.isNotEmpty()
            }
            xmlViewModel.tunnelState.status.observe(viewLifecycleOwner) { status ->
                binding.fabToggleTunnel.visibility = if (status == true) View.VISIBLE else View.GONE
            }
            binding.fabToggleTunnel.setOnClickListener { xmlViewModel.toggleTunnel() }
            // Its icon: start while the tunnel mode runs, stop while it does not.
            val tunnelIcon = XmlFragmentDelayObserver(this, 0)
            // Null values are skipped, so the icon keeps its last state.
            mainViewModel.refDepTimeTimer.handlerDelayTime.observe(viewLifecycleOwner) { if (it != null) tunnelIcon(it) }

            // Logika pro log událostí
            logEvent("DisplayLoading")
            // INVISIBLE hides the list while keeping its layout space; hideLoading reverses both
            // views.
            binding.rvXmlItems.visibility = View.INVISIBLE
            binding.pbLoading.visibility = View.VISIBLE
    }



    /**
     * Needs uiController and an attached fragment, since requireContext throws otherwise. Example:
     * in portrait with 25 rows, hasTunnel and isEndOfList true and latestUpdate null,
     * setPage(true) is called; with 19 rows it returns before setPage is called.
     */
    fun updateBottomMargins() {

        val standardNumberOfNotesPerPage = if (requireContext().isLandscape()) {

            7
        } else {
            19
        }

        // A null list counts as zero rows; at or below the page size (7 in landscape, 19 in
        // portrait) the page is left as it is.
        if ((uiController.controllerItecDoc.updatedListItecDoc?.size ?: 0) <= standardNumberOfNotesPerPage){
            return
        }
        // A missing update and DetailCallbacks.ASC both count as adding from the database.
        val isAddFromDb = mainViewModel.refDepTimeTimer.latestUpdate.value == null || mainViewModel.refDepTimeTimer.latestUpdate.value == DetailCallbacks.ASC

        uiController.speedLimitOptionsBinder.setPage(hasTunnel && isEndOfList && isAddFromDb)
    }

    /** The list holds a new set of rows: the move layer moves over them, and the list shows. */
    fun onStationsUpdated() {
        // A null list binds as empty, and the loading bar is hidden either way.
        uiController.bindRows(uiController.controller.updatedListItecDoc.orEmpty())
        hideLoading()
    }

    fun hideLoading() {
        logEvent("HideLoading")

        binding.rvXmlItems.visibility = View.VISIBLE
            binding.pbLoading.visibility = View.GONE
    }

    fun showChooseDialog() {
       // Shows the dialog only for a non-empty transport ID; a null via or destination goes in as
       // "". It is shown through childFragmentManager under the tag "DialogChooseVD".
       mainViewModel.intentData.trainTranspordID.takeIf { it.isNotEmpty() }?.let {
           val fm = childFragmentManager
           val via = mainViewModel.intentData.via ?: ""
           val destination = mainViewModel.intentData.destination ?: ""
           val dialog = ChooseVdDialog().apply {
               arguments = bundleOf(
                   "trainTransportId" to it,
                   "trainVia" to via,
                   "trainDest" to destination,
               )
           }
           dialog.show(fm, "DialogChooseVD")
       }
    }

    fun loadLayoutRatio() {
        // The lateinit prefs are created once per fragment instance, but the ratio is read and
        // sent to mainViewModel on every onCreateView.
        if (this::layoutRatioPref.isInitialized.not()) {
            layoutRatioPref = SettingsPrefs.DEFAULT_RATIO.let { SettingsPrefs(requireContext()) }
        }
        val x = mainViewModel
        val current = layoutRatioPref.getRatio()
        x.sendEvent(current)
        Logger.i("sendEvent", "sendEvent $current")
    }

    companion object {
        /**
         * Used by the lifecycle logs; logEvent logs under its own literal tag instead.
         */
        private const val TAG = "XMLFragment"
    }
}
