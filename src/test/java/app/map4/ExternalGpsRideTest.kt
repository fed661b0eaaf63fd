/*
 * Pushes one position into the location-sharing manager and checks that a timetable view model
 * built on that same manager turns it into its ride position and speed.
 */
package app.map4

import android.location.Location
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.AppComponent
import cz.melterel.etd.EtdApp
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ride.RideData
import testing.closeDatabase

/** J68/J69 with J35: positions of an external GPS (Bluetooth receiver, GPSCOM phone) move the ride like phone fixes. */
@RunWith(RobolectricTestRunner::class)
class ExternalGpsRideTest {
    private val app = ApplicationProvider.getApplicationContext<EtdApp>()
    private val graph = app.generatedComponent() as AppComponent

    @After
    fun dropDatabase() = closeDatabase()

    @Test
    fun externalPositionsDriveTheRide() {
        val shared = graph.providesLocationSharedManagerProvider.get()
        // Built by hand from the graph's providers, passing the very manager instance that
        // receives the push below.
        val vm = MainXMLTTPViewModel(
            app, graph.providesETDRepositoryProvider.get(), graph.startModeSettingsRepositoryProvider.get(),
            graph.repositoriesProvider.get(), graph.provideGpsLocationUpdaterProvider.get(),
            graph.providesETCSRepositoryProvider.get(), graph.providesSPOCheckedRepositoryProvider.get(),
            graph.providesPdfStorageControllerProvider.get(), graph.spoControllerProvider.get(), shared
        )
        shared.pushLocation(Location("nmea").apply { latitude = 50.0; longitude = 14.5; speed = 20f })
        // Runs what the push queued on the main looper before rideState is read.
        shadowOf(Looper.getMainLooper()).idle()

        val ride = vm.rideState.positionLive.value as RideData
        assertEquals(50.0, ride.location.latitude, 1e-9)
        // Location.speed is in metres per second; 20 m/s × 3.6 gives the expected 72, so the ride
        // reports km/h.
        assertEquals(72, ride.speed)
    }
}
