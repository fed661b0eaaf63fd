/*
 * Runs the whole app under Robolectric against the Backend stub. It signs in a driver, binds a
 * fake management app as MdmService, then starts MainActivity. From the search screen, the
 * screenshot card opens the bug-report fragment, whose view model gets an e-mail and one picture
 * before three forward steps. The retry click must then end in "Odesláno", with exactly one report
 * at the backend carrying both values. tearDown closes the screen, backend and database and clears
 * the RegistrationController singleton.
 */
package app.callbacks

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.email.BugReportFragment
import app.email.ScreenshotData
import app.email.SearchAction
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
 * J24's send step: "Zkusit znovu" on the status screen sends the report again through the first
 * commit's MultiActionRunnable (its bug-report kind), with the driver's e-mail and chosen pictures.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseMessaging::class])
class BugReportRetryTest {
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
    fun retryOnTheStatusScreenSendsTheReport() {
        val shot = File(app.filesDir, "screenshot_1.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Cleared before signIn as well as in tearDown, so the sign-in does not reuse an instance
        // left by another test.
        RegistrationController.instance = null
        runBlocking { signIn(app.generatedComponent() as AppComponent, backend) }
        ManagementApp().install(app)
        val intent = Intent(app, MdmService::class.java)
        val service = Robolectric.buildService(MdmService::class.java, intent).create().get()
        // Makes the app's bindService for this intent reach the service built above, through the
        // binder its onBind returns.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The screenshot card's button on the MAIN fragment opens the fragment found below under
        // the tag BUG.
        val search = screen!!.get().supportFragmentManager.findFragmentByTag("MAIN") as SearchFragment
        search.binding.cardScreenshots.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val model = (screen!!.get().supportFragmentManager.findFragmentByTag("BUG") as BugReportFragment).viewModel
        model.saveEmail("novak@example.org")
        model.selectedImages.add(ScreenshotData(shot, "Zpoždění chybí"))
        // Three forward steps from the start lead to the status screen that shows "Zkusit znovu".
        repeat(3) { model.navigate(SearchAction.FORWARD) }

        compose.onNodeWithText("Zkusit znovu").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Odesláno").fetchSemanticsNodes().isNotEmpty() }
        // single() fails unless exactly one report arrived. The report text is the assertion
        // message, so a failure shows what was sent.
        val report = backend.bugReports.single().toString()
        assertTrue(report, report.contains("novak@example.org") && report.contains("Zpoždění chybí"))
    }
}
