package ride

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.AppComponent
import cz.melterel.etd.EtdApp
import cz.melterel.etd.model.network.firebase.FirebaseMessageType
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.closeDatabase

/** J44 (map of other trains): a MOVE push message puts the train on the ride's map and in its list. */
@RunWith(RobolectricTestRunner::class)
class TrainControllerTest {
    private val app = ApplicationProvider.getApplicationContext<EtdApp>()
    private val graph = app.generatedComponent() as AppComponent

    /** Built as the DI graph builds it (SwitchingProvider, view model 18). */
    private val vm = MainXMLTTPViewModel(
        app, graph.providesETDRepositoryProvider.get(), graph.startModeSettingsRepositoryProvider.get(),
        graph.repositoriesProvider.get(), graph.provideGpsLocationUpdaterProvider.get(),
        graph.providesETCSRepositoryProvider.get(), graph.providesSPOCheckedRepositoryProvider.get(),
        graph.providesPdfStorageControllerProvider.get(), graph.spoControllerProvider.get(),
        graph.providesLocationSharedManagerProvider.get()
    )

    @After
    fun dropDatabase() = closeDatabase()

    private fun move(train: String, lat: Double) = Intent("firebase_message")
        .putExtra("driver_ic", "IC-$train").putExtra("latitude", lat).putExtra("longitude", 14.43)
        .putExtra("arrived", 1000L).putExtra("train_number", train).putExtra("show_map", true)

    @Test
    fun movesOfOtherTrainsUpdateTheMapOnceATrain() {
        val trains = vm.trainController
        vm.onMessage(FirebaseMessageType.MOVE, move("1234", 50.08))
        vm.onMessage(FirebaseMessageType.MOVE, move("5678", 50.10))
        // the same train again replaces its entry instead of adding a second one
        vm.onMessage(FirebaseMessageType.MOVE, move("1234", 50.09))
        shadowOf(Looper.getMainLooper()).idle()

        val listed = trains.displayController.trainsLive.value!!
        assertEquals(listOf("5678", "1234"), listed.map { it.train.train_number })
        assertEquals(50.09, listed.last().train.lat, 1e-9)
        // the map's markers show the latest train reported, and are shown
        assertEquals("1234", trains.markerController.markers.value!!.single().train.train_number)
        assertEquals(true, trains.markerController.markersVisible.value)
    }
}
