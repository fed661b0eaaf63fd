/*
 * Provides the shared base for the XML timetable activities, combining Hilt component management
 * with the timetable view models. onCreate first runs initBase, which calls the framework
 * onCreate. It then picks the activity type from the subclass name and seeds the view models from
 * the intent only while they hold no data, so a recreation keeps their state. Next it starts the
 * SPO loads, sets the screen flags, night mode and sound, and wires the LiveData observers and
 * lifecycle observers. onDestroy releases the framework and Hilt state first, then the sound
 * players and the two observers. Back may ask the driver to log out of the train before the
 * activity finishes with the screenshot.
 */
package app.ui

import app.ui.callbacks2.SwitchCallback
import app.crossing.EtcsChooserListener
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Observer
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentContainerView
import app.map2.UiMapOpenerCloser
import app.ui.callbacks2.CallbackAdapter
import cz.melterel.etd.evmerio.R
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import callbacks.ErrorCallbacks
import androidx.lifecycle.asFlow
import app.cinema.CinemaTrainManager
import cz.melterel.etd.bluetooth.garmin.GPSCOMViewModel
import cz.melterel.etd.common.sporeads.SPOReadViewModel
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.spo.ui.viewmodel.SPOCurrentByLocationsViewModel
import cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel
import cz.melterel.etd.xmlttp.model.XmlDisplayMode
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import devicesettings.getDisplaySize
import devicesettings.isGarminEnabled
import app.nightmode.ui.NightModeManager
import extensions.getIntentXmlData
import kotlinx.coroutines.launch
import app.mdm.MdmLifecycleHandler
import app.registration2.FirebaseMessageObserver
import app.registration2.TextSize as FontSize
import app.stations.IntentListener
import app.spo.cancelled.currentLocationsLoadSuspend
import app.spo.cancelled.loadFilterTypeContinuation
import app.spo.cancelled.timetableLoadSuspend
import app.cinema.LastRegistrationSender
import app.ui.mapping.SettingsHandler
import app.etd.notifications.NotificationSender
import app.etd.notifications.RideLifecycleObserver
import app.model.rows.DisplaySettings
import app.model.rows.VisualType as DisplayType
import app.ui.callbacks2.DisplaySize
import shared.FinishCallbacks
import sounds.SoundManager
import app.ui.callbacks2.CallbackDispatcher
import app.di.TextSizeSettings
import app.di.VisualSettings
import app.ui.NightModeHost
import app.map4.ActivityType

