/*
 * Shows the train ride header: it inflates the header layout through data binding, builds a track
 * selector and feeds the layout from many LiveData streams. Most streams, from both the
 * activity-scoped main view model and this fragment's own header view model, go to one shared
 * HeaderStateObserver. Ride-state values are first passed into the header view model (postDelay,
 * postRow, postTracks), which republishes them on the streams that observer reads, while
 * journey-state values are copied into dataHolder. The attach callbacks set up the context wrapper
 * and component before any view work, and onCreateView must run before onViewCreated or
 * showHeaderInfo because binding is lateinit.
 */
package cz.melterel.etd.xmlttp.fragments.header

import app.settings3.LambdaDispatcher
import app.ui.callbacks2.CallbackAdapter
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.databinding.DataBindingUtil
import app.map4.ActivityType
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.activities.XMLIntegratedSPOActivity
import cz.melterel.etd.xmlttp.activities.XMLIntegratedTTPActivity
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import app.databinding.HeaderBinding
import header.HeaderCallbacks
import header.HeaderDataHolder
import header.HeaderFragmentInjector
import app.nightmode.ui.HeaderStateObserver
import header.RgChooseTrackUIController
import app.nightmode.ui.ScreenshotLongClickListener
import app.nightmode.ui.SpeedData
import app.main2.ObjectWrapper
import app.model.rows.RailItem
import app.evmerio.MultiplexedCallback
import app.map2.CallbackObserver
import cz.melterel.etd.xmlttp.model.Delay

class HeaderFragment : Fragment(), HeaderCallbacks, GeneratedComponentManager<Any?> {

    /**
     * Clones the inflater into the wrapped context from createContextWrapper, so views inflated by
     * this fragment get that wrapper as their context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(createContextWrapper(layoutInflater, this))
    }

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HeaderBinding

    /**
     * Null until onViewCreated, so the non-null getter below throws a NullPointerException if read
     * before then.
     */
    private var trackRadioController: RgChooseTrackUIController? = null

    /** The track selector, once the view is created (HeaderStateObserver relabels it). */
    val rgChooseTrackUIController: RgChooseTrackUIController get() = trackRadioController!!

    private var objectWrapper: ObjectWrapper? = null

    /** Takes the header's screenshot (ScreenshotLongClickListener), once the view is created. */
    internal val screenshotController: ObjectWrapper? get() = objectWrapper

    /**
     * Scoped to the activity and shared with it; headerViewModel is scoped to this fragment and
     * built through the factory overridden below.
     */
    val mainViewModel: MainXMLTTPViewModel by activityViewModels()
    val headerViewModel: HeaderFragmentViewModel by viewModels()

    /**
     * Holds the latest journey-state values, written by the observers in onViewCreated.
     */
    val dataHolder = HeaderDataHolder()

    /**
     * One instance is registered on many streams, so it receives each of their values as Any.
     */
    private val dataObserver = HeaderStateObserver(this)

    /**
     * Selects the track before raising trackChanged, so anything reacting to the flag sees the new
     * selection; the flag then reaches dataHolder through the observer on trackChanged.
     */
    override fun onTrackChanged(checkedId: Int) {
        mainViewModel.selectTrack(checkedId)
        mainViewModel.journeyState.trackChanged.value = true
        Logger.i(TAG, "onTrackChanged - checkedID: $checkedId")
    }

    /**
     * Once a wrapper exists, attaching to a different activity fails the check, because the
     * wrapper and component were built for the first one.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        dagger.hilt.internal.Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContext()
        inject()
    }

    /**
     * Both attach overloads run initContext and inject; each is guarded, so repeating them does no
     * second setup.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        inject()
    }

    /**
     * The flag is set before the component lookup, so later attaches skip it.
     */
    private fun inject() {
        if (!injected) {
            injected = true
            generatedComponent() as HeaderFragmentInjector
        }
    }

