package app.ui.callbacks2

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.IntentCompat
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.mdm.MdmService
import app.pa.ui.PaIdentViewHolder
import app.registration.RegistrationController
import cz.melterel.etd.AppComponent
import cz.melterel.etd.EtdApp
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.model.database.tables.FileEntity
import cz.melterel.etd.model.network.response.TrainIdent
import cz.melterel.etd.model.repositories.FileSJRRepository
import cz.melterel.etd.pdfactivity.PDFActivity
import cz.melterel.etd.xmlttp.activities.XMLIntegratedTTPActivity
import cz.melterel.etd.xmlttp.activities.XmlActivity
import cz.melterel.etd.xmlttp.activities.XmlTTPActivity
import cz.melterel.etd.xmlttp.model.IntentXmlData
import extensions.EXTRA_INTENT_XML_DATA
import kotlinx.coroutines.runBlocking
import java.time.Duration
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
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import stubs.firebase.ShadowFirebaseMessaging
import stubs.mdm.ManagementApp
import testing.closeDatabase
import testing.signIn

/**
 * The main screen's search (SearchFragment, tag "MAIN", as MainActivity shows it): J15 (a train
 * number typed and searched online finds the backend's activated train and joins the search
 * history, while one not activated keeps the server's reason on screen; offline the same search finds the timetable stored on the device, whose card opens the
 * stored PDF; the history is cleared
 * from its header's button after the confirmation; the last searched trains show with the search
 * history setting on, and a tapped one is searched again), J16 (the found train's card lists its routes,
 * whose buttons open the timetable normal, integrated or with the side panel) and J18 (a route's PDF
 * button downloads its PDF timetable and stores it), and the screenshot card that leads to J24 when
 * the timetable returns with screenshots.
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
        RegistrationController.instance = null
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

    /**
     * The main screen as the post-login screen starts it, with the device management's security session
     * verified and the screen's session service bound as Android binds it; its search screen.
     */
    private fun start(): SearchFragment {
        RegistrationController.instance = null
        runBlocking { signIn(graph, backend) }
        // the sound is up: a D3 train's registration asks for it first
        val audio = app.getSystemService(AudioManager::class.java)!!
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0)
        ManagementApp().install(app).verify()
        val intent = Intent(app, MdmService::class.java)
        val service = Robolectric.buildService(MdmService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        return screen!!.get().supportFragmentManager.findFragmentByTag("MAIN") as SearchFragment
    }

    private fun SearchFragment.search(number: String) {
        binding.etSearchTrain.setText(number)
        binding.btnSearchTrain.performClick()
    }

    /** Searches [number] online and hands back the first route row of the chosen train's card. */
    private fun SearchFragment.firstRouteOf(number: String): PaIdentViewHolder {
        (activity as MainActivity).sharedViewModel.setConnected(true)
        search(number)
        val routes = binding.cardTrainInfoRoutes.paIdentsList
        assertTrue(until { binding.cardTrainInfoRoutes.root.visibility == View.VISIBLE && paAdapter.itemCount > 0 })
        routes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        routes.layout(0, 0, 1080, routes.measuredHeight)
        return routes.findViewHolderForAdapterPosition(0) as PaIdentViewHolder
    }

    /**
     * Taps [open] and answers the registration's questions with their first button until a timetable
     * screen starts; a registration refused while an earlier one is still held is told in a dialog,
     * and [open] is tapped again.
     */
    private fun MainActivity.nextTimetable(open: () -> Unit): Intent {
        open()
        var opened: Intent? = null
        assertTrue(until {
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            if (dialog is android.app.AlertDialog) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                open()
            }
            (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
            // the integrated and side-panel views ask for the speedometer first; its back button goes on
            (supportFragmentManager.findFragmentByTag("DialogChooseSpeedometer") as? DialogFragment)?.view
                ?.findViewById<Button>(R.id.btn_back_speedometer_dialog)?.performClick()
            opened = shadowOf(this).nextStartedActivity
            opened != null
        })
        return opened!!
    }

    private val Intent.xmlData get() = IntentCompat.getParcelableExtra(this, EXTRA_INTENT_XML_DATA, IntentXmlData::class.java)!!

    @Test
    fun searchOnlineOfflineAndHistory() {
        val db = graph.providesApplicationDatabaseProvider.get()
        val fragment = start()
        val activity = fragment.activity as MainActivity
        // the last searched trains are hidden while the search history setting is off
        assertEquals(View.GONE, fragment.binding.cardViewFavTrains.visibility)

        activity.sharedViewModel.setConnected(true)
        fragment.search("1234")
        assertTrue(until { fragment.adapter.trains.isNotEmpty() })
        assertEquals(listOf(1234), fragment.adapter.trains.map { it.number })
        assertEquals("Praha hl.n.", fragment.adapter.trains[0].via)
        assertTrue(backend.calls.contains("GET /LOG/Activation_cloud"))
        assertTrue(until { fragment.adapterFavTrains.trains.map { it.trainNumber } == listOf(1234) })

        // A timetable for today stored on the device (after the start, whose one-time clean-up wipes stored files).
        runBlocking {
            db.fileDao.insertFile(FileEntity(null, "TJR_1234.pdf",
                TrainIdent(1234, "Os", null, null, null, 0L, Long.MAX_VALUE, listOf(System.currentTimeMillis()), "PA1234"), "PA1234", System.currentTimeMillis(), null, null))
        }
        activity.sharedViewModel.setConnected(false)
        fragment.binding.btnSearchAgain.performClick()
        fragment.search("1234")
        assertTrue(until { fragment.adapter.trains.map { it.fileName } == listOf("TJR_1234.pdf") })
        // the found train's card offers its stored PDF, which opens in the PDF screen
        val documents = fragment.binding.cardTrainInfoOffline
        assertEquals(View.VISIBLE, documents.root.visibility)
        assertEquals(View.GONE, documents.secondaryFab.visibility)
        documents.primaryFab.performClick()
        val pdf = shadowOf(activity).nextStartedActivity
        assertEquals(PDFActivity::class.java.name, pdf.component!!.className)
        assertEquals("TJR_1234.pdf", pdf.getStringExtra("filename"))

        fragment.binding.headerLastSearchTrains.closeButton.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(until { fragment.adapterFavTrains.trains.isEmpty() })
    }

    @Test
    fun theSearchShowsItsOfflineLineTheSearchAnotherTrainLabelAndTheDocumentationCardsTitle() {
        val fragment = start()
        val activity = fragment.activity as MainActivity
        assertEquals(" Dokumentace pro vlak", fragment.binding.cardTrainInfoWithVd.includedHeader.titleText.text.toString())
        // offline, a line names the search's day and time
        activity.sharedViewModel.setConnected(false)
        fragment.search("1234")
        val offline = fragment.requireView().findViewById<TextView>(R.id.tvOfflineMode)!!
        assertTrue(until { offline.visibility == View.VISIBLE })
        assertTrue(offline.text.startsWith("Offline: "))
        // online the line goes, and the loading panel's button offers another train
        activity.sharedViewModel.setConnected(true)
        fragment.binding.btnSearchAgain.performClick()
        fragment.search("1234")
        assertTrue(until { fragment.adapter.trains.isNotEmpty() })
        assertEquals(View.GONE, offline.visibility)
        assertEquals("Vyhledat jiný vlak", fragment.binding.loadingView.btnSearchAgainLoad.text.toString())

        // a train whose route is not activated yet: the server's reason stays, and the button reads OK
        fragment.binding.btnSearchAgain.performClick()
        fragment.search("999")
        assertTrue(until { fragment.binding.tvNotFound.text.startsWith("Trasa hledaného vlaku nebyla doposud aktivována") })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.binding.tvNotFound.text.startsWith("Trasa hledaného vlaku nebyla doposud aktivována"))
        assertEquals("OK", fragment.binding.loadingView.btnSearchAgainLoad.text.toString())
    }

    /** A train number typed with a space after it is searched as that number. */
    @Test
    fun aNumberTypedWithATrailingSpaceIsSearched() {
        val fragment = start()
        (fragment.activity as MainActivity).sharedViewModel.setConnected(true)
        fragment.search("1234 ")
        assertTrue(until { fragment.adapter.trains.isNotEmpty() })
        assertEquals(listOf(1234), fragment.adapter.trains.map { it.number })
    }

    @Test
    fun withTheSearchHistorySettingALastSearchedTrainShowsAndATapSearchesItAgain() {
        app.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE).edit().putBoolean("search_history", true).commit()
        val fragment = start()
        val favourites = fragment.binding.cardViewFavTrains
        // the start's new-search status shows them in its second step, 100 ms later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(View.VISIBLE, favourites.visibility)
        (fragment.activity as MainActivity).sharedViewModel.setConnected(true)
        fragment.search("1234")
        assertTrue(until { fragment.adapterFavTrains.trains.map { it.trainNumber } == listOf(1234) })
        // a new search brings the list back (the status's second step, 100 ms later)
        fragment.binding.btnSearchAgain.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(View.VISIBLE, favourites.visibility)
        val rows = fragment.binding.rvFavTrains
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        rows.layout(0, 0, 1080, rows.measuredHeight)
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        val searches = backend.calls.count { it.contains("Activation_cloud") }
        // the first tap selects the row, the second searches its train
        row.performClick()
        row.performClick()
        assertTrue(until { backend.calls.count { it.contains("Activation_cloud") } == searches + 1 && fragment.adapter.trains.isNotEmpty() })
    }

    @Test
    fun theScreenshotCardShowsWhenTheTimetableReturnsWithScreenshots() {
        val fragment = start()
        val activity = fragment.activity as MainActivity
        val card = fragment.binding.cardScreenshots
        val route = fragment.firstRouteOf("1234")
        val timetable = activity.nextTimetable { route.btnXml.performClick() }
        assertEquals(View.GONE, card.root.visibility)
        shadowOf(activity).receiveResult(timetable, Activity.RESULT_OK, Intent().putExtra("screenshot", true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, card.root.visibility)
        // its send button opens the bug report, and the card's flag is cleared
        card.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, activity.sharedViewModel.wasScreenshot.value)
    }

    @Test
    fun aFoundRouteOpensItsTimetableNormalIntegratedOrWithTheSidePanel() {
        val fragment = start()
        val activity = fragment.activity as MainActivity
        val route = fragment.firstRouteOf("1234")
        val pathId = fragment.paAdapter.items[0].pathID

        val normal = activity.nextTimetable { fragment.paAdapter.lastClickTime = 0; route.btnXml.performClick() }
        assertEquals(XmlActivity::class.java.name, normal.component!!.className)
        assertEquals(1234, normal.xmlData.trainNumber)
        assertEquals(pathId, normal.xmlData.paIdent)

        val integrated = activity.nextTimetable { fragment.paAdapter.lastClickTime = 0; route.btnXmlIntegrated.performClick() }
        assertEquals(XMLIntegratedTTPActivity::class.java.name, integrated.component!!.className)

        val panel = activity.nextTimetable { fragment.paAdapter.lastClickTime = 0; route.btnXmlPanel.performClick() }
        assertEquals(XmlTTPActivity::class.java.name, panel.component!!.className)
    }

    /** J16 after the help screen, which goes on the back stack: back shows the found train's routes again. */
    @Test
    fun theFoundTrainsRoutesAreListedAgainAfterTheHelpScreen() {
        val fragment = start()
        val activity = fragment.activity as MainActivity
        fragment.firstRouteOf("1234")
        activity.onNavigationItemSelected(RoboMenuItem(R.id.nav_help))
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        val routes = fragment.binding.cardTrainInfoRoutes.paIdentsList
        assertTrue(until { (routes.adapter?.itemCount ?: 0) > 0 })
    }

    @Test
    fun aFoundRoutesPdfButtonDownloadsItsPdfTimetable() {
        val fragment = start()
        val route = fragment.firstRouteOf("1234")
        val pathId = fragment.paAdapter.items[0].pathID

        route.btnPdf.performClick()
        val files = FileSJRRepository(graph.providesApplicationDatabaseProvider.get().fileDao)
        assertTrue(until { runBlocking { files.getAllFiles() }.isNotEmpty() })
        val stored = runBlocking { files.getAllFiles() }.single()
        assertEquals(pathId, stored.PAIdent)
        assertTrue(backend.calls.any { it.contains("dataTimetable", ignoreCase = true) })
    }
}
