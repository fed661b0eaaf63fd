package app.ui.common2

import android.location.Location
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.stations.MenuItem2
import kotlin.math.roundToInt

/** Helpers shared by the screens: distances along a track section, common icons and small composables. */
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

    /**
     * A state chip (the GPS connection: off, searching, connected) in its state colour; checked
     * marks an active state. A click runs onToggle.
     */
    @Composable
    @JvmStatic
    fun ToggleChip(text: String, color: Color, checked: Boolean, onToggle: () -> Unit) {
        FilterChip(
            selected = checked,
            onClick = onToggle,
            label = { Text(text, color = Color.Black) },
            colors = FilterChipDefaults.filterChipColors(containerColor = color, selectedContainerColor = color),
        )
    }

    /** A labelled value of the brake execution (JZB, ÚZB, ZBHV and the vehicle number). */
    @Composable
    @JvmStatic
    fun ExecutionInfoSection(label: String, value: String? = null) {
        Row(modifier = Modifier.padding(vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(label, fontWeight = FontWeight.Bold)
            value?.let { Text(it) }
        }
    }

    /** A title and the HV (vehicle) number on one line. */
    @Composable
    @JvmStatic
    fun InfoRow(title: String, hvNumber: String) {
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(title)
            Text(hvNumber, fontWeight = FontWeight.Bold)
        }
    }

    /** A small floating button for a menu entry: its icon (or label); a click hands the entry to onFabClick. */
    @Composable
    @JvmStatic
    fun SmallFab(type: MenuItem2, onFabClick: (MenuItem2) -> Unit) {
        SmallFloatingActionButton(onClick = { onFabClick(type) }) {
            val icon = type.iconRes
            if (icon != null) Icon(painterResource(icon), contentDescription = type.label) else Text(type.label)
        }
    }

    /**
     * The "ETCS" button of a floating menu (the ETCS documents of the train); selected draws it in
     * the secondary colour. A click runs onClick.
     */
    @Composable
    @JvmStatic
    fun EtcsButton(selected: Boolean, onClick: () -> Unit) {
        Button(
            onClick = onClick,
            colors = if (selected) ButtonDefaults.buttonColors(containerColor = Color(0xFF1565C0)) else ButtonDefaults.buttonColors(),
        ) {
            Text("ETCS")
        }
    }

    /**
     * One entry of a floating menu: its icon and title on a line, with the count of badgeCount when
     * there is one; selected draws the title bold, and color (a packed Color, 0 for none) tints the
     * icon; colorIndex (0 in every call) is not read. A click runs onClick.
     */
    @Composable
    @JvmStatic
    fun MenuItem(title: String, icon: ImageVector, badgeCount: Int?, selected: Boolean, colorIndex: Int, color: Long, onClick: () -> Unit) {
        Row(
            modifier = Modifier.clickable(onClick = onClick).padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Icon(icon, contentDescription = null, tint = if (color != 0L) Color(color.toULong()) else LocalContentColor.current)
            Text(title, fontWeight = if (selected) FontWeight.Bold else null)
            badgeCount?.let { Text(it.toString(), fontWeight = FontWeight.Bold) }
        }
    }
}
