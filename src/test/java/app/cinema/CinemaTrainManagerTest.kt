package app.cinema

import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import cz.melterel.etd.AppComponent
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.tables.UserEntity
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.time.Duration

/**
 * J31: in cinema mode the timetable watches the trains around: CinemaTrainManager, as the timetable
 * screen builds it, polls the backend's moves every minute and hands them to the screen's view model.
 */
@RunWith(RobolectricTestRunner::class)
class CinemaTrainManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = Backend().start()
    private val db = DatabaseInstance.getInstance(context)
    private val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent

    @After
    fun tearDown() {
        backend.close()
        testing.closeDatabase()
    }

    /** Runs the main looper (the poll's delays) until done, while the request runs on its own thread. */
    private fun runFor(seconds: Long, done: () -> Boolean) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        var tries = 0
        while (!done() && tries++ < 250) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theTrainsAroundArePolledIntoTheTimetable() {
        runBlocking {
            db.userDao.insertUser(UserEntity(backend.users[0].sapId, "tab", "t", Long.MAX_VALUE).apply {
                jmenoId = backend.users[0].login
                firebaseToken = "fcm"
                jwtToken = backend.token(backend.users[0])
            })
            val session = graph.sessionManagerProvider.get()
            repeat(50) { if (session.jwtToken.isNotEmpty()) return@repeat; delay(20) }
        }
        // another driver is registered on train 5678 and has sent its position
        backend.registrations["other"] = Backend.Registration("other", "999", "5678", false)
        backend.positions["other"] = JsonObject().apply {
            addProperty("lat", 50.08); addProperty("lng", 14.42); addProperty("arrived", 1L)
        }
        val vm = MainXMLTTPViewModel(
            context, graph.providesETDRepositoryProvider.get(), graph.startModeSettingsRepositoryProvider.get(),
            graph.repositoriesProvider.get(), graph.provideGpsLocationUpdaterProvider.get(),
            graph.providesETCSRepositoryProvider.get(), graph.providesSPOCheckedRepositoryProvider.get(),
            graph.providesPdfStorageControllerProvider.get(), graph.spoControllerProvider.get(),
            graph.providesLocationSharedManagerProvider.get()
        )
        val markers = vm.trainController.markerController.markers

        CinemaTrainManager(graph.providesETDRepositoryProvider.get(), vm.viewModelScope, vm)

        // the first poll goes out three seconds after the start
        runFor(3) { markers.value != null }
        val train = markers.value!!.single().train
        assertEquals("5678", train.train_number)
        assertEquals(50.08, train.lat, 1e-9)

        // the other train leaves; the next poll, a minute later, shows no train around
        backend.registrations.remove("other")
        runFor(60) { markers.value!!.isEmpty() }
        assertEquals(emptyList<Any>(), markers.value)
        vm.viewModelScope.cancel()
    }
}
