package app.stations

import android.content.DialogInterface
import android.location.Location
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.model.rows.RailCrossItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import ride.RideData
import stubs.backend.Backend
import testing.TimetableScreenTest

/** What the timetable list (XMLFragment) hands on through its events: a tapped crossing, a station's info, the ride's position. */
@RunWith(RobolectricTestRunner::class)
class XmlFragmentEventsTest : TimetableScreenTest() {
    private val crossing = """<TimetableEntry><Point TypPoint="2" KmPoloha="12.3" GPSLatitude="50.01" GPSLongtitude="14.3"><RailCross RailCrossName="P1201 Radotín" Qualifier="0701"/></Point></TimetableEntry>"""

    private fun open() = openTimetable(backend.timetableXml(Backend.Train("1234", "Os", listOf(
        Backend.Stop("Praha hl.n.", "54-5457", 0.0, 50.0831, 14.4353, null, at(60)),
        Backend.Stop("Beroun", "54-3407", 28.4, 49.9594, 14.0712, at(102), null)))).replace("</Track>", "$crossing\n</Track>"))

    /** J45: the crossings know the timetable's stations; a crossing tapped in the list is the screen's selected crossing. */
    @Test
    fun aTappedCrossingIsTheSelectedOne() {
        val fragment = open()
        val row = fragment.uiController.controller.updatedListItecDoc!!.filterIsInstance<RailCrossItem>().single()
        assertEquals(listOf("Praha hl.n.", "Beroun"), fragment.mainViewModel.crossingManager.stations)

        fragment.xmlViewModel.onCrossingClick(row)
        ShadowLooper.idleMainLooper()

        assertSame(row, fragment.mainViewModel.railData.selectedCrossing.value)
    }

    /** J38: a station's info shows in the "Info o ŽST" dialog; closing it clears the station. */
    @Test
    fun aStationsInfoShowsUntilClosed() {
        val fragment = open()

        fragment.xmlViewModel.resultLiveData.value = Pair("Beroun", "Výpravčí\nTel. 972 000")
        ShadowLooper.idleMainLooper()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Info o ŽST", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message, message.startsWith("Stanice: Beroun") && message.endsWith("Výpravčí\nTel. 972 000"))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertNull(fragment.xmlViewModel.resultLiveData.value)
    }

    /** J35: the ride's position is the list's last location. */
    @Test
    fun theRidesPositionIsTheListsLocation() {
        val fragment = open()
        val fix = Location("gps").apply { latitude = 50.05; longitude = 14.4 }

        fragment.mainViewModel.rideState.positionLive.value = RideData(fix, fix, 40)
        ShadowLooper.idleMainLooper()

        assertSame(fix, fragment.xmlViewModel.settings.location)
    }
}