    private var contextChecked = false
    /**
     * Before attach this returns null unless contextChecked is set; otherwise it creates the
     * wrapper if needed and always returns the wrapper rather than the plain context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextChecked) {
            return null
        }
        initContext()
        return contextWrapper
    }

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    override fun generatedComponent(): Any? {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Runs once per wrapper; contextChecked takes the Hilt flag, and when it is true getContext
     * keeps returning the wrapper even after the plain context becomes null.
     */
    fun initContext() {
        if (contextWrapper == null) {
            contextWrapper = createContextWrapper(
                super.getContext(),
                this
            )
            contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    private var contextWrapper: Context? = null
    private val componentLock = Any()
    private var injected = false

    /**
     * HeaderFragmentViewModel needs constructor arguments, so the default factory is wrapped by
     * the Hilt fragment factory, which can supply them.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.defaultViewModelProviderFactory
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_header, container, false
        )

        objectWrapper = ObjectWrapper(requireActivity())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The delay text shows only when the allow_gps_delay preference was true when the header
        // view model was built.
        binding.tvDelayHeaderFragment.visibility =
            if (headerViewModel.garteTorAllowed) View.VISIBLE else View.GONE

        requireContext()
        val nightModeButton = binding.radioGroupTrackFragmentHeader
        val searchButton = binding.imgTrackFragmentHeader

        // Initial labels; the trackState stream later relabels the selector. isTablet is true only
        // inside XMLIntegratedTTPActivity.
        val trackNumbers = listOf("101", "102", "103")
        val isTablet = activity is XMLIntegratedTTPActivity

        // Shows the track radio group and image and reports checked tracks back to this fragment
        val nightModeController = RgChooseTrackUIController(
            nightModeButton, searchButton, this, trackNumbers, isTablet
        )
        trackRadioController = nightModeController

        // In the SPO activity the controller is still built, but both track widgets are hidden.
        if (requireActivity() is XMLIntegratedSPOActivity) {
            binding.radioGroupTrackFragmentHeader.visibility = View.GONE
            binding.imgTrackFragmentHeader.visibility = View.GONE
        }

        // All observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered afresh on each new view.
        headerViewModel.delayState.observe(viewLifecycleOwner, dataObserver)
        headerViewModel.errorState.observe(viewLifecycleOwner, dataObserver)

        // Only NORMAL_XML observes loading and the timetable; every other activity type reads
        // cargo header data instead.
        if (mainViewModel.activityType == ActivityType.NORMAL_XML) {
            headerViewModel.loadingState.observe(viewLifecycleOwner, dataObserver)
            // the train's header data from its timetable (LambdaDispatcher kind 3)
            mainViewModel.rideState.timetableLive.observe(viewLifecycleOwner, LambdaDispatcher(3, this)::invoke)
        } else {
            mainViewModel.cargoState.headerData.observe(
                viewLifecycleOwner,
                dataObserver
            )
        }
        headerViewModel.delayHeaderData.observe(viewLifecycleOwner, dataObserver)
        headerViewModel.statusState.observe(viewLifecycleOwner, dataObserver)
        headerViewModel.packetState.observe(viewLifecycleOwner, dataObserver)

        mainViewModel.journeyState.trainNumber.observe(viewLifecycleOwner) { }
        // The ride as the timetable list publishes it on the ride state: its delay and the row it
        // is at (line label, station times, line speed for the chosen speed-signal type).
        headerViewModel.speedState.observe(viewLifecycleOwner, dataObserver)
        // The route's parallel tracks, once the rows are built, relabel the track selector.
        headerViewModel.trackState.observe(viewLifecycleOwner, dataObserver)
        mainViewModel.rideState.headerNotification.observe(viewLifecycleOwner, CallbackObserver(MultiplexedCallback(3, this)))
        // The emitted value is ignored; each emission rebuilds the track list from the current
        // trackController, and a null controller leaves trackState unchanged.
        mainViewModel.rideState.parallelTracks.observe(viewLifecycleOwner) {
            headerViewModel.postTracks(mainViewModel.railwayModel.trackController)
        }
        // The progress mode picked in the header shows or hides the delay.
        mainViewModel.rideState.modeLive.observe(viewLifecycleOwner, CallbackAdapter(4, this)::invoke)
        // Only Delay values are forwarded; null or other types are dropped, and postDelay
        // republishes on delayHeaderData.
        mainViewModel.rideState.delayLive.observe(viewLifecycleOwner) { delay ->
            if (delay is Delay) headerViewModel.postDelay(delay)
        }
        // displayMode is read at each emission; for SPEEDOMETER_N_UP postRow takes speedH, and a
        // missing speed becomes "".
        mainViewModel.rideState.currentItem.observe(viewLifecycleOwner) { row ->
            if (row is RailItem) headerViewModel.postRow(row, mainViewModel.railwayModel.displayMode)
        }
        mainViewModel.journeyState.trackChanged.observe(viewLifecycleOwner) { trackChanged ->
            dataHolder.trackChanged = trackChanged
        }
        // Null journey values become "" or false; trackChanged and height are stored as they come.
        mainViewModel.journeyState.status.observe(viewLifecycleOwner) { statusText ->
            dataHolder.statusText = statusText ?: ""
        }
        mainViewModel.journeyState.pantographPosition.observe(viewLifecycleOwner) { pantographPosition ->
            dataHolder.pantographPosition = pantographPosition ?: ""
        }
        mainViewModel.journeyState.gsmrStatus.observe(viewLifecycleOwner) { gsmrStatus ->
            dataHolder.gsmrStatus = gsmrStatus ?: false
        }
        mainViewModel.journeyState.mode.observe(viewLifecycleOwner) { mode ->
            dataHolder.mode = mode ?: ""
        }
        mainViewModel.journeyState.height.observe(viewLifecycleOwner) { heightMeters ->
            dataHolder.heightMeters = heightMeters
        }
        // Only CARGO hides the info layout, even though every non-NORMAL_XML type takes the cargo
        // branch above.
        if (mainViewModel.activityType == ActivityType.CARGO) {
            binding.infoLayout.root.visibility = View.GONE
        }
        binding.screenshotView.setOnLongClickListener(ScreenshotLongClickListener(this))
    }

    /**
     * Strips " L" from the current speed, so "80 L" shows "80", and a null speedData sets the text
     * to null. The R speed gets a prefix, so "60" shows "R60", while null or empty clears it. This
     * uses binding, so call it only after onCreateView.
     */
    fun showHeaderInfo(speedData: SpeedData?) {
        val simplifiedSpeedometer: String? = speedData?.speedometerRSpeed
        (binding.speedLayout.speedText as TextView).text =
            speedData?.currentSpeed?.let {
                it.replace(" L", "")
            }

        if (simplifiedSpeedometer?.isNotEmpty() == true) {
            (binding.speedLayout.rSpeedText as TextView).text = "R$simplifiedSpeedometer"
        } else {
            (binding.speedLayout.rSpeedText as TextView).text = ""
        }
    }

    companion object {
        private const val TAG = "HeaderFragment"
    }
}
