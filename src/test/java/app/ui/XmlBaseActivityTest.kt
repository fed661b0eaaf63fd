package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.IntentCompat
import androidx.test.core.app.ApplicationProvider
import app.map4.ActivityType
import app.pdf.handlers.ApiRequestFactory
import cz.melterel.etd.AppComponent
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.database.tables.UserEntity
import cz.melterel.etd.xmlttp.activities.XmlActivity
import cz.melterel.etd.xmlttp.model.IntentXmlData
import cz.melterel.etd.xmlttp.model.Repositories
import cz.melterel.etd.xmlttp.model.XmlDataModel
import dagger.hilt.internal.GeneratedComponentManager
import extensions.EXTRA_INTENT_XML_DATA
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import com.google.gson.JsonObject
import cz.melterel.etd.xmlttp.model.XmlDisplayMode
import java.time.Duration
import searchdata.SearchMode
import spo.model.FilterType
import stubs.backend.Backend

/** The timetable screen (XmlBaseActivity, opened as XmlActivity): J32 load, J51 leave, J50 screenshot flag, J49 midnight, J31 cinema, the log-earlier dialog. */
@RunWith(RobolectricTestRunner::class)
class XmlBaseActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = Backend().start()
    private var controller: ActivityController<XmlActivity>? = null
    private val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent

    init {
        testing.installManagementApp(context)
    }

    @After
    fun tearDown() {
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        // the screen sets the process-wide night mode (NightModeManager); later tests start from the default
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        backend.close()
        testing.closeDatabase()
    }

    private fun waitFor(done: () -> Boolean) = testing.waitFor(1500, done)

    private fun open(data: IntentXmlData): XmlActivity = open(Intent(context, XmlActivity::class.java).putExtra(EXTRA_INTENT_XML_DATA, data))

    private fun open(intent: Intent): XmlActivity {
        controller = Robolectric.buildActivity(XmlActivity::class.java, intent).setup()
        return controller!!.get()
    }

    /** The driver signed in on this device, as the sign-in and the main screen leave it; the repositories' calls carry the token. */
    private fun signIn() = runBlocking { testing.signIn(graph, backend, firebaseToken = "fcm") }

    private fun train(fileName: String = "missing.xml") =
        IntentXmlData(1234, "PA", false, false, 0, false, false, fileName, "TR/1154/1234", "54-5457", departureTime = 0L)

    @Test
    fun theScreenLoadsTheStoredTimetableOfItsTrain() {
        signIn()
        val activity = open(testing.foundTrainIntent(context, graph))
        val vm = activity.viewModel
        waitFor { vm.railwayModel.timetable != null }

        assertEquals(ActivityType.NORMAL_XML, vm.activityType)
        val stations = vm.railwayModel.timetable!!.route!!.trackSectionList!!.flatMap { it.trackList!! }
            .flatMap { it.timetableEntry!! }.mapNotNull { it.station?.name }
        assertEquals(listOf("Praha hl.n.", "Praha-Smíchov", "Beroun"), stations)
        // the screen stays on while the timetable is shown
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
    }

    /** J51: leaving a found D3 train (online, the driver registered) asks to log out, and the log-out ends the registration at the backend. */
    @Test
    fun leavingAFoundD3TrainLogsTheDriverOutOfIt() {
        signIn()
        val intent = testing.foundTrainIntent(context, graph)
        testing.registerTo(intent, graph)
        assertEquals(1, backend.registrations.size)
        val activity = open(intent)
        // a screenshot was taken in the header (J50)
        activity.viewModel.screenshot = true

        waitFor { activity.viewModel.railwayModel.timetable != null }

        @Suppress("DEPRECATION") activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .single { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text.toString() == "Chcete se odhlásit z vlaku 1234?" }
        assertFalse(activity.isFinishing)

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("screenshot", false))
        // the finished screen goes, and with it the driver's registration
        controller!!.pause().stop().destroy()
        waitFor { backend.registrations.isEmpty() }
        assertTrue(backend.registrations.isEmpty())
    }

    @Test
    fun anOfflineTrainIsLeftAtOnce() {
        signIn()
        val activity = open(testing.foundTrainIntent(context, graph, mode = SearchMode.OFFLINE))
        @Suppress("DEPRECATION") activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertFalse(activity.viewModel.lockSendRepeatRegistration)
        assertFalse(shadowOf(activity).resultIntent.getBooleanExtra("screenshot", true))
    }

    @Test
    fun theLogEarlierDialogsLogoutLeavesTheTrain() {
        val activity = open(train())
        activity.viewModel.logEarlierController.alertState.value = true
        waitFor { activity.pendingDialog?.isShowing == true }
        activity.pendingDialog!!.findViewById<Button>(R.id.button_logout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertTrue(activity.viewModel.lockSendRepeatRegistration)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aTimetableThatCannotBeLoadedIsReported() {
        val activity = open(train("missing.xml"))
        waitFor { activity.viewModel.state.engineError.value != null }
        assertEquals("missing.xml", activity.viewModel.state.engineError.value)
        assertNull(activity.viewModel.railwayModel.timetable)
    }

    @Test
    fun nearMidnightTheDriverSwitchesToTomorrowsSpo() {
        val activity = open(train())
        // ScopedViewModel's check raises the flag at 23:55 (J49)
        activity.sessionViewModel.mutableData.value = true
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)

        dialog.findViewById<Button>(R.id.btnUnderstood)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertEquals(FilterType.TOMORROW, activity.viewModel.railwayModel.filterType)
        assertEquals(FilterType.TOMORROW, activity.spoViewModel.filterState.value)
    }

    /** J31: a watcher's timetable of a found train polls the trains around, and renews the watcher's registration every four minutes. */
    @Test
    fun inCinemaModeTheScreenWatchesTheTrainsAroundAndRenewsTheWatcher() {
        signIn()
        // another driver is registered on train 5678 and has sent its position
        backend.registrations["other"] = Backend.Registration("other", "999", "5678", false)
        backend.positions["other"] = JsonObject().apply {
            addProperty("lat", 50.08); addProperty("lng", 14.42); addProperty("arrived", 1L)
        }
        val found = testing.foundTrainIntent(context, graph)
        // the driver answered the registration question "Ne": a watcher (MainActivity.openXml with cinema)
        val intent = found.putExtra(EXTRA_INTENT_XML_DATA, IntentCompat.getParcelableExtra(found, EXTRA_INTENT_XML_DATA, IntentXmlData::class.java)!!.copy(cinemaStatus = true))
        testing.registerTo(intent, graph, watcher = true)
        val activity = open(intent)
        assertEquals(XmlDisplayMode.CINEMA, activity.viewModel.displayState.xmlDisplayMode)

        // the first poll goes out three seconds after the start
        val markers = activity.viewModel.trainController.markerController.markers
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitFor { markers.value != null }
        assertEquals("5678", markers.value!!.single().train.train_number)

        // four minutes on, the watcher's registration is renewed at the backend
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4))
        waitFor { "POST /LOG/RenewWatcherRegistration_cloud" in backend.calls }
        assertTrue("POST /LOG/RenewWatcherRegistration_cloud" in backend.calls)
        assertTrue(backend.registrations.values.any { it.watcher && it.trainNumber == "1234" })
    }
}
