package app.email

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.mdm.MdmService
import app.registration.RegistrationController
import app.ui.callbacks2.SearchFragment
import cz.melterel.etd.AppComponent
import cz.melterel.etd.EtdApp
import cz.melterel.etd.main.MainActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.firebase.ShadowFirebaseMessaging
import stubs.mdm.ManagementApp
import testing.closeDatabase
import testing.signIn

/**
 * J24 from the main screen's bug report ("Hlášení chyb", opened by the send button of the search
 * screen's screenshot card, AdminClickListener kind 0), through the first commit's picture screens: a screenshot
 * the app took is chosen, commented and sent with the
 * driver's e-mail (saved only once it is a valid address) to the backend, and the screen shows that
 * it was sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseMessaging::class])
class BugReportFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<EtdApp>()
    private val backend = Backend().start()
    private var screen: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        testing.closeComposeScreen(screen)
        backend.close()
        closeDatabase()
        RegistrationController.instance = null
    }

    @Test
    fun aCommentedScreenshotIsSentWithTheDriversEmail() {
        File(app.filesDir, "screenshot_${System.currentTimeMillis()}.png").outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        RegistrationController.instance = null
        runBlocking { signIn(app.generatedComponent() as AppComponent, backend) }
        ManagementApp().install(app)
        val intent = Intent(app, MdmService::class.java)
        val service = Robolectric.buildService(MdmService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val search = screen!!.get().supportFragmentManager.findFragmentByTag("MAIN") as SearchFragment
        // the search screen's screenshot card: its send button opens the bug report
        search.binding.cardScreenshots.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen!!.get().supportFragmentManager.findFragmentByTag("BUG") is BugReportFragment)

        // the first commit's screens: the chooser, then the picture with its comment (going on only
        // once every picture has one)
        compose.onAllNodes(isToggleable()).onFirst().performClick()
        compose.onNodeWithText("Pokračovat").performClick()
        compose.onNodeWithText("Pokračovat").assertIsNotEnabled()
        compose.onNode(hasSetTextAction() and hasText("Komentář")).performTextInput("Hlavička nezobrazuje zpoždění")
        compose.onNodeWithText("Vyplněno: 1/1").assertExists()
        compose.onNodeWithText("Pokračovat").performClick()
        // an address the form does not accept is not saved
        compose.onNode(hasSetTextAction() and hasText("Email")).performTextReplacement("novak@")
        compose.onNodeWithText("Uložit").assertIsNotEnabled()
        compose.onNode(hasSetTextAction() and hasText("Email")).performTextReplacement("novak@example.org")
        compose.onNodeWithText("Uložit").performClick()
        // the overview lists what goes out; its "Odeslat" sends
        compose.onNodeWithText("Hlavička nezobrazuje zpoždění", substring = true).assertExists()
        compose.onNodeWithText("Odeslat").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Odesláno").fetchSemanticsNodes().isNotEmpty() }

        val report = backend.bugReports.single().toString()
        assertTrue(report, report.contains("novak@example.org") && report.contains("Hlavička nezobrazuje zpoždění"))
    }
}
