/*
 * Start-up screen that prepares the app and routes the user on. onCreate attaches the activity's
 * Hilt saved-state holder, clears old log files and schedules the next one, fixes the orientation,
 * then asks for missing runtime permissions and requests an internet network. Once every
 * permission is granted, login starts LoginCheckCoroutine a single time; navigateToMainMenu and
 * startLoginActivity each open the next screen and finish this one. Denied permissions are asked
 * for again up to ten times before a warning dialog appears.
 */
package cz.melterel.etd.launch

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.Location
import android.location.LocationListener
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.Window

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.launch.ActionDialogClickListener
import app.launch.LaunchNetworkCallback
import app.launch.LoginCheckCoroutine
import app.launch.SpoAuthCheckCoroutine
import app.tasks3.UiHelpers
import app.ui.DialogClickListener
import app.vv.ui.ContextListener

import app.registration2.CompanyRepository

import dagger.hilt.internal.GeneratedComponentManager

import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.logger.LoggerInnerFileHelper
import cz.melterel.etd.model.logger.LoggerInnerFileWorker
import cz.melterel.etd.model.repositories.UserRepo
import cz.melterel.etd.spo.model.SPORemoteRepository

import helpers.BindingHelper

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

import dagger.hilt.android.internal.managers.ActivityComponentManager as ComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder as SavedStateHolder


@SuppressLint("CustomSplashScreen")
class LaunchActivityHV : AppCompatActivity(), LocationListener, GeneratedComponentManager<Any?> {

    /**
     * Stays null when onCreate returns early on the EXIT extra, so onDestroy's safe call then
     * skips unregistering.
     */
    private var connectivityManager: ConnectivityManager? = null
    /**
     * Set inside the launched coroutine, which lifecycleScope's immediate main dispatcher starts
     * at once on the main thread, so a second login call in the same pass already sees true; it is
     * never reset.
     */
    var loginStarted = false

    var savedStateHandleHolder: SavedStateHolder? = null

    @Volatile
    private var componentManager: ComponentManager? = null

    @Inject
    lateinit var userRepo: UserRepo

    @Inject
    lateinit var companyRepository: CompanyRepository

    @Inject
    lateinit var spoRemoteRepository: SPORemoteRepository


    private val rationaleRequestCode = 1001
    private val permissionRequestCode = 222


    /**
     * This is a counter used to maintain number of time app needs to get permissions without giving up
     */
    private var permissionRetryCount = 0

    private val componentManagerLock = Any()
    var injected = false

    private val tag: String = "LaunchActivityHV"

    init {
        addOnContextAvailableListener(ContextListener(this, 2))
    }

    final override fun generatedComponent(): Any {
        return this.componentManager().generatedComponent()
    }

    /**
     * Double-checked creation: the volatile field makes the unlocked check sound, and the locked
     * recheck keeps it to one manager.
     */
    protected fun componentManager(): ComponentManager {
        if (this.componentManager == null) {
            var lock = this.componentManagerLock
            synchronized(lock) {
                if (this.componentManager == null) {
                    this.componentManager = ComponentManager(this)
                }
            }
        }
        return this.componentManager as ComponentManager
    }

    override fun onLocationChanged(p0: Location) {
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = UiHelpers.createComponent(this, super.defaultViewModelProviderFactory)
    /**
     * Runs the framework onCreate, then gives the component's saved-state holder the view-model
     * creation extras when the application is a Hilt component manager.
     */
    fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = this.getApplication()
        if (application is GeneratedComponentManager<*>) {
            val holder = this.componentManager().savedStateHandleHolder
            this.savedStateHandleHolder = holder
            if (holder.isInvalid()) {
                holder.setExtras(this.defaultViewModelCreationExtras)
            }
        }
    }
    final override fun onCreate(savedInstanceState: Bundle?) {
        // Requested before superOnCreate and setContentView, since a window feature must be
        // requested before content is added.
        this.window.requestFeature(Window.FEATURE_ACTION_BAR)

         superOnCreate(savedInstanceState)
        Logger.i(tag, "Creating lanchActivity")

        val sharedPreferences = getSharedPreferences("shared_pref_2", MODE_PRIVATE)
        val mainHandler = Handler(Looper.getMainLooper())

        if (sharedPreferences != null) {
            sharedPreferences.edit().putBoolean("night_mode_change_man", false).apply()
        }

        // A failure in log clean-up or scheduling is only logged and start-up goes on.
        try {
            LoggerInnerFileHelper.deleteOldFiles(lifecycleScope, this)
            // Opens each day's log file at midnight.
            LoggerInnerFileWorker.scheduleNext(this)
        } catch (e: Exception) {
            Logger.i(tag, "Delete old logs failed")
        }

        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.hide()
        }

        BindingHelper.bind(this)

