package app.ui.common2

import android.location.Location
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.math.roundToInt

/** Helpers shared by the screens: distances along a track section and common icons. */
object SharedUtils {
    /** The point of points closest to location, or null when there are none. */
    @JvmStatic
    fun nearestLocation(location: Location, points: List<Location>): Location? =
        points.minByOrNull { it.distanceTo(location) }

    /** Length in whole metres of the line through points, in their order; 0 for fewer than two. */
    @JvmStatic
    fun totalDistance(points: List<Location>): Int =
        points.zipWithNext { a, b -> a.distanceTo(b) }.sum().roundToInt()

    /** The "clear" cross (material's Filled.Clear). */
    @JvmStatic
    fun getClearIcon(): ImageVector = Icons.Filled.Clear
}
