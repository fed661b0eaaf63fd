/*
 * Runs the main screen: a navigation drawer whose content area is swapped among search, settings,
 * help, about, references and admin screens. onCreate applies the night mode before
 * super.onCreate, inflates the layout, and wires MainActivityViewModel LiveData to toasts, dialogs
 * and observers. It also arms a session-expiry timer from "shared_pref_2" and registers a network
 * callback whose state, seen through SharedViewModel, resends unsent records after a loss. A
 * registration goes handleRegistration, then openRegistration, then the speedometer dialog or
 * showTrainLoginDialog, and finally openXml, which starts the XML screen with request code 1 for
 * onActivityResult to handle. Fragments are found again by the tags "MAIN", "ZOB" and "BUG", so
 * those tags must stay the same wherever they are added and looked up.
 */
package cz.melterel.etd.main

import adminpages.AdminResultsFragment
import app.search.SearchTabBFragment

import admin.AdminSearchFragment

import android.content.Intent
import android.content.SharedPreferences
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout

import app.email.BugReportFragment

import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.FirebaseMessaging

import cz.melterel.etd.evmerio.R
import cz.melterel.etd.launch.LaunchActivityHV
import cz.melterel.etd.launch.pictureactivity.InitFileViewModel
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchResult
import cz.melterel.etd.main.fragments.adminfragment.viewmodels.AdminViewModel
import cz.melterel.etd.main.fragments.zbhv.model.database.DialSyncViewModel
import cz.melterel.etd.main.viewmodel.MainActivityViewModel
import cz.melterel.etd.main.viewmodel.SharedViewModel
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.model.RegistrationData2

import dagger.hilt.android.AndroidEntryPoint
import base.BaseActivity

import app.databinding.NavigationDrawerBaseBinding

import spo.model.FilterType

import helpers.BindingHelper

import intents.createXmlIntent

import app.settings3.LoginCallback

import app.main3.CancelDialogListener
import app.main3.DrawerToggleHelper
import app.crossing.EtcsItemListener
import cz.melterel.etd.pdfactivity.etcs.PDFETCSActivity
import app.main3.MainServiceConnection
import app.main3.NetworkStateCallback
import app.main3.OpenTrainCinemaModeListener
import app.main3.OpenTrainNormalModeAltListener
import app.main3.OpenTrainNormalModeListener
import cz.melterel.etd.model.network.ActivationItem
import mainscreen.RegistrationListener

import app.mdm.MdmService

import app.ui.NightModeHost
import app.ui2.LiveDataObserver

import app.controller.OpenXmlController

import app.map4.ActivityType

import session.ClockListener
import session.SessionExpiredRunnable
import session.SessionTimer

import app.crossing.SpeedometerChooserDialog

import app.nightmode.ui.NightModeManager

import timesettings.showTimeSettingsWarning

import app.ui.callbacks2.DisplaySize
import app.ui.callbacks2.OnSettingsListener
import app.main3.MainActivityResultObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.main2.FirebaseTokenListener
import app.ui.callbacks2.SearchFragment
import app.settings3.SettingsFragment
import app.help.HelpFragment
import app.about.AboutFragment
import app.references.ReferencesFragment

import token.TokenStore

import cz.melterel.etd.common.workers.AutomaticSPOWorker

import app.evmerio.TrainInfo
import train.XmlSource

import util.formatTime
import settings.Settings

/**
 * Implements the drawer, settings, login, night-mode, session-clock, registration and ETCS
 * callbacks, so each of those sources calls back into this one activity.
 */
