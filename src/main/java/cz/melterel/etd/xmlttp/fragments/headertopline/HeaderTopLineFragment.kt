/*
 * Inflates the top-line header, then on view creation builds a NotificationSender over the binding
 * and a NewTjrAdapter over its new-TJR panel, sets up the speedometer spinner and registers
 * observers. Ride-state values from the activity-wide MainXMLTTPViewModel become
 * NotificationSender calls, such as timed error notices and train, station, signal, mode,
 * next-stop and delay notices. onSpeedometerChanged pushes a speedometer type into the shared view
 * model, the report obligation controller and the track reader. Every observer dereferences
 * notificationSender with !!, so it must exist before the observers are registered, which is the
 * order onViewCreated follows. The buttons of the new-TJR panel clear its controller label.
 */
package cz.melterel.etd.xmlttp.fragments.headertopline

import android.graphics.Color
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
import cz.melterel.etd.xmlttp.activities.XmlActivity
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import androidx.lifecycle.ViewModelProvider

import app.databinding.ModeSelectBinding

import app.stations.DelayMode

import androidx.appcompat.content.res.AppCompatResources

import headerui.HeaderUICallbacks
import headerui.SpeedometerItemSelectedListener
import app.nightmode.ui.SpeedometerSpinnerAdapter

import app.etd.notifications.NotificationSender

import app.core3.SpeedometerSettings

import app.map4.ActivityType

import app.model.rows.SpeedometerType

import spinner.SpeedometerSpinnerConfig

import tjr.NewTjrAdapter

import app.nightmode.ui.HeaderFirebaseMessage
import app.ui.callbacks2.CallbackDispatcher

@AndroidEntryPoint
class HeaderTopLineFragment() : Fragment(), HeaderUICallbacks, GeneratedComponentManager<Any> {
    // What Hilt's generated base gives the fragment: its component (the activity's) and the
    // view-model factory of the DI graph.
    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * Delegates to the lazily built manager, so the component is resolved on the first call and
     * not at construction.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Fragment-scoped, and created through the factory returned by
     * defaultViewModelProviderFactory.
     */
    val headerViewModel: HeaderFragmentTopLineViewModel by viewModels()
    /**
     * Shared with the activity's other fragments, so writes here also reach their rideState
     * observers.
     */
    val mainViewModel: MainXMLTTPViewModel by activityViewModels()
    /**
     * Stays null until onViewCreated builds it over the included new-TJR view.
     */
    private var topLineAdapter: NewTjrAdapter? = null
    private var notificationSender: NotificationSender? = null
    /** The mode spinner's controller, once the view is created (MultiplexedCallback kind 4). */
    val spinnerModeUIController: NotificationSender get() = notificationSender!!
    lateinit var binding: ModeSelectBinding
    /**
     * The written mode loops back to the modeLive observer in onViewCreated, which passes it to
     * updateStartDistanceNotification.
     */
    override fun onChangedMode(mode: DelayMode) {
        logMessage("onChangedMode - mode: $mode")
        mainViewModel.rideState.modeLive.setValue(mode)
    }

    /**
     * The shared speedometer value and the report controller's mode are set on every call. The
     * track reader changes only when its display mode differs, so repeating the current type does
     * not select the track again.
     */
    override fun onSpeedometerChanged(speedometerType: SpeedometerType) {
        mainViewModel.also { model ->
            model.speedometerLive.setValue(speedometerType)
            model.reportObligationController.mode = speedometerType
            model.trackReader.also { reader ->
                if (reader.displayMode != speedometerType) {
                    reader.displayMode = speedometerType
                    // When a track controller is present, the current address is selected again
                    // under the new display mode; without one, only the display mode is stored.
                    if (reader.trackController != null) reader.selectTrack(reader.requireTrackController().currentAddress)
                }
            }
        }
        logMessage("onSpeedometerChanged speedometer: $speedometerType")
    }

