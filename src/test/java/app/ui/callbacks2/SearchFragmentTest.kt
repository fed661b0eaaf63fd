package app.ui.callbacks2

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.mdm.MdmService
import cz.melterel.etd.AppComponent
import cz.melterel.etd.EtdApp
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.model.database.tables.FileEntity
import cz.melterel.etd.model.network.response.TrainIdent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import stubs.backend.Backend
import stubs.firebase.ShadowFirebaseMessaging
import stubs.mdm.ManagementApp
import testing.closeDatabase
import testing.signIn

/**
 * J15 from the main screen's search (SearchFragment, tag "MAIN", as MainActivity shows it): a train
 * number typed and searched online finds the backend's activated train and joins the search
 * history; offline the same search finds the timetable stored on the device; the history is cleared
 * from its header's button after the confirmation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseMessaging::class])
class SearchFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<EtdApp>()
    private val graph = app.generatedComponent() as AppComponent
    private val backend = Backend().start()
    private var screen: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        backend.close()
        closeDatabase()
    }

    /** Runs the main looper (the search runs on background threads) until [done] holds. */
    private fun until(done: () -> Boolean): Boolean {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun SearchFragment.search(number: String) {
        binding.etSearchTrain.setText(number)
        binding.btnSearchTrain.performClick()
    }

    @Test
    fun searchOnlineOfflineAndHistory() {
        val db = graph.providesApplicationDatabaseProvider.get()
        runBlocking { signIn(graph, backend) }
        // The main screen as the post-login screen starts it, with the device management's security session
        // verified and the screen's session service bound as Android binds it.
        ManagementApp().install(app).verify()
        val intent = Intent(app, MdmService::class.java)
        val service = Robolectric.buildService(MdmService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = screen!!.get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("MAIN") as SearchFragment

        activity.sharedViewModel.setConnected(true)
        fragment.search("1234")
        assertTrue(until { fragment.adapter.trains.isNotEmpty() })
        assertEquals(listOf(1234), fragment.adapter.trains.map { it.number })
        assertEquals("Praha hl.n.", fragment.adapter.trains[0].via)
        assertTrue(backend.calls.contains("GET /LOG/Activation_cloud"))
        assertTrue(until { fragment.adapterFavTrains.trains.map { it.trainNumber } == listOf(1234) })

        // A timetable stored on the device (after the start, whose one-time clean-up wipes stored files).
        runBlocking {
            db.fileDao.insertFile(FileEntity(null, "TJR_1234.pdf",
                TrainIdent(1234, "Os", null, null, null, 0L, Long.MAX_VALUE, null, "PA1234"), "PA1234", System.currentTimeMillis(), null, null))
        }
        activity.sharedViewModel.setConnected(false)
        fragment.search("1234")
        assertTrue(until { fragment.adapter.trains.map { it.fileName } == listOf("TJR_1234.pdf") })

        fragment.binding.headerLastSearchTrains.closeButton.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(until { fragment.adapterFavTrains.trains.isEmpty() })
    }
}