@AndroidEntryPoint
class MainActivity : BaseActivity(1), NavigationView.OnNavigationItemSelectedListener,
    OnSettingsListener, LoginCallback, NightModeHost, ClockListener,
    RegistrationListener, EtcsItemListener {

    // activity_main binds as NavigationDrawerBinding, and in landscape as ActivityMainBinding.
    lateinit var binding: NavigationDrawerBaseBinding
    /** Set once the activity component has injected it (ZobMainCallback kind 1). */
    @JvmField var isInitialized = false
    /**
     * Constructed as the very first step of onCreate, before super.onCreate, because the night
     * mode has to be known before the activity is created.
     */
    lateinit var nightMode: NightModeManager
    /**
     * Assigned in onCreate before any observer is registered; showTrainLoginDialog hands it to its
     * dialog listeners.
     */
    lateinit var openXmlController: OpenXmlController
    /**
     * Kept only so onDestroy can unregister networkCallback; it stays null if onCreate never
     * reached the network request.
     */
    private var connectivityManager: ConnectivityManager? = null
    /**
     * Null until onCreate builds it; while it is null, onResume skips the token expiry check and
     * accessToken returns null.
     */
    private var tokenStore: TokenStore? = null
    private var alertDialog: AlertDialog? = null

    val sharedViewModel: SharedViewModel by viewModels()
    /**
     * A plain Lazy rather than a delegate, so callers read it through .value; the AdminViewModel
     * is created on the first drawer selection.
     */
    val adminViewModel: Lazy<AdminViewModel> = viewModels()
    val viewModel: MainActivityViewModel by viewModels()
    /**
     * An alias that returns the same instance as viewModel.
     */
    val mainViewModel: MainActivityViewModel get() = viewModel

    /** The registration wait dialog, while it shows. */
    var menuHelper: AlertDialog? = null
    /**
     * Its run() is called once in every onCreate, so a recreation calls it again.
     */
    private val dialSyncViewModel: DialSyncViewModel by viewModels()
    private val logTag = "MainActivity"
    private val initFileViewModel: InitFileViewModel by viewModels()

    /**
     * Starts 100000 ms before construction, so the time elapsed since the "last click" is at least
     * 100 s at the first read.
     */
    var lastClickTime = System.currentTimeMillis() - 100000
    private val queue = HashMap<Any, Any>()
    /**
     * Bound in every onResume with BIND_AUTO_CREATE.
     */
    private val mdmServiceConnection = MainServiceConnection(this)

    /**
     * Requests a network that has internet capability over either Wi-Fi or cellular transport;
     * requestNetwork in onCreate uses it.
     */
    private val networkRequest: NetworkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .build()

    /**
     * The same instance is passed to requestNetwork and to unregisterNetworkCallback, so both
     * calls refer to one registration.
     */
    private val networkCallback = NetworkStateCallback(this)

    /**
     * recreate() only schedules the new instance. The default night mode is set after it, and
     * because the setting is process-wide, the recreated activity and any activity started later
     * use nightMode.currentMode.
     */
    override fun recreateWithNightMode() {
        logDebug("recreate() called")
        recreate()

        // Force switch night-mode
        logDebug("set appCompatDelegete to ${nightMode.currentMode}")
        AppCompatDelegate.setDefaultNightMode(nightMode.currentMode)
    }


    /**
     * The order matters here: night mode, then super.onCreate, then layout, observers, drawer,
     * session timer, token store, connectivity, and finally onActivityCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        nightMode = NightModeManager(this)
        // Only a fresh start initializes the night mode; on a restore, the new manager's
        // currentMode is used as it is.
        if (savedInstanceState == null)
            nightMode.initializeNightMode()

        logDebug("Setting AppCompatDeleget on first init : ${nightMode.currentMode}")
        // Set before super.onCreate so that AppCompat creates this activity in that mode from the
        // start.
        AppCompatDelegate.setDefaultNightMode(nightMode.currentMode)
        super.onCreate(savedInstanceState)

        logDebug("onCreate call")

        // Load value for selector
        val mPrefs =
            getSharedPreferences("shared_pref_2", MODE_PRIVATE)
        // A missing key reads as 1. The value is only logged here.
        val startModeXML = mPrefs.getInt("start_mode_xml", 1)
        Logger.i("startAutoModeXML", "getting start mode: $startModeXML")

        nightMode.checkAutoSwitch()

        BindingHelper.bind(this)
        // Everything below that touches the toolbar, drawer or navigation view reads it through
        // this binding, so this call must stay ahead of them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        // prevent display's auto-off
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        showTimeSettingsWarning(this)

        logDebug("Init MainActivityViewModel")
        // Created before any observer is registered, so it already exists when LiveData starts
        // delivering values once the activity is started.
        openXmlController = OpenXmlController(this, viewModel)

        // Any value shows the dialog, including false. LiveData also hands its current value to a
        // new observer, so after a recreation an expiry that was already set shows the dialog
        // again.
        viewModel.sessionExpired.observe(this) {
            showSessionExpiredDialog()
        }

        viewModel.toastMessage.observe(this) {
            // -1 means no message; any other value is used as a string resource id for getText.
            if (it != -1)
                Toast.makeText(this, getText(it), Toast.LENGTH_LONG).show()
        }

        viewModel.mutableRegistrationData.observe(this, MainActivityResultObserver(this, 1))
        viewModel.mutableLoadingState.observe(this, MainActivityResultObserver(this, 0))
        // A PDF timetable that could not be downloaded (PdfFileDownloader's message) in a dialog.
        viewModel.authState.observe(this, LiveDataObserver(1, this))
        // A refused registration (or a timetable that failed to load) in the same dialog.
        viewModel.errorState.observe(this, LiveDataObserver(1, this))
        // the registered train's timetable opens (DetailObserver's MainActivity kind)
        viewModel.registrationResult.observe(this, app.pdf.handlers.DetailObserver(this, 1))
        // the downloaded PDF timetable opens online (ActivityObserver's MainActivity kind)
        viewModel.sendCoordinator.downloadedFile.observe(this, app.pdf.handlers.ActivityObserver(this, 2))
        // The signed-in user's name, SAP id and the app version in the drawer.
        viewModel.userInfo.observe(this, app.ui.callbacks2.CallbackAdapter(9, this)::invoke)


        // The delegate must be a Toolbar, because the cast throws otherwise; the same cast is
        // repeated for the drawer toggle below.
        setSupportActionBar(binding.mAppBar.delegate as Toolbar)

        // Init navigation view
        val toolbar = binding.mAppBar.delegate as Toolbar
        val drawer = binding.mDrawer
        val navigationView = binding.mNavigationView
        val mPrefs1 =
            this.getSharedPreferences("shared_pref_2", MODE_PRIVATE)
        // The default is true, so a missing key keeps the admin item; only a stored false removes
        // it from the drawer.
        val isAuditor = mPrefs1.getBoolean("isAuditor", true)
        if (!isAuditor) {
            val menu = navigationView.menu
            menu.removeItem(R.id.nav_admin)
        }
        // The toggle is added as a drawer listener and synced so that the toolbar icon matches the
        // drawer's current open or closed state.
        val toggle = DrawerToggleHelper(this, drawer, toolbar)
        drawer.addDrawerListener(toggle)
        toggle.syncState()
        navigationView.setNavigationItemSelectedListener(this)
        // A restore skips this because the FragmentManager brings back the previous content;
        // replacing it would discard the screen the user was on.
        if (savedInstanceState == null) {
            showSearchFragment()
        }

        // Init MDM control
        fetchFcmToken { }
        // Declared nullable; a null reads as 0 through the elvis below and, like -1, posts no
        // timer.
        val mPrefs2: SharedPreferences? =
            getSharedPreferences("shared_pref_2", MODE_PRIVATE)
        // A missing key reads as -1: no session, so no expiry timer is posted.
        val exp_time = mPrefs2?.getLong("session_exp_time", -1) ?: 0
        Logger.i("MDM_TEST", "Get time:  " + formatTime(exp_time))
        // This activity's onSessionExpired is the ClockListener callback; it is registered before
        // the timer is posted.
        SessionTimer.listener = this
        // Example: an expiry of 10:01:00 read at 10:00:00 gives a delay of 60000 ms. An expiry
        // already in the past is told at once.
        val time = exp_time - System.currentTimeMillis()
        Logger.i("timeToSwitch", "Time to switch " + time)
        // Only a positive expiry arms the timer. Each onCreate, including one from a recreation,
        // posts its own runnable.
        if (exp_time > 0) {
            val runnable = SessionExpiredRunnable()
            SessionTimer.handler.postDelayed(runnable, maxOf(time, 0))
        }

        // Register view model to receiving updates for data-binding
        binding.lifecycleOwner = this

        // Send commited filared rensator
        viewModel.sendCommittedFailedRensator()
        AutomaticSPOWorker.schedule(this)
        // Started once per onCreate.
        dialSyncViewModel.run()

        // set text size on start
        if (Settings.getDisplayMode(this) == DisplaySize.NORMAL) {
            // In NORMAL display mode, "text_size" is overwritten with 0 on every start, whatever
            // value was stored before.
            val prefs = getSharedPreferences("shared_pref_2", MODE_PRIVATE)
            Logger.i("stgTextSize", "setting start mode: 0")
            prefs.edit().putInt("text_size", 0).apply()
        }

        // Reads the same "shared_pref_2" file; onResume runs after onCreate, so the store is set
        // by the time its expiry is checked there.
        val store = TokenStore()
        store.prefs = this
            .getSharedPreferences("shared_pref_2", MODE_PRIVATE)
        tokenStore = store


        // connectivity management
        sharedViewModel.isConnected.observe(this) {
            // The first delivery is the seed set below; a true seed reaches
            // onConnectivityChangedOK, which returns early because no loss has been recorded.
            if (it)
                onConnectivityChangedOK()
            else
                onConnectivityChangedLost()
        }



        // Kept in the field so onDestroy can unregister; the callback then drives later state
        // changes.
        val requestManager =
            ContextCompat.getSystemService(this, ConnectivityManager::class.java) as ConnectivityManager
        connectivityManager = requestManager
        requestManager.requestNetwork(networkRequest, networkCallback)

        // A second lookup that shadows the field, used only to seed the state. Example: starting
        // in airplane mode, activeNetworkInfo is null, the seed is false and connectionLost
        // becomes true, so the first network that arrives sends the waiting records.
        val connectivityManager =
            this.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        val isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected
        sharedViewModel.setConnected(isConnected)

        // Called last, once the observers and the connectivity state are in place.
        viewModel.onActivityCreated()
    }

    /** Set while the network is away; its return sends what waited meanwhile. */
    private var connectionLost = false

    /**
     * The network is back after a loss: the records left unsent meanwhile go out. The start's own
     * signal sends nothing, as the start (onActivityCreated) sends them once.
     */
    private fun onConnectivityChangedOK() {
        logDebug("Connectivity OK")
        // Repeated true signals while connected return here, so the records go out once for each
        // loss-and-return cycle.
        if (!connectionLost) return
        connectionLost = false
        viewModel.sendCommittedFailedRensator()
        viewModel.sendAcq2()
    }

    private fun onConnectivityChangedLost() {
        logDebug("Connectivity lost")
        // A loss only sets the flag; nothing that is running is stopped.
        connectionLost = true
    }

    /**
     * Showing a dialog on a finishing activity cannot attach its window, so that case returns. The
     * dialog's OK only dismisses it; nothing else follows from it.
     */
    private fun showSessionExpiredDialog() {
        if (isFinishing)
            return

        val builder = AlertDialog.Builder(this)
            .setMessage("Skončila platnost bezpečnostního ověření")
            .setCancelable(true)
            .setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
            }

        builder.create().show()
    }

    /**
     * A current user with a non-empty Firebase token opens the registration at once. A null user
     * or an empty token first fetches a token and opens only if the fetch reports success; a
     * failure drops the registration.
     */
    override fun handleRegistration(registrationData: RegistrationData2) {
        val isMobileDevice: Boolean =
            !TextUtils.isEmpty(viewModel.currentUser?.firebaseToken)
        if (isMobileDevice)
            openRegistration(registrationData)
        else
            fetchFcmToken {
                if (it) openRegistration(registrationData)
            }
    }

    /**
     * Uses the tag "MAIN", which onKeyDown and onActivityResult rely on to find the search screen
     * again.
     */
    private fun showSearchFragment() {
        logDebug("showing search fragment")
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.frag_content,
                SearchFragment(),
                "MAIN"
            )
            commit()
        }
        viewModel.title = "Jízdní řády"
    }

    // Resets the admin search on the selected tab, or moves back to the first tab
    private fun handleAdminBack(): Boolean {
        // Returns false unless the visible "ZOB" fragment is an AdminSearchFragment, so the back
        // chain moves on to the main screen.
        val fragment = supportFragmentManager.findFragmentByTag("ZOB")
        if (fragment == null || !fragment.isVisible || fragment !is AdminSearchFragment)
            return false

        val searchModel = fragment.viewModel
        val selectedTab = fragment.tabLayout.selectedTabPosition
        // Examples: tab 1 with results clears its result and query, resets the page below and
        // returns true. Tab 1 with an empty result selects tab 0 (when the binding exists) and
        // returns true. Tab 0 with an empty result returns false.
        if (selectedTab == 1 && searchModel.secondTabSearch.result.value != SearchResult.Empty) {
            searchModel.secondTabSearch.clearResult()
            searchModel.secondTabSearch.clearQuery()
        } else if (selectedTab == 0 && searchModel.firstTabSearch.result.value != SearchResult.Empty) {
            searchModel.firstTabSearch.clearResult()
            searchModel.firstTabSearch.clearQuery()
        } else {
            if (fragment.tabLayout.selectedTabPosition == 0)
                return false
            if (fragment.binding != null) {
                fragment.tabLayout.getTabAt(0)?.select()
            }
            return true
        }

        // The page index matches the tab position; the safe casts skip pages that are of another
        // type, and an empty adapter skips the reset.
        if (fragment.adapter.fragments.isNotEmpty()) {
            if (fragment.tabLayout.selectedTabPosition == 0) {
                (fragment.adapter.fragments[0] as? SearchTabBFragment)?.resetView()
            }
            if (fragment.tabLayout.selectedTabPosition == 1) {
                (fragment.adapter.fragments[1] as? AdminResultsFragment)?.resetView()
            }
        }
        return true
    }

    // region overrides -----------------------------------------------------------------------

    /**
     * A drawer item replaces the content with its screen and sets the title shown once the drawer
     * closes; help goes on the back stack. Any item resets the admin search.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // One transaction per selection; logout and unknown ids leave it uncommitted.
        val transaction = supportFragmentManager.beginTransaction()
        when (item.itemId) {
            R.id.nav_home -> {
                Logger.userInput("User clicked on search fragment")
                transaction.replace(R.id.frag_content, SearchFragment(), "MAIN").commit()
                viewModel.title = "Jízdní řády"
            }
            R.id.nav_settings -> {
                Logger.userInput("User clicked on settings fragment")
                transaction.replace(R.id.frag_content, SettingsFragment(), null).commit()
                viewModel.title = "Nastavení"
            }
            R.id.nav_help -> {
                Logger.userInput("User clicked on help fragment")
                // Only help adds a back-stack entry; the other screens replace the content without
                // one.
                transaction.addToBackStack(null)
                transaction.replace(R.id.frag_content, HelpFragment(), null).commit()
                viewModel.title = "Nápověda"
            }
            R.id.nav_about -> {
                Logger.userInput("User clicked on about fragment")
                transaction.replace(R.id.frag_content, AboutFragment(), null).commit()
                viewModel.title = "O Aplikaci"
            }
            R.id.nav_references -> {
                Logger.userInput("User clicked on reference fragment")
                transaction.replace(R.id.frag_content, ReferencesFragment(), null).commit()
                viewModel.title = "Odkazy"
            }
            R.id.nav_logout -> {
                Logger.userInput("User logout")
                // logOut finishes the task, but the admin reset below still runs before this
                // method returns.
                logOut()
            }
            R.id.nav_admin -> {
                Logger.userInput("User clicked on admin fragment")
                // The tag "ZOB" is the one handleAdminBack looks up.
                transaction.replace(R.id.frag_content, AdminSearchFragment(), "ZOB").commit()
                viewModel.title = "Seznámení se ZOB"
            }
        }
        // The first read creates the AdminViewModel. All three controllers are reset, but only the
        // user and role controllers get a new search date.
        val admin = adminViewModel.value
        admin.userController.reset()
        admin.roleController.reset()
        admin.groupController.reset()
        admin.userController.updateSearchDate()
        admin.roleController.updateSearchDate()
        logDebug("Clicked on : " + viewModel.title)
        binding.mDrawer.closeDrawers()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    /**
     * Only the day/night item is handled here; every other id goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            R.id.daynight -> {
                logDebug("Menu item night_day mode clicked")
                nightMode.toggleNightMode()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * The XML screen is started with request code 1 in openXml. onReturnFromXml runs for every
     * request code before super, and missing extras give wasScreenshot a value of false.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        logDebug("OnActivityResult called with request code: $requestCode")

        try {
            Logger.i("LocSer", "Stop from Mainactivity")
        } catch (e: IllegalStateException) {
            Logger.e("LocSer", "IllegalStateException: " + e.message)
        } catch (ex: Exception) {
            Logger.e("LocSer", "Exception: " + ex.message)
        }

        viewModel.onReturnFromXml()

        super.onActivityResult(requestCode, resultCode, data)

        val wasScreenshot = data?.getBooleanExtra("screenshot", false)
        sharedViewModel.wasScreenshot.value = wasScreenshot ?: false

        logDebug("wasScreenshot $wasScreenshot")

        if (requestCode == 1) {
            val receiveOk = data?.getBooleanExtra("MESSAGE", false)
            if (resultCode == RESULT_CANCELED) {
                logDebug("OnActivityresult canceling registration")
            }
            // A true "MESSAGE" extra means the XML screen changed the night mode, so this activity
            // is recreated in the new mode.
            if (receiveOk == true) {
                logDebug("OnActivityresult recieve info:  activity changed nightmode status")
                recreateWithNightMode()
            } else logDebug("OnActivityresult recieve info:  activity didnt change nightmode status")

            // 0, or a missing extra, means no train; a non-zero number is searched only if the
            // "MAIN" fragment is visible.
            val trainNumber = data?.getIntExtra("train_number", 0) ?: 0
            if (trainNumber != 0) {
                val fragment = supportFragmentManager.findFragmentByTag("MAIN") as SearchFragment?
                if (fragment != null && fragment.isVisible) {
                    fragment.searchTrain(trainNumber)
                }
            }
        }

        // After any result, if the search screen still holds a loading train, that train is
        // searched again by its number, with 0 used for a null number.
        val fragment = supportFragmentManager.findFragmentByTag("MAIN") as SearchFragment?
        if (fragment != null && fragment.searchViewModel.uiState.loadingLive.value != null)
            fragment.searchTrain((fragment.searchViewModel.uiState.loadingLive.value as TrainInfo?)?.number ?: 0)
    }

    /**
     * Unregistering a callback that is not registered throws IllegalArgumentException, which the
     * catch absorbs; if connectivityManager is null, nothing is called.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            logDebug("Unvailable to unregister network callback: ${e.message}")
        }
    }

    /**
     * The back key is consumed and never reaches the default finish; other keys go on to it. The
     * order is: open drawer, then the "BUG" fragment, then admin search, then the "MAIN" fragment.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val drawer = binding.mDrawer
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawers()
            } else {
                var fragment = supportFragmentManager.findFragmentByTag("BUG")
                val bugAllowsBack =
                    if (fragment != null && fragment.isVisible && fragment is BugReportFragment)
                        // stepBack() returning true means the bug report went back one step itself
                        // and the back press ends there; false lets the chain continue.
                        !fragment.viewModel.stepBack()
                    else true
                if (bugAllowsBack) {
                    if (!handleAdminBack()) {
                        if (!handleAdminBack()) {
                            // Example: with settings showing, back puts the search screen in its
                            // place; with search already visible, back only resets the search.
                            fragment = supportFragmentManager.findFragmentByTag("MAIN")
                            var shouldAddSearchFragment = true
                            if (fragment != null && fragment.isVisible) {
                                if (fragment is SearchFragment) {
                                    fragment.resetSearch()
                                }
                                // Toggle boolean off to prevent adding Search fragment later on
                                shouldAddSearchFragment = false
                            }
                            if (shouldAddSearchFragment) {
                                showSearchFragment()
                            }
                        }
                    }
                }
            }
        }
        // Back always returns true, so the default finish never runs; every other key is left to
        // the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event)
    }

    /**
     * Gathers the selected train's details, filling each missing field with a fallback, and starts
     * the XML screen with request code 1.
     */
    fun openXml(
        trainNumber: Int,
        paIdent: String,
        source: XmlSource,
        initialIndex: Int,
        reopen: Boolean,
        trainChosen: Boolean,
        fileName: String,
        trainDataId: String,
        activityType: ActivityType?,
        cinema: Boolean = false
    ) {
        val train = viewModel.selectedTrain
        var toStation = ""
        if (train != null) {
            // Example: with routes [A, B, C], a paIdent matching B gives B's destination code; a
            // match on C (the last route) or no match leaves toStation empty.
            val items = train.paIdents.orEmpty().filterIsInstance<ActivationItem>()
            if (items.isNotEmpty()) {
                val selectedRoute = items.firstOrNull { it.pathID == paIdent }
                if (selectedRoute != null && selectedRoute != items.last()) {
                    toStation = selectedRoute.toStation.locationPrimaryCode ?: ""
                }
            }
        }

        val data = viewModel.selectedTrain

        this.logDebug("openXml invoked with filter type: ${data?.resolveResult()}")

        // Without a selected train, the enrichment flag defaults to true, the filter to NONE, and
        // the registration time to now.
        val hasEnhancement = data?.downloadEnriched ?: true
        val ufs = viewModel.selectedTrain?.ufs
        val type: ActivityType = activityType ?: ActivityType.NORMAL_XML
        val destination = data?.destination ?: ""
        val origin = data?.via ?: ""
        val unknownLeader = data?.unknownLeader ?: false
        val filterType = if (data != null) data.resolveResult() else FilterType.NONE
        // The first validForDate entry is used when present; departureTime further down falls back
        // to this value.
        val registrationTime = data?.validForDate?.firstOrNull()?.toLong() ?: System.currentTimeMillis()
        val badRegistrationID = data?.badRegistrationId ?: 0L

        val currentXmlIntent: Intent = createXmlIntent(
            this,
            source,
            hasEnhancement,
            initialIndex,
            reopen,
            trainChosen,
            paIdent,
            trainNumber,
            fileName,
            toStation,
            trainDataId,
            ufs,
            type,
            destination,
            origin,
            unknownLeader,
            registrationTime,
            filterType,
            badRegistrationID,
            departureTime = data?.departTime ?: registrationTime,
            cinema = cinema
        )

        logDebug("Opening xml, train number = $trainNumber")
        // Request code 1 selects the night-mode and train-number handling in onActivityResult.
        startActivityForResult(currentXmlIntent, 1)
    }

    /**
     * Without a selected train, nothing happens. A non-D3 registration opens online from index 0.
     * A D3 registration without an enriched download goes straight to the controller. An enriched
     * one asks first: with an enhanced file, yes opens in normal mode and no opens in cinema mode;
     * without one, a warning offers to open or go back.
     */
    fun showTrainLoginDialog(data: RegistrationData2) {
        val train = viewModel.selectedTrain ?: return
        if (data.isD3) {
            if (train.downloadEnriched) {
                if (viewModel.selectedTrain == null) return
                if (data.wasEnhanced) {
                    val openXmlController = openXmlController
                    val model = viewModel
                    val builder = AlertDialog.Builder(this)
                        .setMessage(
                            "Chcete se zároveň s otevřením TJŘ vlaku ${data.train_number} na tento vlak přihlásit?"
                        )
                        .setPositiveButton("Ano", OpenTrainNormalModeAltListener(model, data, openXmlController))
                        .setNegativeButton("Ne", OpenTrainCinemaModeListener(model, data, openXmlController))
                        .setOnCancelListener { model.cancelRegistration() }
                    Logger.i("MainActivity", "displaying log in train dialog")
                    builder.create().show()
                } else {
                    val openXmlController = openXmlController
                    val model = viewModel
                    val builder = AlertDialog.Builder(this)
                        .setTitle("Přihlášení na vlak")
                        .setMessage("Soubor neobsahuje kompletní data pro správné fungování bezpečnostní nadstavby pro tratě D3. TJŘ lze zobrazit, na vlak budete přihlášen, nebudete však viditelný pro ostatní vlaky v okolí. Kontaktujte prosím Helpdesk Example Support na tel.: 000 000 000.")
                        .setPositiveButton("Otevřít", OpenTrainNormalModeListener(model, data, openXmlController))
                        .setNegativeButton("Zpět") { dialog, _ -> dialog.dismiss() }
                        .setOnCancelListener(CancelDialogListener(model))
                    Logger.i("MainActivity", "displaying log in train dialog")
                    builder.create().show()
                }
            } else {
                // The controller receives the train with the registration's file name already set
                // on it.
                train.fileName = data.file_name
                val x = this.openXmlController
                x.openXml(train, true, data)
            }
        } else {
            openXml(
                data.train_number.toInt(),
                data.pa_ident,
                XmlSource.ONLINE,
                0,
                false,
                false,
                data.file_name,
                train.trIdent ?: "",
                train.activityType
            )
        }
    }

    /**
     * The icon shows the mode the item would switch to: ic_action_name_2 while night mode is off,
     * ic_day while it is on.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val item = menu.findItem(R.id.daynight)
        if (item != null) {
            item.icon =
                if (!nightMode.isNightModeOn)
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_action_name_2, null)
                else
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_day, null)
        }
        return true
    }

    override fun onStop() {
        super.onStop()
        logDebug("Sending broadcast scanner")
    }


    /**
     * Checked on every resume: an expiry equal to or before now counts as expired and reloads the
     * user.
     */
    override fun onResume() {
        super.onResume()

        Log.d("MDM_TEST", "Reload token if expired")
        tokenStore?.let {
            val exp_time = it.expiresAt()
            if (exp_time > System.currentTimeMillis()) {
                Log.d("MDM_TEST", "Token not expired")
            } else {
                Logger.i("MDM_TEST", "Token is expired")
                Logger.i("MDM_TEST", "forceReloadUser called")
                forceTokenRenew()
            }
        }


        val intent = Intent(this, MdmService::class.java)

        // Bound again on every resume.
        bindService(intent, mdmServiceConnection, BIND_AUTO_CREATE)
        logDebug("/bindMDMService MDMService binded.")

        // Makes the hardware volume keys adjust the media stream while this activity is in front.
        volumeControlStream = AudioManager.STREAM_MUSIC
    }

    /**
     * Without a selected train, nothing happens. Integrated and side-panel trains get the
     * speedometer chooser, which receives the registration as a parcelable argument. Every other
     * type goes to showTrainLoginDialog.
     */
    fun openRegistration(data: RegistrationData2) {
        val train = viewModel.selectedTrain ?: return
        when (train.activityType) {
            ActivityType.INTEGRATED, ActivityType.SIDE_PANEL -> {
                // The tag check keeps repeated calls from stacking a second chooser on top of one
                // already shown.
                if (supportFragmentManager.findFragmentByTag("DialogChooseSpeedometer") == null) {
                    val fragment = SpeedometerChooserDialog()
                    val args = Bundle()
                    args.putParcelable("registrationData", data)
                    fragment.arguments = args
                    fragment.show(
                        supportFragmentManager,
                        "DialogChooseSpeedometer"
                    )
                }
            }
            else -> showTrainLoginDialog(data)
        }
    }

    /**
     * Asynchronous: the callback runs only when the token task completes, after this method has
     * returned.
     */
    private fun fetchFcmToken(callback: (Boolean) -> Unit) {
        val messaging = FirebaseMessaging.getInstance()
        val task = messaging.token
        // FirebaseTokenListener keeps the token with the user and tells the callback whether it came.
        task.addOnCompleteListener(FirebaseTokenListener(this, callback))
    }

    fun logDebug(message: String) {
        // Every debug message is written at info level with this activity's tag.
        Logger.i(logTag, message)
    }

    fun logInfo(message: String) = logDebug(message)

    /** The stored access token; the search checks its expiry before it asks the backend. */
    val accessToken: TokenStore? get() = tokenStore

    /** Reloads the signed-in user and its token from the repository. */
    fun forceTokenRenew() = viewModel.reloadUser()

    /**
     * setValue requires the main thread, so this callback has to arrive there; the onCreate
     * observer then shows the dialog.
     */
    override fun onSessionExpired() {
        viewModel.sessionExpired.value = true
    }

    /** An ETCS document picked from a chooser opens in the ETCS viewer. */
    override fun onItemClick(text: String) {
        // The picked text is passed under the "name" extra.
        val intent = Intent(this, PDFETCSActivity::class.java)
        intent.putExtra("name", text)
        startActivity(intent)
    }

    /** Downloads the PDF timetable of the train's route pathId (PA ident). */
    fun downloadPdfFromIs(train: TrainInfo?, pathId: String) {
        if (train == null) return
        train.paIdent = pathId
        viewModel.selectedTrain = train
        val holder = viewModel.sendCoordinator
        holder.downloadTask = holder.scope.launch { app.viewmodel.tasks.downloadPdfFromIs(holder, train) }
    }

    /**
     * The logout runs on IO in its own scope, not tied to this activity. finishAffinity closes
     * this task, and the launch screen then starts in a cleared new task with "EXIT" set to true.
     */
    override fun logOut() {
        logDebug("Log out")
        // The sign-out outlives this activity, which finishes below.
        CoroutineScope(Dispatchers.IO).launch { viewModel.logout() }

        Math.round(Math.random() * 10000)
        Logger.i("/sendBAClose", "Sending BA_CLOSE to MDM")

        finishAffinity()
        val i = Intent(this@MainActivity, LaunchActivityHV::class.java)
        i.putExtra("EXIT", true)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(i)
    }

    fun applyTrainSelection(pathId: String, train: TrainInfo?) {
        val selectedType = XmlSource.ONLINE
        if (train != null) {
            // pathId is set on the train before it is stored and loaded, so loadTrainData gets the
            // chosen path. A null train changes nothing. A null train number loads as 0.
            train.paIdent = pathId
            viewModel.selectedTrain = train
            viewModel.loadTrainData(
                train.number ?: 0,
                train.paIdent,
            )
        }
    }
}

// The connection state as the main screen observes it (the network callbacks set it).
private val SharedViewModel.isConnected get() = connectionEvents
