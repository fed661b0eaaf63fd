package app.ui.common2

import android.location.Location
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The distance rules behind the track-section list and the SPO records near the train. */
@RunWith(RobolectricTestRunner::class)
class SharedUtilsTest {
    private fun at(lat: Double, lon: Double) = Location("test").apply { latitude = lat; longitude = lon }

    @Test
    fun nearestPointAndSectionLength() {
        val here = at(50.0, 14.0)
        val near = at(50.001, 14.0)
        val far = at(50.01, 14.0)
        assertSame(near, SharedUtils.nearestLocation(here, listOf(far, near)))
        assertNull(SharedUtils.nearestLocation(here, emptyList()))
        // About 111 m for each thousandth of a degree of latitude, summed along the points.
        assertEquals(1112.0, SharedUtils.totalDistance(listOf(here, near, far)).toDouble(), 3.0)
        assertEquals(0, SharedUtils.totalDistance(listOf(here)))
    }
}
