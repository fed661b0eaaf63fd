package testing

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.AppComponent
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.network.response.TrainIdent
import cz.melterel.etd.xmlttp.activities.XmlActivity
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import cz.melterel.etd.xmlttp.model.IntentXmlData
import dagger.hilt.internal.GeneratedComponentManager
import extensions.EXTRA_INTENT_XML_DATA
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import stubs.backend.Backend

/**
 * What the tests of the timetable screen share: the app's graph, the backend stand-in, and train 1234's
 * timetable stored and opened on [XmlActivity] (or the given [screen]) as the search opens it; the screen, the stand-in and the
 * database are closed after each test.
 */
abstract class TimetableScreenTest {
    protected val context = ApplicationProvider.getApplicationContext<Context>()
    protected val graph = (context as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    protected val backend = Backend().start()
    protected var controller: ActivityController<XmlActivity>? = null

    init {
        installManagementApp(context)
    }

    @After
    fun closeScreen() {
        controller?.let {
            disposeCompositions(it.get().window.decorView)
            if (!it.get().isDestroyed) it.pause().stop().destroy()
        }
        backend.close()
        closeDatabase()
    }

    /** The time [minutes] from now, as the timetable writes it. */
    protected fun at(minutes: Long) = LocalTime.now().plusMinutes(minutes).format(DateTimeFormatter.ofPattern("HH:mm"))

    /** Stores train 1234's timetable [xml] and opens the timetable screen for it, with the reference departure [departure]. */
    protected fun openTimetable(xml: String, departure: Long = System.currentTimeMillis(), screen: Class<out XmlActivity> = XmlActivity::class.java): XMLFragment {
        runBlocking {
            graph.repositoriesProvider.get().fileXmlRepository.saveFileToDatabaseWithChunks(
                FileXMLEntity(null, "TJR_1234.xml", TrainIdent(1234, "Os", null, null, null, null, null, null, "PA"), "PA", 1L, null, xml, false, 5L, 5L), false)
        }
        val data = IntentXmlData(1234, "PA", false, false, 0, false, false, "TJR_1234.xml", "TR/1154/1234", "54-5457", departureTime = departure)
        @Suppress("UNCHECKED_CAST")
        controller = Robolectric.buildActivity(screen, Intent(context, screen).putExtra(EXTRA_INTENT_XML_DATA, data)).setup() as ActivityController<XmlActivity>
        val fragment = controller!!.get().supportFragmentManager.findFragmentById(R.id.fragment1) as XMLFragment
        waitFor { fragment.uiController.adapter != null }
        return fragment
    }
}
