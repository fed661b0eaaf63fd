package app.traininfo

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.components.AppUtils
import cz.melterel.etd.AppComponent
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.network.response.TrainIdent
import cz.melterel.etd.xmlttp.activities.XmlActivity
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import cz.melterel.etd.xmlttp.model.IntentXmlData
import dagger.hilt.internal.GeneratedComponentManager
import extensions.EXTRA_INTENT_XML_DATA
import java.time.Duration
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import testing.waitFor

/** J54: the train info card on the timetable screen opened for a stored train. */
@RunWith(RobolectricTestRunner::class)
class TrainInfoCardTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val graph = (context as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    private val backend = Backend().start()
    private var controller: ActivityController<XmlActivity>? = null

    init {
        testing.installManagementApp(context)
    }

    @After
    fun tearDown() {
        ShadowDialog.getShownDialogs().forEach { testing.disposeCompositions(it.window?.decorView) }
        controller?.let {
            testing.disposeCompositions(it.get().window.decorView)
            if (!it.get().isDestroyed) it.pause().stop().destroy()
        }
        backend.close()
        testing.closeDatabase()
    }

    private fun at(minutes: Long) = LocalTime.now().plusMinutes(minutes).format(DateTimeFormatter.ofPattern("HH:mm"))

    private fun composeRoot(view: View): ViewRootForTest? = when {
        view is ViewRootForTest -> view
        view is ComposeView && view.childCount > 0 -> composeRoot(view.getChildAt(0))
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /** The texts the dialog's card shows, after its window is drawn once (Compose lays out on drawing). */
    private fun texts(dialog: AlertDialog): List<String> {
        val decor = dialog.window!!.decorView
        decor.draw(Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)))
        return composeRoot(decor)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } }
    }

    /** J54 from the timetable screen: when the train's departure comes, its info card shows over the timetable. */
    @Test
    fun theTrainInfoCardShowsWhenTheDepartureComes() {
        val leaves = at(20)
        val stops = listOf(
            Backend.Stop("Praha hl.n.", "54-5457", 0.0, 50.0831, 14.4353, null, leaves),
            Backend.Stop("Beroun", "54-3407", 28.4, 49.9594, 14.0712, at(40), null))
        val xml = backend.timetableXml(Backend.Train("1234", "Os", stops))
        runBlocking {
            graph.repositoriesProvider.get().fileXmlRepository.saveFileToDatabaseWithChunks(
                FileXMLEntity(null, "TJR_1234.xml", TrainIdent(1234, "Os", null, null, null, null, null, null, "PA"), "PA", 1L, null, xml, false, 5L, 5L), false)
        }
        val departure = System.currentTimeMillis() + 10 * 60_000
        val data = IntentXmlData(1234, "PA", false, false, 0, false, false, "TJR_1234.xml", "TR/1154/1234", "54-5457", departureTime = departure)
        controller = Robolectric.buildActivity(XmlActivity::class.java, Intent(context, XmlActivity::class.java).putExtra(EXTRA_INTENT_XML_DATA, data)).setup()
        val fragment = controller!!.get().supportFragmentManager.findFragmentById(R.id.fragment1) as XMLFragment
        waitFor { fragment.uiController.adapter != null }
        val card = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { composeRoot(it.window!!.decorView) != null } }
        // no card before the departure
        assertNull(card())

        // the ten minutes to the departure pass
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        val shown = texts(card()!!)
        val trIdent = fragment.mainViewModel.railwayModel.timetable!!.tRIdent!!
        // the phone's portrait card: one header label, the train's values and its route
        assertEquals(
            listOf("Informace o vlaku", "1234", "Os", AppUtils.formatDateGerman(data.validForDay), trIdent, "Praha hl.n.", "Beroun", "$leaves:00"),
            shown.filter { it.isNotEmpty() }.take(8))
    }
}
