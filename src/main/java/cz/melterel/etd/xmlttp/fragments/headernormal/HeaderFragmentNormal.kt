/*
 * Inflates the normal header panel and, once its view exists, binds live ride data to it. Six
 * header feeds, mostly from the fragment's own HeaderFragmentViewModel, share one ModeObserver.
 * The ride state of the activity-wide MainXMLTTPViewModel drives the train, station, signal, error
 * and mode labels. Each current RailItem row is passed on to the header view model and to the
 * report obligation controller's speed. Mode changes reported through HeaderUICallbacks are
 * written back into that shared ride state, whose mode observer then rewrites a label.
 * onCreateView must run first, since it sets the binding that onViewCreated reads.
 */
package cz.melterel.etd.xmlttp.fragments.headernormal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import androidx.databinding.DataBindingUtil

import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.fragments.header.HeaderFragmentViewModel
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import androidx.lifecycle.ViewModelProvider

import app.databinding.AbstractPanelBinding

import app.stations.DelayMode

import headerui.HeaderUICallbacks
import headerui.ModeHolder

import listeners.NoOpClickListener

import observers.ModeObserver
import app.callbacks.CallbackHandler
import app.ui.callbacks2.CallbackAdapter
import app.ui.callbacks2.CallbackDispatcher

import app.map4.ActivityType

import app.model.rows.SpeedometerType
import app.model.rows.RailItem
import cz.melterel.etd.xmlttp.model.Delay

@AndroidEntryPoint
class HeaderFragmentNormal : Fragment(), HeaderUICallbacks, GeneratedComponentManager<Any> {
    // What Hilt's generated base gives the fragment: its component (the activity's) and the
    // view-model factory of the DI graph.
    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * Delegates to the lazily built manager, so the component is resolved on the first call and
     * not at construction.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the fragment's default factory with Hilt's, so the fragment-scoped view model below is
     * built through the DI graph.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Set in onCreateView; reading it any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AbstractPanelBinding
    /**
     * Activity-scoped, so this instance and its rideState are shared with the activity's other
     * fragments, such as the top-line header.
     */
    val mainViewModel: MainXMLTTPViewModel by activityViewModels()
    val headerViewModel: HeaderFragmentViewModel by viewModels()
    private val modeHolder = ModeHolder()
    /**
     * Built at construction with this fragment as its callbacks, and reused for every header feed
     * in onViewCreated.
     */
    private val modeObserver = ModeObserver(this)
    /**
     * setValue must run on the main thread; the new mode then reaches the modeLive observer in
     * onViewCreated, which writes it into startDateTimeLabel.
     */
    override fun onChangedMode(mode: DelayMode) {
        logMessage("onChangedMode - mode: $mode")
        mainViewModel.rideState.modeLive.setValue(mode)
    }

    /**
     * This header ignores speedometer changes.
     */
    override fun onSpeedometerChanged(speedometerType: SpeedometerType) {}

    fun logMessage(msg: String) {
        Logger.i("HeaderFragment", msg)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_header_normal,
            container,
            false
        )
        requireActivity()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        binding.also { bind ->

            val observePairs = listOf(
                headerViewModel.delayState to modeObserver,
                headerViewModel.errorState to modeObserver,
                when (mainViewModel.activityType) {
                    // For NORMAL_XML the third feed is the loading state; for any other activity
                    // type it is the controller's speed feed, which must be non-null there or the
                    // !! throws.
                    ActivityType.NORMAL_XML -> headerViewModel.loadingState to modeObserver
                    else -> mainViewModel.reportObligationController.speedLiveData!! to modeObserver
                },
                headerViewModel.delayHeaderData to modeObserver,
                headerViewModel.statusState to modeObserver,
                headerViewModel.packetState to modeObserver
            )

            // Observing with viewLifecycleOwner removes these observers when the view is
            // destroyed, so a recreated view registers fresh ones without duplicates.
            for ((liveData, observer) in observePairs) {
                liveData.observe(viewLifecycleOwner, observer)
            }
            // The ride as the timetable list publishes it on the ride state: its delay and the row it
            // is at (line label, next station; its line speed through the report obligation
            // controller's speed feed).
            mainViewModel.rideState.delayLive.observe(viewLifecycleOwner) { CallbackDispatcher(5, this@HeaderFragmentNormal)(it as? Delay) }
            mainViewModel.rideState.timetableLive.observe(viewLifecycleOwner, CallbackAdapter(5, this@HeaderFragmentNormal)::invoke)
            mainViewModel.rideState.headerNotification.observe(viewLifecycleOwner, CallbackHandler(9, this@HeaderFragmentNormal)::invoke)
            // Rows that are not a RailItem are skipped. For a RailItem, the header view model gets
            // the row with the railway model's display mode, and the row's speedometer becomes the
            // controller's speed.
            mainViewModel.rideState.currentItem.observe(viewLifecycleOwner) { row ->
                if (row is RailItem) {
                    headerViewModel.postRow(row, mainViewModel.railwayModel.displayMode)
                    mainViewModel.reportObligationController.updateSpeed(row.speedometer)
                }
            }

            with(mainViewModel.rideState) {
                // Both this observer and the errorCodeLive observer write outputRegionLabel, so
                // the label shows whichever of the two fired last.
                errorMessageLive.observe(viewLifecycleOwner) {
                    bind.outputRegionLabel.text = it
                }
                trainNumberLive.observe(viewLifecycleOwner) {
                    // The train number replaces the XXXXXX placeholder in the string resource; for
                    // example, train 1234 puts 1234 where the placeholder was.
                    bind.trainLabel.text =
                        getString(cz.melterel.etd.evmerio.R.string.mode_delay_train)
                            .replace("XXXXXX", it.toString())

                }
                gsmStrengthLive.observe(viewLifecycleOwner) {
                    // For example, a strength of 80 shows as 80%.
                    bind.timeLabel.text = "$it%"
                }
                startingStationLive.observe(viewLifecycleOwner) {
                    bind.trainBtnStartLabel.text = it
                }
                endStationLive.observe(viewLifecycleOwner) {
                    bind.trainBtnEndLabel.text = it
                }
                errorCodeLive.observe(viewLifecycleOwner) {
                    bind.outputRegionLabel.text = it.toString()
                }
                modeLive.observe(viewLifecycleOwner) {
                    bind.startDateTimeLabel.text = it.toString()
                }
            }

            // Setting a listener also makes the label clickable.
            bind.outputRegionLabel.setOnClickListener(NoOpClickListener())
        }
    }
}
