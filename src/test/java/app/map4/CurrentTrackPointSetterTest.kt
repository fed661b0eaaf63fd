package app.map4

import android.location.Location
import app.route.TrackPointData
import cz.melterel.etd.xmlttp.model.Point
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J41: the ride's current track point (TUDU) is the nearest one within 200 m; farther away there is none. */
@RunWith(RobolectricTestRunner::class)
class CurrentTrackPointSetterTest {
    private fun at(lat: Double) = Location("gps").apply { latitude = lat; longitude = 14.5 }

    private fun trackPoint(tudu: String, lat: Double) =
        TrackPointData(Point().apply { this.tudu = tudu; latitude = lat; longitude = 14.5 }, at(lat), false)

    private val holder = TrackPointHolder().apply {
        values = listOf(trackPoint("A", 50.000), trackPoint("A", 50.001), trackPoint("B", 50.002))
    }

    @Test
    fun nearestPointWithin200mBecomesCurrentAndFartherClearsIt() {
        // 30 m past the second point of TUDU A
        val near = CurrentTrackPointSetter(holder, at(50.001 + 30 / 111_195.0)).run()
        assertSame(holder.values[1], near)
        assertEquals("A", holder.text)
        assertSame(near, holder.current)

        // 300 m beyond the last point: no current point, no TUDU
        assertNull(CurrentTrackPointSetter(holder, at(50.002 + 300 / 111_195.0)).run())
        assertEquals("", holder.text)
        assertNull(holder.current)
    }

    @Test
    fun noTrackPointsGiveNone() {
        assertNull(CurrentTrackPointSetter(TrackPointHolder(), at(50.0)).run())
    }
}