abstract class XmlBaseActivity :
    AppCompatActivity(),
    NightModeHost,
    IntentListener,
    EtcsChooserListener,
    GeneratedComponentManager<Any> {
    var nightModeManager: NightModeManager? = null
    var firebaseMessageObserver: FirebaseMessageObserver? = null
    var mdmLifecycleHandler: MdmLifecycleHandler? = null
    /**
     * Set in initBase only when the application is a Hilt GeneratedComponentManager; cleared in
     * releaseComponent.
     */
    var hiltComponent: SavedStateHandleHolder? = null

    /**
     * Volatile so the unlocked first read in getComponentManager sees a fully built instance from
     * another thread.
     */
    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null
    var iplWorkDialog: AlertDialog? = null
    @JvmField var sessionRunner: android.content.Context? = null

    var stalledWhileHookDialog: AlertDialog? = null

    /** The log-earlier dialog while it is shown (DialogStateCollector). */
    var pendingDialog: AlertDialog? = null

    /** The loading dialog while it is shown (LoadingDialogCollector). */
    var secondaryDialog: android.app.Dialog? = null

    /**
     * The map panel's opener (CallbackAdapter kind 2) over the layout's map slot and the guideline
     * that splits the screen for it; null where the layout has no map slot. Built on first use, once
     * the subclass has set its layout.
     */
    val hostHelper: UiMapOpenerCloser? by lazy {
        // lazy caches its first result, so an access made before the layout is set stores null for
        // the activity's lifetime.
        val guideline = findViewById<Guideline>(R.id.gl_map)
        val container = findViewById<FragmentContainerView>(R.id.fragmentMap)
        if (guideline == null || container == null) null
        else UiMapOpenerCloser(viewModel.activityType, guideline, supportFragmentManager, container, false)
    }
    var soundSpeaker: SoundManager? = null
    /**
     * Guards only the creation of componentManager.
     */
    val lock = Any()

    init {
        // The listener runs once the context is attached, which is before onCreate's body.
        addOnContextAvailableListener(ActivityInitAction(this, 0))
    }

    /**
     * These delegates go through defaultViewModelProviderFactory below, so Hilt's activity factory
     * creates the view models.
     */
    val viewModel: MainXMLTTPViewModel by viewModels()
    val gpsViewModel: GPSCOMViewModel by viewModels()
    val spoViewModel: SPOXMLViewModel by viewModels()
    val spoLocationsViewModel: SPOCurrentByLocationsViewModel by viewModels()

    /** Raises the near-midnight "tomorrow's SPO" question (ScopedViewModel, MidnightCheckCoroutine). */
    val sessionViewModel: ScopedViewModel by viewModels()

    init {
        SPOReadViewModel::class
    }

    /**
     * Must run first in onCreate, because it makes the AppCompatActivity.onCreate call for this
     * class. An invalid holder gets the default creation extras before any view model is created.
     */
    fun initBase(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            hiltComponent = getComponentManager().savedStateHandleHolder.also {
                if (it.isInvalid) {
                    it.setExtras(defaultViewModelCreationExtras)
                }
            }
        }
    }

    /**
     * onResume posts false again, so zobOpen stays true only while the started activity covers
     * this one.
     */
    final override fun onIntent(intent: Intent) {
        startActivity(intent)
        mdmLifecycleHandler?.logMessage("isZobOpen is set to: true")
        viewModel.state.zobOpen.postValue(true)
    }

    /**
     * The logout question appears only when both flags are known, the mode is NORMAL, the ride is
     * D3 and not offline. For example, activeFlag true, cinemaFlag false and NORMAL show the
     * dialog, while a null flag goes straight back. Every other case, and "Ano" in the dialog,
     * finishes with RESULT_OK and the screenshot extra.
     */
    final override fun onBackPressed() {
        val state = viewModel.displayState
        val isNormal = state.xmlDisplayMode == XmlDisplayMode.NORMAL
        val isD3 = state.activeFlag
        val isOffline = state.cinemaFlag

        if (isD3 != null && isOffline != null) {
            if (isNormal && isD3 && !isOffline) {
                AlertDialog.Builder(this).apply {
                    setMessage("Chcete se odhlásit z vlaku ${viewModel.intentData.trainNumber}?")
                    setPositiveButton("Ano") { di, _ ->
                        viewModel.lockSendRepeatRegistration = true
                        Logger.i("ViewModel", "lockSendRepeatRegistration set to: true")
                        val intent = Intent().apply {
                            putExtra("screenshot", viewModel.screenshot)
                        }
                        setResult(RESULT_OK, intent)
                        // Calls the superclass Back handling directly, skipping this override, so
                        // the dialog is not raised again.
                        super@XmlBaseActivity.onBackPressed()
                        di.dismiss()
                    }
                    create().show()
                }
                return
            }
        }
        val intent = Intent().apply {
            putExtra("screenshot", viewModel.screenshot)
        }
        setResult(RESULT_OK, intent)
        super.onBackPressed()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        initBase(savedInstanceState)
        val intentData = getIntentXmlData(this)

        // The match is on the runtime simple class name, so a renamed or new subclass falls to
        // NORMAL_XML.
        viewModel.activityType =
            when (javaClass.simpleName) {
                "XMLIntegratedTTPActivity" -> ActivityType.INTEGRATED
                "XmlTTPActivity" -> ActivityType.SIDE_PANEL
                "XMLCargoActivity" -> ActivityType.CARGO
                else -> ActivityType.NORMAL_XML
            }

        Logger.i(
            "XMLBaseActivity",
            "creating with type: ${viewModel.activityType} name: ${javaClass.simpleName} - ${intentData.filterType}",
        )

        viewModel.apply {
            // xmlData is null only on the first creation of this view model. After a configuration
            // change the view model survives and this whole setup is skipped.
            if (xmlData == null) {
                setFilterType(intentData.filterType)
                val validForDay = intentData.validForDay
                state.validForDay.value = validForDay
                val startMode = intentData.getStartMode(settingsStartMode.getStartMode(), activityType)
                state.startMode.value = startMode
                // The ride moves in the start mode until the driver picks another in the header.
                rideState.modeLive.value = startMode
                state.intentXmlData.value = intentData
                xmlData = intentData
                if (intentData.cinemaStatus) {
                    Logger.i("ViewModel", "is cinema status - initializa sending get all train requtests")
                    cinemaTrainManager = CinemaTrainManager(repository, viewModelScope, this)
                    // Renews the watcher registration every 4 minutes while the view model lives.
                    val restorer = LastRegistrationSender(SettingsHandler(registrationController))
                    Logger.i("CinemaRestorer", "Init")
                    viewModelScope.launch { with(restorer) { sendLater() } }
                }

                displayState.apply {
                    rideState.trainNumberLive.value = intentData.trainNumber
                    cinemaFlag = intentData.isOffline
                    normalFlag = intentData.cinemaStatus
                    intentData.driverId
                    readOnlyFlag = intentData.readOnly

                    activeFlag = intentData.isD3
                    intentData.sr70

                    val isPdfDisplay = VisualSettings(this@XmlBaseActivity).getVisualType() == DisplayType.PDF
                    val isLargeFont = TextSizeSettings(this@XmlBaseActivity).getTextSize() == FontSize.LARGE
                    val displaySettings = DisplaySettings(isPdfDisplay, isLargeFont)

                    routeFlags = displaySettings
                    // A notification sender exists only where the timetable is shown; a null
                    // activeFlag counts as not D3.
                    if (shouldShowTimetable()) {
                        val isD3Normal = activeFlag ?: false
                        notificationSender = NotificationSender(repository, viewModel, isD3Normal)
                    }
                }
                startupTask.start()
            }
        }

        spoViewModel.apply {
            // The same first-time guard as above, so the filter type is seeded and loaded once per
            // view model.
            if (this.intentData == null) {
                this.intentData = intentData
                filterTypeState.value = intentData.filterType
                viewModelScope.launch { loadFilterTypeContinuation(this@apply, intentData) }
            }
        }

        val fileName = intentData.fileName
        val midnight = intentData.isMidnight
        val date = intentData.departureTime
        // The SPO data loads only while the view model holds none (hasIntent is set by the load).
        spoViewModel.apply {
            if (!hasIntent) {
                viewModelScope.launch { timetableLoadSuspend(this@apply, fileName, midnight, date) }
            }
        }

        val locationsFileName = intentData.fileName
        val locationsDate = intentData.departureTime
        val locationsFilterType = intentData.filterType
        val locationsMidnight = intentData.isMidnight
        spoLocationsViewModel.apply {
            if (!isLoaded) {
                viewModelScope.launch {
                    currentLocationsLoadSuspend(this@apply, locationsFilterType, locationsFileName, locationsDate)
                }
            }
        }

        Log.d(
            "filtertest",
            "setAvailableFilterType will be called with: ${intentData.filterType}"
        )

        val mainModel = viewModel
        // Unlike the guarded setup above, this runs on every onCreate, recreations included.
        mainModel.viewModelScope.launch { mainModel.setAvailableFilterType(intentData.filterType) }

        // Udržet obrazovku zapnutou
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val screenSettings = getDisplaySize(this)
        // Only the NORMAL display size is locked to landscape; other sizes keep their orientation.
        if (screenSettings == DisplaySize.NORMAL) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        val vm = viewModel
        val rideObserver = RideLifecycleObserver(vm)
        lifecycle.addObserver(rideObserver)
        soundSpeaker = SoundManager(this)

        // The saved mode is applied app-wide before the state is told whether night mode is on.
        nightModeManager =
            NightModeManager(this).also { manager ->
                AppCompatDelegate.setDefaultNightMode(manager.currentMode)
            }

        viewModel.state.nightMode.postValue(nightModeManager?.currentMode == AppCompatDelegate.MODE_NIGHT_YES)

        // These collectors run in lifecycleScope, so they are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { collectEvents(this@XmlBaseActivity) }

        lifecycleScope.launch { viewModel.state.loading.asFlow().collect(LoadingDialogCollector(0, this@XmlBaseActivity)) }
        // Observers bound to this activity are removed automatically at destroy.
        viewModel.state.finished.observe(this, Observer(FinishCallbacks(3, this)))
        viewModel.state.engineError.observe(this, Observer(ErrorCallbacks(3, this)))
        // The list's menu shows or hides the map panel.
        viewModel.timetableManager.panelSelector.mapShown.observe(this, Observer(CallbackAdapter(2, this)))
        // In manual delay mode the row the ride is at gives the position for the SPO records near it.
        viewModel.rideState.currentItem.observe(this, Observer(SwitchCallback(3, this)))
        // A train near the own train sounds its alert until the alert ends or the driver stops it.
        viewModel.soundAlertHolder.alertState.observe(this, Observer(CallbackDispatcher(3, this)))

        mdmLifecycleHandler =
            MdmLifecycleHandler(
                this,
                this,
            )
        // Removed again in onDestroy.
        lifecycle.addObserver(mdmLifecycleHandler!!)

        // Only an explicit false counts, since null is not equal to false. readOnly true with
        // normalFlag null adds no observer; either flag false adds it.
        if (viewModel.displayState.readOnlyFlag == false || viewModel.displayState.normalFlag == false) {
            firebaseMessageObserver =
                FirebaseMessageObserver(
                    this,
                    viewModel,
                )
            lifecycle.addObserver(firebaseMessageObserver!!)
        }
        sessionRunner = this
        val state = viewModel.state
        // A pending reset returns the page index to 0 once, then clears the flag so later
        // creations keep the page.
        if (state.resetPending) {
            state.pageIndex.set(0)
            state.resetPending = false
        }
        if (isGarminEnabled(this)) {
            // Mirrors whether a device is connected, but only when Garmin is enabled in the
            // settings.
            val hasDevice = gpsViewModel.connectedDevice.value != null
            gpsViewModel.hasDevice.value = hasDevice
        }
        // Near midnight (ScopedViewModel raises its flag at 23:55) the driver is asked about tomorrow's SPO.
        sessionViewModel.state.observe(this, app.evmerio.MultiplexedCallback(2, this)::invoke)
    }

    abstract fun injectComponent()

    /**
     * recreate() does not stop this method, so the mode below is still posted and applied to this
     * instance before the new one is built.
     */
    final override fun recreateWithNightMode() {
        recreate()

        viewModel.state.nightMode.postValue(
            nightModeManager?.currentMode == AppCompatDelegate.MODE_NIGHT_YES,
        )
        nightModeManager?.let { manager ->
            AppCompatDelegate.setDefaultNightMode(manager.currentMode)
        }
    }

    fun getMainViewModel() = viewModel

    /**
     * releaseComponent runs the framework onDestroy before the sound players and observers are
     * released below.
     */
    final override fun onDestroy() {
        releaseComponent()
        Log.d("XMLBaseActivity", "onDestroy called")

        soundSpeaker?.apply {
            Logger.i("SoundSpeaker", "destroy invoked")
            Logger.i("SoundSpeaker", "Releasing mediaplayer")
            // Both players are released and their callbacks dropped, then the pending sound queue
            // is emptied.
            cleaner.mediaPlayer.release()
            cleaner.callback = null
            Logger.i("SoundSpeaker", "destroy invoked")
            Logger.i("SoundSpeaker", "Releasing mediaplayer")
            rush.mediaPlayer.release()
            rush.callback = null
            queue.clear()
        }

        firebaseMessageObserver?.let {
            lifecycle.removeObserver(it)
        }
        mdmLifecycleHandler?.let {
            lifecycle.removeObserver(it)
        }
    }

    /**
     * Wraps the framework default factory with Hilt's, and every by viewModels() delegate above
     * goes through it.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getActivityFactory(
            this,
            super.defaultViewModelProviderFactory,
        )

    final override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    final override fun onResume() {
        super.onResume()
        mdmLifecycleHandler?.logMessage("isZobOpen is set to: false")
        viewModel.state.zobOpen.postValue(false)
    }

    /**
     * Runs AppCompatActivity.onDestroy, then clears the Hilt saved-state holder if initBase set
     * one.
     */
    fun releaseComponent() {
        super.onDestroy()
        hiltComponent?.clear()
    }

    /**
     * Double-checked locking: the unlocked check skips the lock once the manager exists, and the
     * locked check stops two threads from both creating one.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    companion object {
        /**
         * The driver confirmed logging out of the train: the dialog closes, registration is
         * locked, and the activity finishes with RESULT_OK and the screenshot extra, as on Back.
         */
        @JvmStatic
        fun onLogoutConfirmed(activity: XmlBaseActivity, dialog: android.content.DialogInterface) {
            dialog.dismiss()
            activity.viewModel.lockSendRepeatRegistration = true
            Logger.i("ViewModel", "lockSendRepeatRegistration set to: true")
            activity.setResult(RESULT_OK, Intent().putExtra("screenshot", activity.viewModel.screenshot))
            // Finishes directly instead of going through onBackPressed, so the logout question is
            // not raised.
            activity.finish()
        }
    }
}
