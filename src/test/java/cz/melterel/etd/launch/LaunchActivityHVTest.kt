/*
 * Drives the app's start-up under Robolectric against the local Backend stub, using the app's own
 * generated component to seed and read the same repositories and session manager the activities
 * use. Each case seeds state first, such as a stored sign-in, a deleted user row or an emptied
 * user list. It then launches the activity named for MAIN/LAUNCHER and answers its permission
 * request by feeding back the system dialog's result. Finally it follows the started intents with
 * nextScreen. The sign-in must be stored before launch, because the launcher decides where to go
 * once permissions are answered. tearDown destroys any main screen, stops the backend and closes
 * the database.
 */
package cz.melterel.etd.launch

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.AppComponent
import cz.melterel.etd.EtdApp
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main_compose.MainComposeActivity
import cz.melterel.etd.model.database.tables.UserEntity
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.Backend
import stubs.keystore.AndroidKeyStoreStandIn
import stubs.playstore.ShadowAppUpdateManagerFactory
import testing.closeDatabase

/**
 * J01: the app starts as its manifest says (EtdApp with its DI graph, then the launcher), asks for
 * the permissions it runs on and, once they are granted, asks the backend whether the stored
 * sign-in still holds: without one it opens the company sign-in, with a valid one the post-login
 * start-up. Signing in there opens the main screen, which checks that the device takes its time
 * from the network. A refused sign-in is dropped; refused permissions end in the settings dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAppUpdateManagerFactory::class])
class LaunchActivityHVTest {
    private val backend = Backend().start()
    private val app = ApplicationProvider.getApplicationContext<EtdApp>()
    /**
     * This is the component the app injects from, so its providers hand out the app's own
     * instances; one test checks that the launcher's userRepo is the same object.
     */
    private val graph = app.generatedComponent() as AppComponent

    @Before
    fun setUp() = AndroidKeyStoreStandIn.install()

    private var mainScreen: ActivityController<MainComposeActivity>? = null

    @After
    fun tearDown() {
        testing.disposeCompositions(mainScreen?.get()?.window?.decorView)
        mainScreen?.pause()?.stop()?.destroy()
        backend.close()
        closeDatabase()
    }

    /** The launcher as Android opens it: the activity that the manifest names for MAIN/LAUNCHER. */
    private fun launch(): LaunchActivityHV {
        // The intent comes from the package manager rather than being built by hand, so the test
        // fails if the manifest's launcher entry changes.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LaunchActivityHV::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(LaunchActivityHV::class.java, intent).setup().get()
    }

    /** The system's answer to the launcher's permission request, as its permission dialog returns it. */
    private fun answerPermissions(activity: LaunchActivityHV, grant: Boolean) {
        // Whatever the activity last requested is answered as one batch; the test hard-codes no
        // permission list.
        val asked = shadowOf(activity).lastRequestedPermission!!.requestedPermissions
        // Granting in the shadow application first makes later permission checks agree with the
        // result delivered below.
        if (grant) shadowOf(app).grantPermissions(*asked)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The permission request was started for a result. Its intent is taken here and answered
        // through receiveResult with the two extras a permission dialog returns: the names and one
        // result per name.
        val dialog = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.size) { result }))
    }

    /** The next screen that [activity] opens (the permission dialogs aside). */
    private fun nextScreen(activity: Activity): Intent? {
        // Runs up to 1500 rounds, each of 20 ms looper time plus 20 ms of real sleep. Each round
        // drains the started-intent queue and returns the first intent that names a component, so
        // intents without one, such as the permission requests, are passed over.
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /** What sign-in leaves behind: the user with the token in the database and in the backup. */
    private fun storeSignIn(token: String) = runBlocking {
        // The expiry is now plus the backend's token lifetime. The lifetime is in seconds, hence
        // the times 1000 to match currentTimeMillis.
        val expiration = System.currentTimeMillis() + backend.tokenLifetimeSeconds * 1000
        val userRepo = graph.userRepoProvider.get()
        // The token goes both into the backup controller and into the user table. The restore test
        // later deletes only the table copy.
        userRepo.jwtTokenBackupController!!.saveTokenAndExpiration(token, expiration, "100200", "novak", "Jan Novák")
        userRepo.insertUser(UserEntity("100200", "", "", 0).apply { jwtToken = token; jwtExpiration = expiration })
        val session = graph.sessionManagerProvider.get()
        // Blocks until the session manager has picked the token up, so the launch that follows
        // sees a signed-in session.
        while (session.jwtToken.isEmpty()) Thread.sleep(20)
    }

    @Test
    fun aValidStoredSignInGoesOnToThePostLoginStartUp() {
        storeSignIn(backend.token(backend.users[0]))
        val activity = launch()
        answerPermissions(activity, grant = true)

        assertEquals("cz.melterel.etd.launch.pictureactivity.PictureActivity", nextScreen(activity)?.component?.className)
        assertTrue(runBlocking { graph.userRepoProvider.get().getUser() }?.jwtToken?.isNotEmpty() == true)
    }

    @Test
    fun aLostUserIsRestoredFromTheBackupAtTheStart() {
        storeSignIn(backend.token(backend.users[0]))
        // Only the database row is removed and the backup stays. The assertion below expects the
        // launcher to restore the sapid from that backup.
        runBlocking { graph.userRepoProvider.get().deleteAll() }
        val activity = launch()
        answerPermissions(activity, grant = true)

        assertEquals("cz.melterel.etd.launch.pictureactivity.PictureActivity", nextScreen(activity)?.component?.className)
        assertEquals("100200", runBlocking { graph.userRepoProvider.get().getUser() }?.sapid)
    }

    @Test
    fun aSignInThatTheServerRefusesIsDroppedAndSignInOpens() {
        storeSignIn(backend.token(backend.users[0]))
        // With the backend's user list emptied, the stored token belongs to no known user and the
        // server's check refuses it.
        backend.users.clear()
        val activity = launch()
        answerPermissions(activity, grant = true)

        assertEquals(JWTLoginActivity::class.java.name, nextScreen(activity)?.component?.className)
        assertNull(runBlocking { graph.userRepoProvider.get().getUser() })
    }

    @Test
    fun theStartedAppSignsInAndItsMainScreenChecksTheDeviceClock() {
        // AUTO_TIME set to 0 means the device does not take its time from the network, which is
        // the condition the main screen warns about.
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 0)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // The active network is given a Wi-Fi transport before launch, so connectivity checks
        // along the way see a connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        val launcher = launch()
        assertSame(graph.userRepoProvider.get(), launcher.userRepo)
        assertTrue(shadowOf(launcher).lastRequestedPermission!!.requestedPermissions.contains(android.Manifest.permission.ACCESS_FINE_LOCATION))
        answerPermissions(launcher, grant = true)
        // No sign-in stored: with no token to probe, the launcher opens the company sign-in.
        val signInScreen = nextScreen(launcher)!!
        assertEquals(JWTLoginActivity::class.java.name, signInScreen.component!!.className)
        // With no token stored, the launcher must finish without calling the sign-in probe
        // endpoint.
        assertTrue(launcher.isFinishing && "GET /core/api/v1/spo/" !in backend.calls)
        val signIn = Robolectric.buildActivity(JWTLoginActivity::class.java, signInScreen).setup().get()

        // The company page in the sign-in screen's WebView; its redirect carries the code.
        val webView = signIn.findViewById<WebView>(R.id.webViewLogin)!!
        // Waits up to 300 rounds for the WebView to become visible. Rounds after that point do
        // nothing.
        repeat(300) { if (webView.visibility != View.VISIBLE) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) } }
        // Fetches the loaded login URL from the backend stub directly, with credentials appended
        // as query parameters. Redirects are turned off so the Location header carrying the code
        // can be read.
        val page = URL(shadowOf(webView).lastLoadedUrl + "&user=novak&password=heslo").openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        val redirect = Uri.parse(page.getHeaderField("Location"))
        // Hands the redirect to the screen's WebViewClient as a main-frame GET, the way the
        // WebView would. The client is expected to take the code from it and open the main screen.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = redirect
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        val main = nextScreen(signIn)!!
        assertEquals(MainComposeActivity::class.java.name, main.component!!.className)

        mainScreen = Robolectric.buildActivity(MainComposeActivity::class.java, main).setup()
        // The clock warning must be the latest dialog shown. Its positive button should open the
        // date settings.
        val warning = ShadowDialog.getLatestDialog() as AlertDialog
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(mainScreen!!.get()).nextStartedActivity.action)
    }

    /** MainActivity closes the app by restarting the launcher with EXIT: it ends before asking anything. */
    @Test
    fun theExitExtraEndsTheLauncherAtOnce() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("EXIT", true)
        val activity = Robolectric.buildActivity(LaunchActivityHV::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun refusedPermissionsAreAskedAgainThenLeadToTheAppSettings() {
        val activity = launch()
        // Eleven refusals in a row are answered before the settings dialog is expected.
        repeat(11) { answerPermissions(activity, grant = false) }

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Drains the started intents past any repeated permission requests to the first intent
        // with another action.
        val settings = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The details-settings action takes the app as a package: URI.
        assertEquals("package:${app.packageName}", settings.dataString)
        // The negative button is expected to end the launcher.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
