package app.crossing

import android.location.Location
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import app.ui.common2.SharedUtils
import app.ui.mapping.SegmentDistanceProgressBar
import cz.melterel.etd.evmerio.R
import kotlin.math.roundToInt

/**
 * Item content for a lazy list of track segments. Each segment shows its name, its
 * length and the distance from [location] to its nearest point; when that distance
 * is below 100 m, a progress bar shows how far along the segment the location is.
 */
fun DistanceContent(
    items: List<Pair<String, List<Location>>>,
    location: Location?,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val segment = items[index]
    Column {
        val points = segment.second
        // With no location the distance is 0f, which the bar check below rejects. A null result
        // from nearestLocation is also treated as 0 there.
        val distance: Float? = if (location != null) {
            SharedUtils.nearestLocation(location, points)?.distanceTo(location)
        } else {
            0f
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column {
                Text(
                    text = segment.first,
                    color = colorResource(R.color.textcolor),
                    fontSize = 18.sp,
                )
                Text(
                    text = "Vzdálenost úseku: " + SharedUtils.totalDistance(points) + "m",
                    color = colorResource(R.color.textcolor),
                    fontSize = 18.sp,
                )
            }
            Column {
                Text(
                    text = if (location == null) "bez GPS" else distance?.roundToInt().toString() + "m",
                    color = colorResource(R.color.textcolor),
                    fontSize = 24.sp,
                )
            }
        }
        val shownDistance = distance ?: 0f
        // Both bounds are exclusive, so the bar appears only for 0 < distance < 100 m.
        if (shownDistance < 100f && shownDistance > 0f) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (location != null) {
                    // Index of the segment point closest to the location
                    var nearestIndex = 0
                    // Starting at Float.MAX_VALUE guarantees the first point is taken before any
                    // comparison.
                    var nearestDistance = Float.MAX_VALUE
                    points.forEachIndexed { i, point ->
                        val pointDistance = location.distanceTo(point)
                        if (pointDistance < nearestDistance) {
                            nearestIndex = i
                            nearestDistance = pointDistance
                        }
                    }
                    val total = points.zipWithNext { a, b -> a.distanceTo(b) }.sum()
                    // Sums the legs from the first point up to the nearest one. With the nearest
                    // at index 2, the legs from 0 to 1 and from 1 to 2 are counted.
                    val travelled = points.subList(0, nearestIndex + 1).zipWithNext { a, b -> a.distanceTo(b) }.sum()
                    // Example: total 200 m, travelled 50 m, location 10 m from the nearest point
                    // gives (10 + 50) / 200 * 100 / 100 = 0.3, a fraction rather than a
                    // percentage.
                    SegmentDistanceProgressBar(
                        (points[nearestIndex].distanceTo(location) + travelled) / total * 100 / 100f
                    )
                }
            }
        }
    }
}
