package cz.melterel.etd.xmlttp.viewmodel

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.AppComponent
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.network.firebase.FirebaseMessageType
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import testing.closeDatabase
import cz.melterel.etd.model.network.response.PayloadGetAllTrain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    @After
    fun tearDown() {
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

    /** J41: the trains the backend returns for a sent position are shown, and a train with sound alerts raises the alert. */
    @Test
    fun trainsAroundWithASoundAlertRaiseItUntilTheMoveIsRejected() {
        val vm = viewModel()
        val alert = vm.trainController.soundAlertController.alertState
        vm.onTrainsReceived(listOf(
            PayloadGetAllTrain("D1", 14.4, 50.0, 0L, null, "5678", true),
            PayloadGetAllTrain("D2", 14.5, 50.1, 0L, 90.0, "9012", null)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("5678", "9012"), vm.trainController.displayController.trains.map { it.train.train_number })
        assertEquals(true, alert.value)

        vm.onMoveRejected()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(vm.trainController.displayController.trains.isEmpty())
        assertFalse(alert.value!!)
    }
}
