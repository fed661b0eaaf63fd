/*
 * Builds JWTLoginHelper around a bare AppCompatActivity and the app's Hilt graph, with a Backend
 * that serves the sign-in page and exchanges codes. signInPageShown gives the active network Wi-Fi
 * capabilities, starts the helper and waits until the helper makes the WebView visible.
 * signedInRedirect then requests the loaded URL with credentials appended and returns the 302's
 * Location without following it. The tests then take one of three routes: hand that redirect to
 * the WebView's client, reopen the helper with it as a VIEW intent, or hand over a code the
 * Backend never issued. Each route ends by waiting for proceedToApp or for the closing dialog.
 */
package cz.melterel.etd.model.openid

import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import cz.melterel.etd.AppComponent
import cz.melterel.etd.EtdApp
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.Backend
import testing.closeDatabase

/**
 * J02: with no stored sign-in, the company sign-in page opens in the WebView; the code its redirect
 * carries is exchanged for a token, which is stored with the user and the companies.
 */
@RunWith(RobolectricTestRunner::class)
class JWTLoginHelperTest {
    /**
     * Started as a field initializer, so it is running before the activity and graph below are
     * built; tearDown closes it.
     */
    private val backend = Backend().start()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val graph = (activity.application as EtdApp).generatedComponent() as AppComponent
    /**
     * These flags are set only by the callback passed in helper(). The tests poll them with
     * waitFor, because the helper reports back asynchronously.
     */
    private var proceeded = false
    private var closed = false

    @After
    fun tearDown() {
        backend.close()
        closeDatabase()
    }

    /**
     * Advances the main looper 50 ms at a time and sleeps 20 ms of real time between rounds, so
     * background work can finish. It tries for up to 300 rounds and then returns without failing,
     * which is why each test asserts its condition again afterwards.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
    }

    /** The helper as JWTLoginActivity builds it, on Wi-Fi, with the sign-in page shown. */
    private fun signInPageShown(): WebView {
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        // The WebView starts GONE, so the wait below passes only once the helper itself makes it
        // visible.
        val webView = WebView(activity).apply { visibility = View.GONE }
        // An empty Intent carries no data URI. This sends the helper to the sign-in page rather
        // than the route taken in theCodeThatTheAppIsOpenedWithSignsIn.
        helper(webView).initAfterPermission(Intent(), "")
        waitFor { webView.visibility == View.VISIBLE }
        return webView
    }

    /**
     * Every call builds a new helper with fresh repository lookups from the graph.
     * theCodeThatTheAppIsOpenedWithSignsIn therefore runs a second helper on the same activity and
     * WebView.
     */
    private fun helper(webView: WebView) = JWTLoginHelper(activity, webView, graph.providesETDRepositoryProvider.get(),
        activity.lifecycleScope, graph.companyRepositoryProvider.get(), graph.userRepoProvider.get(),
        object : JWTLoginHelper.JWTLoginCallback {
            override fun proceedToApp() { proceeded = true }
            override fun closeApplication() { closed = true }
        })

    /** The company page's redirect with the user signed in: its Location carries the code. */
    private fun signedInRedirect(webView: WebView): String {
        // Instead of filling the page in the WebView, the test requests the page's URL directly
        // with user and password appended as query parameters.
        val page = URL(shadowOf(webView).lastLoadedUrl + "&user=novak&password=heslo").openConnection() as HttpURLConnection
        // Redirects are not followed, so the 302 status and its Location header, which carries the
        // code, can be read here.
        page.instanceFollowRedirects = false
        assertEquals(302, page.responseCode)
        return page.getHeaderField("Location")
    }

    /** The browser's part: the WebView's client is handed the page's redirect. */
    private fun redirect(webView: WebView, location: String) {
        // Calls the client the helper installed on the WebView, as the WebView would on a
        // redirect. The request is marked as a main-frame GET redirect without a user gesture.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(location)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
    }

    @Test
    fun signingInOnTheCompanyPageStoresTheTokenAndEntersTheApp() {
        val webView = signInPageShown()
        redirect(webView, signedInRedirect(webView))
        waitFor { proceeded }

        assertTrue(proceeded)
        val user = runBlocking { graph.userRepoProvider.get().getUser() }
        assertEquals("100200", user?.sapid)
        assertTrue(runBlocking { graph.userRepoProvider.get().isJWTTokenValid("", graph.companyRepositoryProvider.get()) })
        // Signing in must leave exactly one stored company, with code "1154".
        assertEquals(listOf("1154"), runBlocking { graph.companyRepositoryProvider.get().companyDao.getAllCompanies() }.map { it.code })
    }

    @Test
    fun theCodeThatTheAppIsOpenedWithSignsIn() {
        val webView = signInPageShown()
        // The redirect URL becomes the data of an ACTION_VIEW intent, as when the app is opened by
        // the link.
        helper(webView).initAfterPermission(Intent(Intent.ACTION_VIEW, Uri.parse(signedInRedirect(webView))), "")
        waitFor { proceeded }

        assertTrue(proceeded)
        assertEquals("100200", runBlocking { graph.userRepoProvider.get().getUser() }?.sapid)
    }

    @Test
    fun aRefusedCodeWarnsAndClosesTheApp() {
        val webView = signInPageShown()
        // The Backend never issued "forged", so exchanging it must fail.
        redirect(webView, "etd://login?code=forged")
        waitFor { ShadowDialog.getLatestDialog() != null }

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Only pressing the dialog's positive button leads to closeApplication; idling the looper
        // then runs the click's effects.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(closed)
        assertFalse(proceeded)
    }
}