        val currentOrientation = resources.configuration.orientation
        // Locks to the sensor variant of the orientation held at launch: started in landscape, the
        // screen may turn between both landscape sides but not to portrait.
        requestedOrientation =
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE)
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

        setContentView(R.layout.activity_launch)
        // An EXIT extra closes the screen before the permission check and network request run.
        if (intent.getBooleanExtra("EXIT", false)) {
            finish()
            return
        }


        // Either starts login at once or opens the permission prompt whose answer arrives in
        // onRequestPermissionsResult.
        checkPermissions()


        connectivityManager = ContextCompat.getSystemService(this, ConnectivityManager::class.java) as ConnectivityManager

        // networkRequest and networkCallback are declared lower down but, as property
        // initializers, are set at construction, so they exist here; the callback stays registered
        // until onDestroy.
        connectivityManager?.requestNetwork(networkRequest, networkCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        val holder = this.savedStateHandleHolder
        if (holder != null) {
            holder.setExtras(null)
        }
        Logger.i("LaunchActivity", "onDestroy")
        try {
            // Any error from unregistering is logged and swallowed so destruction completes.
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        } catch (ex: Exception) {
            Logger.e("unbindService", "Unvailable to unregister network callback: " + ex.message)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // A granted first result under rationaleRequestCode re-runs the whole permission check;
        // any other outcome for this code does nothing.
        if (requestCode == rationaleRequestCode){
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkPermissions()
            }
        }

        if (requestCode == permissionRequestCode) {
            // Login needs every result granted; an empty array, as when the prompt is cancelled,
            // counts as a failure.
            if (grantResults.isNotEmpty()) {
                // Check if all permissions are granted
                var allPermissionsGranted = true
                for (grantResult in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        allPermissionsGranted = false
                        break
                    }
                }
                if (allPermissionsGranted) {
                    // All permissions granted, we can login
                    login()
                    return

                }

            }
            // There was a problem with the permissions, so we will request them again
            if(permissionRetryCount<10){
                // The counter starts at 0 and is never reset: failed results one to ten each
                // re-ask (count ends at 10), the eleventh shows the dialog. A re-check that finds
                // everything granted logs in without another result.
                checkPermissions()
                permissionRetryCount+=1
            }
            else {
                AlertDialog.Builder(this).apply {
                    setTitle("Upozornění")
                    setMessage("Aplikace nemá udělené oprávnění pro běh. Udělte oprávnění v nastavení")
                    setPositiveButton("Nastavení", ActionDialogClickListener(0, this@LaunchActivityHV))
                    setNegativeButton("Konec", DialogClickListener(1, this@LaunchActivityHV))
                }.show()
            }

        }
    }

    /**
     * Collects the permissions this Android version has, keeps those not yet granted and asks for
     * them in one prompt under permissionRequestCode.
     */
    private fun checkPermissions() {
        val permissionsToRequest = ArrayList<String>()
        val permissions = ArrayList<String>()

        permissions.addAll(
            listOf(
                Manifest.permission.CHANGE_NETWORK_STATE,
                Manifest.permission.WAKE_LOCK,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE
            )
        )
        // POST_NOTIFICATIONS exists only from API 33 and FOREGROUND_SERVICE only from API 28, so
        // each is added only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            permissions.add(Manifest.permission.FOREGROUND_SERVICE)
        }

        for (permission in permissions) {
            if (permission == Manifest.permission.FOREGROUND_SERVICE && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                continue
            }
            if ((permission == Manifest.permission.READ_EXTERNAL_STORAGE || permission == Manifest.permission.WRITE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
                continue
            }
            if (permission == Manifest.permission.ACCESS_BACKGROUND_LOCATION && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                continue
            }

            // Install-time permissions such as INTERNET report granted, so mostly runtime ones,
            // e.g. location or notifications, reach the prompt.
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsToRequest.add(permission)
            }
        }

        if (permissionsToRequest.isEmpty()) {
            // With nothing missing, no prompt appears and login starts directly.
            login()
        } else if (permissionsToRequest.isNotEmpty()) {
            try {
                requestPermissions(permissionsToRequest.toTypedArray(), permissionRequestCode)
            } catch (e: Exception) {
                // A failed request is only logged; no result arrives then, so login does not start
                // from this path.
                Logger.e("Launch__", " " + e.message)
            }

        }
    }

    private fun login() {

        Logger.i("/logIn", "Loging into app")
        if (loginStarted) {
            Logger.i("/logIn", "already called - return ")
            return
        }
        lifecycleScope.launch {
            loginStarted = true
            LoginCheckCoroutine(this@LaunchActivityHV).run()
        }


    }


    suspend fun needLogin(): Boolean {

        // Caps the SPO authorisation check at 10 s; withTimeoutOrNull gives null on timeout, which
        // is returned as false.
        val result = withTimeoutOrNull(10000L) {
            SpoAuthCheckCoroutine(this@LaunchActivityHV).check()
        }

        val result2 = result as Boolean?
        if (result2 == null) {
            Logger.i("LaunchActivity", "needLogin timed out after 10 seconds. Returning false.")
            return false
        } else {
            Logger.i("LaunchActivity", "isAuthorizedByRequest network exception: $result")
            return result2
        }
    }

    /**
     * A valid stored sign-in: on to the post-login start-up screen (PictureActivity, named as the
     * manifest declares it), which then opens the main screen.
     */
    fun navigateToMainMenu() {
        Logger.i(tag, "token valid - starting picture activity")
        // The target is named by string, so renaming that class isn't caught at compile time.
        startActivity(Intent().setClassName(this, "cz.melterel.etd.launch.pictureactivity.PictureActivity"))
        finish()
    }

    /**
     * No valid stored sign-in: on to the company sign-in screen (JWTLoginActivity).
     */
    fun startLoginActivity() {
        Logger.i(tag, "token not valid - starting login activity")
        // finish keeps Back from returning to the launch screen.
        startActivity(Intent(this, JWTLoginActivity::class.java))
        finish()
    }

    /**
     * Asks for internet over Wi-Fi or cellular; several transport types match when the network has
     * any of them.
     */
    private val networkRequest: NetworkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .build()

    /**
     * Created at construction with this activity; registered in onCreate and unregistered in
     * onDestroy.
     */
    private val networkCallback = LaunchNetworkCallback(this)
}
