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
import app.stations.LeaveConfirmCoroutine
import app.stations.CameraDialogCoroutine
import app.stations.XmlFragmentDelayObserver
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
import extensions.isLandscape
import java.util.ArrayList
import kotlinx.coroutines.launch
import app.cinema.Note8Adapter
import app.dialogs2.ReportObligationController
import app.model.rows.DetailCallbacks
import uicontroller.UiControllerHolder
import app.stations.SettingsPrefs
import app.dialogsection.FormContent
import xmlfragment.XmlFragmentEntryPoint

class XMLFragment : Fragment(), GeneratedComponentManager<Any> {
    val mainViewModel: MainXMLTTPViewModel by activityViewModels()
    val bluetoothViewModel: BluetoothViewModel by activityViewModels()
    val xmlViewModel: XmlFragmentViewModel by viewModels()
    val spoViewModel: SPOXMLViewModel by activityViewModels()
    val gpsViewModel: GPSCOMViewModel by activityViewModels()
    lateinit var dialogButtonController: ReportObligationController
    lateinit var mAdapterNote8: Note8Adapter
    lateinit var mLayoutManagerNote8: LinearLayoutManager
    lateinit var binding: WarningListBindingBase
    var componentContext: ContextWrapper? = null
    var contextInitialized = false
    lateinit var layoutRatioPref: SettingsPrefs
    var isEndOfList = false
    var hasTunnel = false
    lateinit var uiController: UiControllerHolder

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeContext()
        inject()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A retained fragment reattached to a different activity would keep a component built for
        // the old one. The check passes on first attach, while componentContext is still null, or
        // when the activity is the same.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeContext()
        inject()
    }

    fun initializeContext() {
        if (componentContext == null) {
            val superContext = super.getContext()
            // Wraps the host context so that anything resolving through getContext() reaches this
            // fragment's Hilt component.
            componentContext = ViewComponentManager.createContextWrapper(superContext, this)
            // The result decides whether getContext() keeps returning the wrapper after the host
            // context is gone.
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // Returns null only when there is no host context and the fix flag was off at
        // initialization. Otherwise the wrapper is created lazily and returned.
        return if (super.getContext() == null && !contextInitialized) {
            null
        } else {
            initializeContext()
            componentContext
        }
    }


    /**
     * Both onAttach overloads call this. AndroidX also routes onAttach(Context) into
     * onAttach(Activity), so the flag keeps injection to once per instance.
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
        // Double-checked locking. componentManager is @Volatile, so a second thread sees the fully
        // built manager once it is non-null.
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

    val componentLock = Any()
    var injected = false
    /**
     * xmlViewModel comes from viewModels() and is built through this Hilt-aware factory. The
     * activityViewModels() properties use the activity's factory instead.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_xml, container, false)
        // Sends the saved ratio to mainViewModel before the drag bar content is set.
        loadLayoutRatio()
        // The list's floating menu (J48).
        binding.composeView.setContent { FormContent(2, this)() }
        return binding.root
    }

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

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated with this cloned inflater get a context wrapper that can reach the
        // fragment's component.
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

    override fun onResume() {
        super.onResume()
        Log.d("redraw", "onResume: ")
        // rowManager is nullable, and the redraw is skipped while it is null.
        xmlViewModel.rowManager?.redrawItemsInStack()
    }

    override fun onStart() {
        super.onStart()
        Logger.i(TAG, "onStart")
    }
    fun logEvent(msg: String) {
        Logger.i("XmlFragment", msg)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
                // Copied first so xmlViewModel has the activity type before any observer
                // registered below delivers.
                xmlViewModel.activityType = mainViewModel.activityType

                uiController = UiControllerHolder(
                    binding,
                    xmlViewModel,
                    spoViewModel,
                    mainViewModel.activityType,
                    xmlViewModel.locationState.rowConfig,
                    this
                )
                // Must be assigned before the userGate and alert observers run, because they
                // dereference this lateinit property.
                dialogButtonController =  ReportObligationController(this, binding.btnDisplayDialog, this)

                // Inicializace RecyclerView adaptéru
                mAdapterNote8 = Note8Adapter().apply {
                    svgFiles = ArrayList()
                    trainInfo = ETDTimetable()
                    items = ArrayList()
                }

                mLayoutManagerNote8 = LinearLayoutManager(binding.root.context)
                binding.safeBottomList.adapter = mAdapterNote8
                binding.safeBottomList.layoutManager = mLayoutManagerNote8
            xmlViewModel.alertState.alert.observe(viewLifecycleOwner) { alert ->
                XmlFragmentAlertObserver(this, 0).invoke(alert)
            }
                // A confirmed report obligation stays confirmed in rows built again (another track).
                xmlViewModel.crossedSr70.observe(viewLifecycleOwner, XmlFragmentCallback(this, 0)::invoke)
                // The rows the screen built go to the list (J33), crossings shown or hidden (J45); the row the ride is at is kept in view.
                mainViewModel.crossingManager.rows.observe(viewLifecycleOwner, XmlFragmentCallback(this, 1)::invoke)
                xmlViewModel.nextStationData.xmlStationData.observe(viewLifecycleOwner, XmlFragmentCallback(this, 2)::invoke)
                mainViewModel.rideState.gpsStatusLive.observe(viewLifecycleOwner, XmlFragmentStatusObserver(this, 1)::invoke)
                // A station's info and TTP tables, asked for from its row (J38).
                val stationInfoObserver = XmlFragmentObserver(this, 0)
                xmlViewModel.stationInfo.observe(viewLifecycleOwner) { stationInfoObserver(it) }
                // The list's delay (TIME mode) goes to the screen's ride state, which the header shows.
                val delayObserver = XmlFragmentDelayObserver(this, 1)
                xmlViewModel.stateHolder.liveData.observe(viewLifecycleOwner) { delayObserver(it) }
                // The train's info card, when its reference departure comes (J54).
            mainViewModel.refDepTimeTimer.serviceEvent.observe(viewLifecycleOwner) { serviceEvent ->
                    mainViewModel.showTrainInfo(binding.safeBottomList.context, serviceEvent)
            }

            mainViewModel.refDepTimeTimer.serviceEvent.observe(viewLifecycleOwner) { serviceEvent ->

            }
                // A departure the driver taps in TIME mode within the next three hours is an early
                // departure: it is confirmed before the list moves on (J40).
                viewLifecycleOwner.lifecycleScope.launch {
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        xmlViewModel.delayFlow.collect { station ->
                            LeaveConfirmCoroutine(this@XMLFragment, null).invoke(station, null)
                        }
                    }
                }
                // A station row's camera (J53) opens its view.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        xmlViewModel.tickFlow.collect { station ->
                            CameraDialogCoroutine(this@XMLFragment, null).invoke(station, null)
                        }
                    }
                }

            // SPO records marked cancelled (J62) turn off in the rows that carry them.
            viewLifecycleOwner.lifecycleScope.launch { StatusStartCollector(this@XMLFragment)(this) }
            val rowRedrawer = xmlViewModel.rowRedrawer
            rowRedrawer.updatedRow.observe(viewLifecycleOwner) { row ->
                uiController.controllerItecDoc.redrawRow(row)
            }

            // Tunnel mode (J42): the button shows while the route has tunnels and starts or ends it.
            xmlViewModel.tunnelState.controller = mainViewModel.tunnelController
            mainViewModel.rideState.rows.observe(viewLifecycleOwner) {
                xmlViewModel.tunnelState.status.value = mainViewModel.railwayModel.tunnels.isNotEmpty()
            }
            xmlViewModel.tunnelState.status.observe(viewLifecycleOwner) { status ->
                binding.fabToggleTunnel.visibility = if (status == true) View.VISIBLE else View.GONE
            }
            binding.fabToggleTunnel.setOnClickListener { xmlViewModel.toggleTunnel() }

            // Logika pro log událostí
            logEvent("DisplayLoading")
            // The list starts hidden behind the spinner. LiveData delivers to the observers above
            // only once the view lifecycle starts, after this method, so a stored "finished" or
            // false loading value still reaches hideLoading afterwards.
            binding.rvXmlItems.visibility = View.INVISIBLE
            binding.pbLoading.visibility = View.VISIBLE
    }


    /** The list holds a new set of rows: the move layer moves over them, and the list shows. */
    fun onStationsUpdated() {
        uiController.bindRows(uiController.controller.updatedListItecDoc.orEmpty())
        hideLoading()
    }

    fun hideLoading() {
        logEvent("HideLoading")

        binding.rvXmlItems.visibility = View.VISIBLE
            binding.pbLoading.visibility = View.GONE
    }

    fun showChooseDialog() {
       // Without a transport id no dialog is shown. A missing via or destination is passed as an
       // empty string.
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
        // The preference object is created once, and later calls reuse it. requireContext() is
        // valid here because this runs from onCreateView.
        if (this::layoutRatioPref.isInitialized.not()) {
            layoutRatioPref = SettingsPrefs.DEFAULT_RATIO.let { SettingsPrefs(requireContext()) }
        }
        val x = mainViewModel
        val current = layoutRatioPref.getRatio()
        x.sendEvent(current)
        Logger.i("sendEvent", "sendEvent $current")
    }

    companion object {
        private const val TAG = "XMLFragment"
    }
}
