/*
 * Drives the timetable screen's start-up load against a stub backend. It first stores a signed-in
 * user and waits for the session to hold that user's token. A search then finds train 1234, and
 * XmlDataModel downloads its timetable; its callback collects the stored FileXMLEntity. The name
 * of that stored file goes into the intent data of a MainXMLTTPViewModel built from the app's own
 * providers, so the download must finish before startupTask runs. Once the backend has seen
 * openQuittance, the test checks the parsed stations, the start time and that the per-station
 * listeners and alert distances match the backend's stops.
 */
package cz.melterel.etd.xmlttp.viewmodel

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.pdf.handlers.ApiRequestFactory
import cz.melterel.etd.AppComponent
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.database.tables.UserEntity
import cz.melterel.etd.xmlttp.model.IntentXmlData
import cz.melterel.etd.xmlttp.model.Repositories
import cz.melterel.etd.xmlttp.model.XmlDataModel
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.After
import testing.closeDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/** J32: the timetable screen's start-up load reads the train's timetable that the search stored, reports it opened and fetches its stations' alert distances (J52). */
@RunWith(RobolectricTestRunner::class)
class TimetableStartupLoadTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * One stub backend per test instance, started here and closed in tearDown.
     */
    private val backend = Backend().start()
    private val db = DatabaseInstance.getInstance(context)

    @After
    fun tearDown() {
        backend.close()
        testing.closeDatabase()
    }

    /**
     * Polls done through testing.waitFor with a limit of 1500.
     */
    private fun waitFor(done: () -> Boolean) = testing.waitFor(1500, done)

    @Test
    fun theStoredTimetableIsLoadedWhenTheScreenStarts() {
        // The application context is Hilt's component manager, so its generated component gives
        // the same providers the app uses.
        val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        runBlocking {
            // The backend's first user is stored with a token issued by that backend, so the
            // requests the session signs are accepted.
            db.userDao.insertUser(UserEntity(backend.users[0].sapId, "tab", "t", Long.MAX_VALUE).apply {
                jmenoId = backend.users[0].login
                firebaseToken = "fcm"
                jwtToken = backend.token(backend.users[0])
            })
            val session = graph.sessionManagerProvider.get()
            // Waits at most 50 × 20 ms for the session to load the token; once it is set, each
            // remaining iteration returns at once without delaying.
            repeat(50) { if (session.jwtToken.isNotEmpty()) return@repeat; delay(20) }
        }
        val repository = graph.providesETDRepositoryProvider.get()

        // the search downloads and stores the train's timetable (MainActivityViewModel's XmlDataModel)
        val stored = mutableListOf<FileXMLEntity>()
        // The `!!` turns a null search result into a test failure.
        val search = runBlocking { repository.sendActivationGetRequest(1234, System.currentTimeMillis())!! }
        // The train handed to the download carries the first activation's path id as its paIdent.
        val train = search.getTrains(0)[0].apply { paIdent = search.activations[0].pathID!! }
        // Only showFile is used; errors are ignored, so a failed download appears only as waitFor
        // timing out.
        val download = XmlDataModel(ApiRequestFactory(Repositories(db)), repository, object : XmlDataModel.Callback {
            override fun showFile(fileWrapper: FileXMLEntity) { stored += fileWrapper }
            override fun errorMsg(msg: String) = Unit
            override fun searchInHV(trainNumber: Int) = Unit
        }, IntentXmlData(1234, "", false, false, 0, false, false, "", "", "", departureTime = 0L))
        download.getFilesFromIS(train)
        waitFor { stored.isNotEmpty() }

        // the timetable screen's view model (DI id 18) with the intent the screen was opened with
        val vm = MainXMLTTPViewModel(
            context, repository, graph.startModeSettingsRepositoryProvider.get(), graph.repositoriesProvider.get(),
            graph.provideGpsLocationUpdaterProvider.get(), graph.providesETCSRepositoryProvider.get(),
            graph.providesSPOCheckedRepositoryProvider.get(), graph.providesPdfStorageControllerProvider.get(),
            graph.spoControllerProvider.get(), graph.providesLocationSharedManagerProvider.get()
        )
        // `single()` fails unless exactly one file was stored.
        vm.intentData = IntentXmlData(1234, "PA", false, false, 0, false, false, stored.single().name, "TR/1154/1234", "54-5457", departureTime = 0L)
        vm.startupTask.start()
        // The openQuittance call is the sign that start-up got as far as reporting the timetable
        // opened.
        waitFor { backend.calls.any { it.endsWith("quittance/openQuittance") } }

        // Flattens sections, tracks and entries in document order; mapNotNull drops entries that
        // have no station.
        val stations = vm.railwayModel.timetable!!.route!!.trackSectionList!!.flatMap { it.trackList!! }
            .flatMap { it.timetableEntry!! }.mapNotNull { it.station?.name }
        assertEquals(listOf("Praha hl.n.", "Praha-Smíchov", "Beroun"), stations)
        // the first station's departure arms the guard against leaving early (J41)
        assertEquals("08:00:00", vm.railwayModel.displayState.startTime)
        assertTrue(backend.calls.any { it.endsWith("quittance/openQuittance") })
        // each station's data is fetched once, and its row takes the alert and border distances (J52)
        val stops = backend.trains.getValue("1234").stops
        // Listeners are added asynchronously, so this waits until there is one per backend stop.
        waitFor { vm.railwayModel.displayState.listeners.size == stops.size }
        // The listeners are the stops' SR70 codes, in stop order.
        assertEquals(stops.map { it.sr70 }, vm.railwayModel.displayState.listeners)
        // Pairs each stop's distanceAlert and distanceNextLine with the matching row's alert and
        // border ranges, in order.
        assertEquals(stops.map { it.distanceAlert to it.distanceNextLine },
            vm.rideState.stationItems.value!!.map { it.alertDistances.stationAlertRange to it.alertDistances.stationBorderRange })
    }
}
