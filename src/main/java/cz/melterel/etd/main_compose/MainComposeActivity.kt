/*
 * Hosts the Compose main screen and wires up the dependency-injection component by hand: a
 * component manager made on first use, a saved-state holder bound in onCreateBase and a view model
 * factory that wraps the default one. onCreate first applies the stored night mode, then calls the
 * base onCreate, adds a network observer to the lifecycle, shows the time-settings warning and
 * sets MainScreen as content. It then asks the store for update information and starts a flexible
 * update when one is allowed; the install-state listener registered there is removed again in
 * onDestroy.
 */
package cz.melterel.etd.main_compose

import app.components.TypedCallback
import app.flow.LogoutCoroutine
import app.flow.AppUpdateStateListener
import app.flow.CallbackAdapter
import app.flow.NetworkConnectionObserver
import android.media.AudioManager
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import cz.melterel.etd.bluetooth.garmin.GPSComTestViewModel
import cz.melterel.etd.bluetooth.garmin.ui.settingsscreen.GPSMainScreenViewModel
import cz.melterel.etd.launch.pictureactivity.InitFileViewModel
import cz.melterel.etd.main.fragments.adminfragment.viewmodels.AdminViewModel
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import cz.melterel.etd.main.viewmodel.SharedViewModel
import cz.melterel.etd.main_compose.search.OpenXMLViewModel
import cz.melterel.etd.model.logger.Logger
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import app.callbacks.CallbackHandler
import app.ui.IntegratedSpoCallback
import app.ui.NightModeHost
import app.core3.SpeedometerSettings
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import app.nightmode.ui.NightModeManager
import timesettings.showTimeSettingsWarning
import androidx.activity.result.ActivityResult
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import cz.melterel.etd.launch.LaunchActivityHV
import cz.melterel.etd.main.viewmodel.MainActivityViewModel
import kotlinx.coroutines.launch

/**
 * This is the main ComposeActivity of this app.
 */
class MainComposeActivity : AppCompatActivity, NightModeHost, GeneratedComponentManager<Any> {
    /**
     * Volatile so that the unlocked first check in componentManager() sees a manager another
     * thread has finished creating.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private var savedStateHolder: SavedStateHandleHolder? = null
    private lateinit var nightMode: NightModeManager
    lateinit var appUpdateManager: AppUpdateManager
    private lateinit var updateLauncher: ActivityResultLauncher<IntentSenderRequest>

    @JvmField var injectionDone = false
    val sharedViewModel by viewModels<SharedViewModel>()

    /**
     * The listener fires once the activity's context is available, which happens inside
     * super.onCreate, reached here through onCreateBase.
     */
    constructor() : super() {
        addOnContextAvailableListener(IntegratedSpoCallback(this, 1))
    }

    /**
     * The mode applied app-wide is the one NightModeManager currently holds, the same value
     * onCreate applies on every start.
     */
    override fun recreateWithNightMode() {
        Logger.i("MainActivity", "recreate() called")
        recreate()
        Logger.i("MainActivity", "set appCompatDelegete to ${nightMode.currentMode}")
        AppCompatDelegate.setDefaultNightMode(nightMode.currentMode)
    }

    /**
     * Wraps the default factory, so each viewModels delegate below is created through this
     * factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    private val lock = Any()

    // Double-checked lazy creation of the component manager
    private fun componentManager(): ActivityComponentManager {
        // Double-checked: the lock is taken only while the manager is still null, and the second
        // check stops two threads from both creating one.
        if (componentManager == null) {
            synchronized(this.lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * nightMode is lateinit and set at the start of onCreate, so calling this any earlier throws.
     */
    fun getNightMode(): NightModeManager = nightMode

    companion object {
        private const val defaultFlag: Int = 0
    }

