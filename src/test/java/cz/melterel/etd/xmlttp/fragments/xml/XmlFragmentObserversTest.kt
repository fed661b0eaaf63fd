package cz.melterel.etd.xmlttp.fragments.xml

import android.view.View
import app.bluetooth.ConnectionEventHandler
import bluetooth2.ConnectionEstablished
import bluetooth2.ConnectionLost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend
import testing.TimetableScreenTest

/** What the timetable list (XMLFragment) observes of the screen's other parts. */
@RunWith(RobolectricTestRunner::class)
class XmlFragmentObserversTest : TimetableScreenTest() {
    private fun openPrahaBeroun() = openTimetable(backend.timetableXml(Backend.Train("1234", "Os", listOf(
        Backend.Stop("Praha hl.n.", "54-5457", 0.0, 50.0831, 14.4353, null, at(60)),
        Backend.Stop("Beroun", "54-3407", 28.4, 49.9594, 14.0712, at(102), null)))))

    /** J68 on the timetable: the Bluetooth GPS's lost connection shows over the list, and goes once it is back. */
    @Test
    fun aLostBluetoothGpsShowsOverTheList() {
        val fragment = openPrahaBeroun()
        val events = ConnectionEventHandler(fragment.bluetoothViewModel)
        val warning = fragment.binding.xmlWarningText

        runBlocking { events(ConnectionLost()) }
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, warning.visibility)
        assertEquals("Spojení přerušeno", warning.text.toString())

        runBlocking { events(ConnectionEstablished("NMEA")) }
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, warning.visibility)
    }
}
