/*
 * Checks that MainXMLTTPViewModel, built by hand from the app's component providers, turns
 * simulated GPS fixes into RideData on its rideState once its rideController is started.
 * Robolectric's shadow LocationManager injects the fixes and switches the GPS provider, and the
 * main looper is idled after each step so queued work reaches the LiveData. The steps must run in
 * order: permission and provider first, then start, two fixes, provider off, then stop. After
 * stop, a fix sent with the provider back on must leave the published RideData untouched. The
 * database is closed after each test.
 */
package app.map4

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.AppComponent
import cz.melterel.etd.EtdApp
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import gps.GpsStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ride.RideData
import testing.closeDatabase
import java.time.Duration

/** J35 (GPS mode): the timetable's view model follows the phone's GPS through its ride controller. */
@RunWith(RobolectricTestRunner::class)
class RideControllerTest {
    private val app = ApplicationProvider.getApplicationContext<EtdApp>()
    private val graph = app.generatedComponent() as AppComponent
    /**
     * Shadowed by Robolectric: the test feeds fixes and provider state through
     * shadowOf(locationManager) rather than real hardware.
     */
    private val locationManager = app.getSystemService(LocationManager::class.java)

    /** Built as the DI graph builds it (SwitchingProvider, view model 18). */
    private fun viewModel() = MainXMLTTPViewModel(
        app, graph.providesETDRepositoryProvider.get(), graph.startModeSettingsRepositoryProvider.get(),
        graph.repositoriesProvider.get(), graph.provideGpsLocationUpdaterProvider.get(),
        graph.providesETCSRepositoryProvider.get(), graph.providesSPOCheckedRepositoryProvider.get(),
        graph.providesPdfStorageControllerProvider.get(), graph.spoControllerProvider.get(),
        graph.providesLocationSharedManagerProvider.get()
    )

    /**
     * Each fix is stamped with the current wall-clock time and elapsed-realtime nanos; callers
     * override time when they need a fixed gap.
     */
    private fun fix(lat: Double, lon: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lon; time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    @After
    fun dropDatabase() = closeDatabase()

    @Test
    fun gpsFixesBecomeRideStepsUntilStopped() {
        // The permission and an enabled provider are set up before start, so the controller finds
        // GPS usable when it begins listening.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val vm = viewModel()
        vm.rideController.start()

        val first = fix(50.0, 14.0)
        shadowOf(locationManager).simulateLocation(first)
        // Runs queued main-looper work and moves the looper's clock two seconds on, in step with
        // the gap between the two fixes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // 100 m further north, two seconds later: 180 km/h
        val second = fix(50.0 + 100 / 111_195.0, 14.0).apply { time = first.time + 2000 }
        shadowOf(locationManager).simulateLocation(second)
        shadowOf(Looper.getMainLooper()).idle()

        // The latest RideData keeps both the newest fix and the one before it, so one step carries
        // the distance and direction just travelled.
        val ride = vm.rideState.positionLive.value as RideData
        assertEquals(second.latitude, ride.location.latitude, 1e-9)
        assertEquals(first.latitude, ride.previousLocation.latitude, 1e-9)
        assertEquals(180.0, ride.speed.toDouble(), 1.0)

        // switching the GPS off is reported as BAD
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // The provider change is delivered through the main looper, so it is idled before
        // gpsStatusLive is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(GpsStatus.BAD, vm.rideState.gpsStatusLive.value)

        // once stopped (screen in the background), fixes no longer move the ride
        vm.rideController.stop()
        // The provider is switched back on, so a change after the stop can only come from the
        // controller still listening.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(fix(51.0, 15.0))
        shadowOf(Looper.getMainLooper()).idle()
        // assertSame checks object identity: the exact RideData from the earlier step must still
        // be published, so no new step was made.
        assertSame(ride, vm.rideState.positionLive.value)
    }
}
