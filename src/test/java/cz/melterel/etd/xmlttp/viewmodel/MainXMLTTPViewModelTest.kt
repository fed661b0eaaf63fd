package cz.melterel.etd.xmlttp.viewmodel

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import com.google.gson.JsonObject
import cz.melterel.etd.xmlttp.activities.XmlActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.backend.Backend
import android.content.Intent
import app.etd.notifications.NotificationSender
import app.etd.notifications.QuiteNotificationSender
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.AppComponent
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.network.firebase.FirebaseMessageType
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import testing.closeDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import rows.RideDetail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Positions of other trains pushed during the ride reach the timetable's train list and map markers. */
@RunWith(RobolectricTestRunner::class)
class MainXMLTTPViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private val backend = Backend().start()

    init {
        testing.installManagementApp(context)
    }

    @After
    fun tearDown() {
        backend.close()
        testing.closeDatabase()
    }

    // as the DI graph builds it (SwitchingProvider id 18)
    private fun viewModel(): MainXMLTTPViewModel {
        val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        return MainXMLTTPViewModel(
            context, graph.providesETDRepositoryProvider.get(), graph.startModeSettingsRepositoryProvider.get(),
            graph.repositoriesProvider.get(), graph.provideGpsLocationUpdaterProvider.get(), graph.providesETCSRepositoryProvider.get(),
            graph.providesSPOCheckedRepositoryProvider.get(), graph.providesPdfStorageControllerProvider.get(),
            graph.spoControllerProvider.get(), graph.providesLocationSharedManagerProvider.get()
        )
    }

    private fun move(trainNumber: String, latitude: Double, delete: Boolean = false) = Intent("firebase_message")
        .putExtra("driver_ic", "D$trainNumber").putExtra("train_number", trainNumber)
        .putExtra("latitude", latitude).putExtra("longitude", 14.4).putExtra("delete", delete)

    /** J44: a train whose ride ends (a MOVE push with delete) leaves the ride's list of other trains. */
    @Test
    fun aTrainWhoseRideEndsLeavesTheList() {
        val vm = viewModel()
        val display = vm.trainController.displayController
        vm.onMessage(FirebaseMessageType.MOVE, move("5678", 50.0))
        vm.onMessage(FirebaseMessageType.MOVE, move("9012", 49.0))
        vm.onMessage(FirebaseMessageType.MOVE, move("5678", 50.2, delete = true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("9012"), display.trains.map { it.train.train_number })
        assertTrue(display.trainsLive.value!!.none { it.train.train_number == "5678" })
    }

    /** J36: the header's track choice follows the parallel tracks of the ride; an unchanged set is not published again. */
    @Test
    fun parallelTracksArePublishedOnlyWhenTheirSetChanges() {
        val vm = viewModel()
        val tracks = vm.rideState.parallelTracks
        vm.setRideDetail(RideDetail("Os 1234", RideDetail.Tracks(listOf("1", "2"))))
        val first = tracks.value
        vm.setRideDetail(RideDetail("Os 1234", RideDetail.Tracks(listOf("2", "1", "1"))))
        assertSame(first, tracks.value)
        vm.setRideDetail(RideDetail("Os 1234", RideDetail.Tracks(listOf("1", "2", "3"))))
        assertNotSame(first, tracks.value)
        assertEquals(listOf("1", "2", "3"), tracks.value)
        assertEquals("Os 1234", vm.railwayModel.currentState().trainRun)
    }

    /**
     * J41: the registered ride of a found train sends its position at a station to the backend, which
     * keeps it and answers with the trains around; one with sound alerts raises the alert.
     */
    @Test
    fun aRegisteredRideSendsItsMovesAndShowsTheTrainsAround() {
        val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        runBlocking { testing.signIn(graph, backend, firebaseToken = "fcm") }
        // another driver is registered on train 5678 and has sent its position
        backend.registrations["other"] = Backend.Registration("other", "999", "5678", false)
        backend.positions["other"] = JsonObject().apply { addProperty("lat", 50.09); addProperty("lng", 14.44); addProperty("arrived", 1L) }
        val intent = testing.foundTrainIntent(context, graph)
        testing.registerTo(intent, graph)
        val key = backend.registrations.values.single { it.trainNumber == "1234" }.key
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = context.getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // the alert's sound plays on Robolectric's media player
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val screen = Robolectric.buildActivity(XmlActivity::class.java, intent).setup()
        val vm = screen.get().viewModel

        // GPS fixes at the first station's point, once the ride knows the route's track points
        testing.waitFor { vm.aesCmac.values.isNotEmpty() }
        val station = backend.trains.getValue("1234").from
        repeat(2) {
            shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = station.lat; longitude = station.lon; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        testing.waitFor { backend.positions.containsKey(key) && vm.trainController.displayController.trains.isNotEmpty() }
        assertEquals(station.sr70, backend.positions.getValue(key).get("tudu").asString)
        assertEquals(listOf("5678"), vm.trainController.displayController.trains.map { it.train.train_number })
        assertEquals(true, vm.trainController.soundAlertController.alertState.value)
        screen.pause().stop().destroy()
    }

    /** J52: a quiet notification that the backend refuses as unauthorized raises the unauthorized event, then lowers it. */
    @Test
    fun anUnauthorizedQuietNotificationRaisesTheUnauthorizedEvent() {
        val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        // an account the backend no longer holds
        runBlocking { testing.signIn(graph, backend, Backend.User("gone", "x", "999", "Gone", emptyList())) }
        val vm = viewModel()
        val seen = mutableListOf<Boolean>()
        vm.unauthorizedEvent.observeForever { seen += it }
        val sender = NotificationSender(graph.providesETDRepositoryProvider.get(), vm, false).apply { location = Location("gps") }
        runBlocking { QuiteNotificationSender(sender).send() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, false), seen)
    }
}