    /**
     *     Zkratka pro logování do konzole.
     */
    fun logMessage(msg: String) {
        Logger.i("HeaderFragment", msg)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Sets binding here, before onViewCreated uses it.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_header_top_line,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the observers below, which all use notificationSender!!; it receives
        // this fragment as its callbacks.
        notificationSender = NotificationSender(binding, this)


        binding.also { bind ->
            topLineAdapter = NewTjrAdapter(bind.xmlHeaderNewTjr)
            bind.spChooseSpeedometers.also { spinner ->
                val spinnerConfig = SpeedometerSpinnerConfig().apply {
                    callbacks = this@HeaderTopLineFragment
                    payload = SpeedometerSettings(spinner.context)
                    // The positions of these four labels match the indices used in setSelection
                    // below.
                    items = arrayOf(
                        "N DOLN\u00cd a R",
                        "N HORN\u00cd a R",
                        "N HORN\u00cd 18 a R",
                        "NS a R"
                    )
                    listener = SpeedometerItemSelectedListener(this)
                }
                // For NORMAL_XML the spinner is hidden and the config is never applied. Any other
                // activity type gets the adapter, the saved selection, the listener and the popup
                // background.
                when (mainViewModel.activityType) {
                    ActivityType.NORMAL_XML -> {
                        spinner.visibility = View.GONE
                    }

                    else -> {
                        spinnerConfig.run {
                            spinner.adapter = SpeedometerSpinnerAdapter(spinner.context, items.toList())
                            // Maps the saved speedometer type to its label position; for example,
                            // SPEEDOMETER_N_UP_18 selects index 2, the third label. Because the
                            // when is used as an expression, it must cover every SpeedometerType,
                            // so a new type needs a branch here.
                            spinner.setSelection(
                                when (payload.speedometerType) {
                                    SpeedometerType.SPEEDOMETER_N_DOWN -> 0
                                    SpeedometerType.SPEEDOMETER_N_UP -> 1
                                    SpeedometerType.SPEEDOMETER_N_UP_18 -> 2
                                    SpeedometerType.SPEEDOMETER_NS -> 3
                                }
                            )
                            // The listener is attached only after the initial selection has been
                            // set.
                            spinner.onItemSelectedListener = listener
                            spinner.setPopupBackgroundDrawable(
                                AppCompatResources.getDrawable(spinner.context, R.drawable.border_radius_blue)
                            )
                        }
                    }
                }
            }
            with(mainViewModel.rideState) {
                with(mainViewModel.rideState) {
                    errorCodeLive.observe(viewLifecycleOwner) {
                        // Error codes show in red and error messages in black, each for 30000 ms,
                        // which is 30 seconds.
                        notificationSender!!.showTimedNotification(it.toString(), Color.RED, 30000)
                    }
                    errorMessageLive.observe(viewLifecycleOwner) {
                        notificationSender!!.showTimedNotification(it, Color.BLACK, 30000)
                    }
                    trainNumberLive.observe(viewLifecycleOwner) {
                        // The train number is passed on as text.
                        notificationSender!!.sendTrainNumberNotification("" + it.toString())
                    }

                    startingStationLive.observe(viewLifecycleOwner) {
                        notificationSender!!.sendStartingStationNotification(it)
                    }
                    gsmStrengthLive.observe(viewLifecycleOwner) {
                        // For example, a strength of 80 is sent as 80%.
                        notificationSender!!.sendGsmStrengthNotification("$it%")
                    }
                    modeLive.observe(viewLifecycleOwner) {
                        notificationSender!!.updateStartDistanceNotification(it)
                    }
                    nextStopLive.observe(viewLifecycleOwner) { station ->
                        notificationSender!!.updateNextStopNotification(station)
                    }
                    averageDelayLive.observe(viewLifecycleOwner) { delayInMinutes ->
                        notificationSender!!.updateAverageDelayNotification(delayInMinutes)
                    }
                    // A pushed message (NEW_TJR, NEW_ZOB...) shows in the top line's message bar.
                    headerNotification.observe(viewLifecycleOwner) { CallbackDispatcher(6, this@HeaderTopLineFragment)(it?.let(::HeaderFirebaseMessage)) }
                }


            }
            with(headerViewModel) {
                // The privacy-train and operator service-start feeds only clear the controller
                // label; the value they post is not read.
                privacyTrainData.observe(viewLifecycleOwner) {
                    bind.xmlHeaderNewTjr.currentControllerLabelTv.text = ""
                }
                privacyServiceStartData.observe(viewLifecycleOwner) {

                }
                optrServiceStartData.observe(viewLifecycleOwner) {
                    bind.xmlHeaderNewTjr.currentControllerLabelTv.text = ""
                }
                delayFwrResponseData.observe(viewLifecycleOwner) {
                }
            }

            // Closing clears the controller label and swaps the buttons, leaving only the open
            // button visible.
            bind.xmlHeaderNewTjr.closeButton.setOnClickListener {
                bind.xmlHeaderNewTjr.currentControllerLabelTv.text = ""
                bind.xmlHeaderNewTjr.openButton.visibility = View.VISIBLE
                bind.xmlHeaderNewTjr.closeButton.visibility = View.GONE
            }
            bind.xmlHeaderNewTjr.openButton.setOnClickListener {
            }
            // Starting a new train only clears the controller label.
            bind.xmlHeaderNewTjr.newTrainButton.setOnClickListener {
                bind.xmlHeaderNewTjr.currentControllerLabelTv.text = ""
            }

            // This runs after the spinner setup, so for these activities the spinner is hidden
            // even if it was configured. No other activity shows this layout, and no train-length
            // setting exists (the settings' train-length box has no key), so the group stays
            // hidden for any other host too.
            if (requireActivity().javaClass == XmlActivity::class.java) {
                bind.spChooseSpeedometers.visibility = View.GONE
                bind.groupTrainLength.visibility = View.GONE
            } else
                bind.groupTrainLength.visibility = View.GONE
        }


    }
}
