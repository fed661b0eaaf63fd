package app.map.items

import android.location.Location
import app.model.rows.TracksInfo
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J43: the side panel scrolls to the item nearest the train, by each item's nearest location. */
@RunWith(RobolectricTestRunner::class)
class TrackItemDistanceTest {
    private fun at(lat: Double, lon: Double) = Location("").apply { latitude = lat; longitude = lon }

    @Test
    fun distanceIsTakenFromTheNearestOfTheItemsLocations() {
        val platformEnd = at(50.010, 14.0)
        val station = TrackItem(LatLng(50.0, 14.0), "Kolín", "12.3", false, false, arrayListOf(platformEnd), TracksInfo("1", listOf("1"), emptyList()))
        val train = at(50.011, 14.0)
        assertEquals(train.distanceTo(platformEnd), station.distanceFrom(train), 0.01f)
        // the position itself counts too
        val south = at(49.999, 14.0)
        assertEquals(south.distanceTo(at(50.0, 14.0)), station.distanceFrom(south), 0.01f)
    }
}
