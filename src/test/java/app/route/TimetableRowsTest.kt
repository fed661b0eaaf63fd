/*
 * Runs the timetable screen end to end. A signed-in user is stored, the app's repository from the
 * Hilt graph searches the backend for train 1234, and XmlDataModel downloads the found timetable
 * and reports the stored file through showFile. XmlActivity is then launched with an intent naming
 * that file, and the test waits until its view model publishes rows. The station rows' names,
 * arrival and departure texts, kilometre position, bold ends and last-station flag are then
 * compared. tearDown disposes compositions and destroys the activity before closing the backend
 * and the database.
 */
package app.route

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.model.rows.StationItem
import app.pdf.handlers.ApiRequestFactory
import cz.melterel.etd.AppComponent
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubs.backend.Backend

/** J33: the timetable screen builds the rows of its loaded timetable: its stations with their columns. */
@RunWith(RobolectricTestRunner::class)
class TimetableRowsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = Backend().start()
    /**
     * The application is the Hilt-generated component holder; casting its component to
     * AppComponent gives the same providers the app injects from.
     */
    private val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    private var controller: ActivityController<XmlActivity>? = null

    init {
        // Runs in the constructor, so the management app is installed before every test method.
        testing.installManagementApp(context)
    }

    @After
    fun tearDown() {
        controller?.let {
            // Compositions are disposed while the window still exists. The activity is driven to
            // destroyed only if it is not already destroyed.
            testing.disposeCompositions(it.get().window.decorView)
            if (!it.get().isDestroyed) it.pause().stop().destroy()
        }
        backend.close()
        testing.closeDatabase()
    }

    /**
     * Every wait in this test uses the same limit of 1500.
     */
    private fun waitFor(done: () -> Boolean) = testing.waitFor(1500, done)

    /**
     * Only the file name varies: it is empty for the search, then the stored file's name when the
     * screen is opened.
     */
    private fun train(fileName: String) =
        IntentXmlData(1234, "PA", false, false, 0, false, false, fileName, "TR/1154/1234", "54-5457", departureTime = 0L)

    @Test
    fun theLoadedTimetableShowsItsStationsInRows() {
        val db = DatabaseInstance.getInstance(context)
        runBlocking {
            db.userDao.insertUser(UserEntity(backend.users[0].sapId, "tab", "t", Long.MAX_VALUE).apply {
                jmenoId = backend.users[0].login
                firebaseToken = "fcm"
                jwtToken = backend.token(backend.users[0])
            })
            val session = graph.sessionManagerProvider.get()
            // The same bounded poll for the session token as in the other tests: 50 passes of 20
            // ms.
            repeat(50) { if (session.jwtToken.isNotEmpty()) return@repeat; delay(20) }
        }
        // the search downloads and stores the train's timetable
        val repository = graph.providesETDRepositoryProvider.get()
        val stored = mutableListOf<FileXMLEntity>()
        // The search uses the current time; the !! fails the test if the backend returns nothing.
        val search = runBlocking { repository.sendActivationGetRequest(1234, System.currentTimeMillis())!! }
        // paIdent is set from the first activation's pathID before the download starts.
        val found = search.getTrains(0)[0].apply { paIdent = search.activations[0].pathID!! }
        // Only showFile is recorded, while errorMsg and searchInHV do nothing. A failed download
        // therefore shows only as the wait below ending with nothing stored, and single() then
        // failing.
        XmlDataModel(ApiRequestFactory(Repositories(db)), repository, object : XmlDataModel.Callback {
            override fun showFile(fileWrapper: FileXMLEntity) { stored += fileWrapper }
            override fun errorMsg(msg: String) = Unit
            override fun searchInHV(trainNumber: Int) = Unit
        }, train("")).getFilesFromIS(found)
        // The download finishes in the background, so the test waits for showFile to be called.
        waitFor { stored.isNotEmpty() }

        // the timetable screen opened for the train, as the main screen opens it
        val intent = Intent(context, XmlActivity::class.java).putExtra(EXTRA_INTENT_XML_DATA, train(stored.single().name))
        controller = Robolectric.buildActivity(XmlActivity::class.java, intent).setup()
        val vm = controller!!.get().viewModel
        // rows.value is read as a nullable list; the wait ends once it holds at least one row.
        waitFor { !(vm.rideState.rows.value as List<*>?).isNullOrEmpty() }

        val stations = (vm.rideState.rows.value as List<*>).filterIsInstance<StationItem>()
        assertEquals(listOf("Praha hl.n.", "Praha-Smíchov", "Beroun"), stations.map { it.getDisplayName() })
        val columns = stations.map { it.columns }
        // The first station has no arrival and the last has no departure, and both show as empty
        // strings.
        assertEquals(listOf("", "08:09", "08:42"), columns.map { it.columnArrival.arrivText })
        assertEquals(listOf("08:00", "08:10", ""), columns.map { it.columnDeparture.departureText })
        // The kilometre position of the third station, Beroun.
        assertEquals("28.4", columns[2].columnKmPosition.kmPositionText)
        // the ends of the route are bold, and the last station is marked as such
        assertTrue(columns.first().columnName.isBold && columns.last().columnName.isBold)
        assertTrue(stations.last().isLastStation && !stations.first().isLastStation)
    }
}