    /**
     * The holder's extras are set only when it is invalid, e.g. on a fresh creation, so a valid
     * holder kept across recreation keeps its own.
     */
    fun onCreateBase(bundle: Bundle?) {
        super.onCreate(bundle)
        val application = application
        if (application is GeneratedComponentManager<*>) {
            val savedStateHolder = componentManager().savedStateHandleHolder
            this.savedStateHolder = savedStateHolder
            if (savedStateHolder.isInvalid) {
                savedStateHolder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * A null bundle means a first start rather than a recreation, so the night mode is initialized
     * only then; on recreation the stored mode is just applied again.
     */
    override fun onCreate(bundle: Bundle?) {
        val isNewComposition = bundle == null
        nightMode = NightModeManager(this)
        if (isNewComposition) {
            nightMode.initializeNightMode()
        }
        Logger.i(
            "MainActivity",
            "Setting AppCompatDeleget on first init : " + nightMode.currentMode,
        )
        // Set before onCreateBase calls super.onCreate, so the activity is built in the right mode
        // from the start.
        AppCompatDelegate.setDefaultNightMode(nightMode.currentMode)
        onCreateBase(bundle)
        val payloadHolder = SpeedometerSettings(this)
        // Reading the lazy delegate forces InitFileViewModel to be created now, during onCreate.
        val fileViewModel = initFileViewModel
        Log.d("TAG", "start: ")
        internetConnectionActivityObserver = NetworkConnectionObserver(
            this,
            CallbackHandler(5, this),
        )
        val lifecycle = this.lifecycle
        // As a lifecycle observer it follows the activity's start and stop without being called
        // from here.
        lifecycle.addObserver(internetConnectionActivityObserver)
        getSharedPreferences("shared_pref_2", 0)

        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted: Boolean -> Logger.i("MainActivity", "permission granted: $granted") }
        showTimeSettingsWarning(this)
        getNightMode().checkAutoSwitch()
        setContent {
            MainScreen(
                payloadHolder,
                this,
            )
        }
        // Registered within onCreate because activity result launchers must be registered before
        // the activity is started; startUpdateFlowForResult later uses it.
        updateLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), TypedCallback(6))
        Logger.i("AppUpdateFlow", "checkForAppUpdate: Initializing AppUpdateManager")
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(CallbackAdapter(::onAppUpdateInfo))
            .addOnFailureListener { e -> Logger.e("AppUpdateFlow", "checkForAppUpdate: failed: ${e.message}") }
        Logger.i("AppUpdateFlow", "checkForAppUpdate: Registering InstallStateUpdatedListener")
        // Registered in every onCreate and unregistered in onDestroy, so a recreated activity
        // never keeps two listeners.
        appUpdateManager.registerListener(installStateListener)
    }

    /**
     * Answer of the store's update check: a flexible update is started when one is available (the
     * download runs in the background; AppUpdateStateListener completes it once downloaded).
     */
    private fun onAppUpdateInfo(info: Any?) {
        // CallbackAdapter hands the result over as Any?, so it is cast back to the store's
        // AppUpdateInfo type here.
        val updateInfo = info as AppUpdateInfo
        Logger.i("AppUpdateFlow", "checkForAppUpdate: availability ${updateInfo.updateAvailability()}")
        // Both checks must pass: an available update the store does not allow as FLEXIBLE does not
        // start any flow.
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
        ) {
            appUpdateManager.startUpdateFlowForResult(updateInfo, updateLauncher, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))
        }
    }

    lateinit var internetConnectionActivityObserver: NetworkConnectionObserver
    private val settingsViewModel by viewModels<SettingsFragmentViewModel>()
    private val searchViewModel by viewModels<SearchFragmentViewModel>()
    private val adminViewModel by viewModels<AdminViewModel>()
    val searchOpenXMLViewModel by viewModels<OpenXMLViewModel>()
    private val gpsMainViewModel by viewModels<GPSMainScreenViewModel>()
    private val gpsComTestViewModel by viewModels<GPSComTestViewModel>()
    private val initFileViewModel by viewModels<InitFileViewModel>()

    /**
     * Made when the activity is constructed, so it already exists when onCreate registers it and
     * onDestroy removes it.
     */
    private val installStateListener = AppUpdateStateListener(this)

    override fun onDestroy() {
        // Unregistered before super.onDestroy so no install-state callback reaches an activity
        // that is being destroyed.
        appUpdateManager.unregisterListener(installStateListener)
        super.onDestroy()
        val savedStateHolder = savedStateHolder
        if (savedStateHolder != null) {
            // Only set when the application is a component manager, so the null check covers the
            // case where onCreateBase bound no holder.
            savedStateHolder.clear()
        }
    }

    /**
     * The settings route's log-out (the first commit hands MainScreen a `logout` action): the
     * token and the signed-in user are dropped, then the launcher starts as the only activity, as
     * MainActivity's log-out does.
     */
    fun logOut() {
        // the first commit's log-out of the Compose screen: the stored sign-in goes, the launcher
        // starts a new task (and so the sign-in)
        val viewModel = ViewModelProvider(this)[SearchFragmentViewModel::class.java]
        // Runs in lifecycleScope, so the log-out coroutine is cancelled if the activity is
        // destroyed before it ends.
        lifecycleScope.launch { LogoutCoroutine(viewModel, this@MainComposeActivity).run() }
    }

    override fun onResume() {
        super.onResume()
        // While this activity is in the foreground, the volume keys change the music stream rather
        // than the ringer.
        setVolumeControlStream(AudioManager.STREAM_MUSIC)
    }
}
