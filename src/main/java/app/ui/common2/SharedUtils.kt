package app.ui.common2

import app.devices.DeferredAction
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
import app.home.DisplayButtonsState
import app.home.EtcsLabelLambda
import app.home.FabButtonsLambda
import app.home.FabLabelLambda
import app.home.LabeledBadgeLambda
import app.home.FabMenuLambda
import app.home.StatusFabLambda
import app.stations.MenuCrossingList
import app.stations.MenuDayDocs
import app.stations.MenuEtcs
import app.stations.MenuGps
import app.stations.MenuMap
import app.stations.MenuSpo
import app.stations.MenuSpoTest
import app.stations.MenuBluetooth
import app.stations.MenuLayout
import app.stations.MenuSortSettings
import app.stations.MenuSpoInvalidated
import app.stations.MenuSpoMap
import app.stations.MenuSpoShort
import app.map4.ActivityType
import settings.items.SettingsMixedItem
import spo.model.FilterType
import ui.components.FabClickAction
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
        SmallFloatingActionButton(onClick = DeferredAction(onFabClick, 2, type)) {
            val icon = type.iconRes
            if (icon != null) Icon(painterResource(icon), contentDescription = type.label) else Text(type.label)
        }
    }

    /**
     * The "ETCS" button of a floating menu (the ETCS documents of the train), labelled by
     * EtcsLabelLambda; selected draws it in the secondary colour. A click runs onClick.
     */
    @Composable
    @JvmStatic
    fun EtcsButton(selected: Boolean, onClick: () -> Unit) {
        Button(
            onClick = onClick,
            colors = if (selected) ButtonDefaults.buttonColors(containerColor = Color(0xFF1565C0)) else ButtonDefaults.buttonColors(),
        ) {
            EtcsLabelLambda()(this, currentComposer, 0)
        }
    }

    /**
     * One entry of a floating menu: its icon, then its title with the count of badgeCount in a red
     * badge when there is one (LabeledBadgeLambda); color (a packed Color, 0 for none) tints the
     * icon; selected and colorIndex (false and 0 in every call) are not read. A click runs onClick.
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
            LabeledBadgeLambda(badgeCount ?: 0, LocalContentColor.current, title)(currentComposer, 0)
        }
    }

    /**
     * The timetable list's floating menu (XmlScreenLambda): a row of buttons (the other day's SPO,
     * GPS, sort) ending in the menu button, which opens the menu's entries above it. An entry or a
     * button hands its MenuItem2 to actions (XmlFragmentActions kind 2) and closes the menu; while
     * busy (the SPO records still loading) the SPO entries are not offered. Each entry that the
     * actions handle is offered under the state's flags.
     */
    @Composable
    @JvmStatic
    fun AdaptiveContent(state: DisplayButtonsState, busy: Boolean, actions: (Any?) -> Unit) {
        var expanded by remember { mutableStateOf(false) }
        // The menu button hands on null: it opens or closes the menu.
        val onClick: (Any?) -> Unit = { item ->
            expanded = item == null && !expanded
            if (item != null) actions(item)
        }
        Column(horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (expanded && state.enabled) {
                // the time-SPO switch (its row), first
                ExtendedFloatingActionButton(onClick = { onClick(MenuSpoShort.SPO_SHORT) }) {
                    FabMenuLambda(onClick, expanded)(this, currentComposer, 0)
                }
                // The panels' entries on the screens with a side panel (notNormalXml), the split and the
                // panel's order beside the side panel (the A16 tablets' split too).
                val panels = state.notNormalXml
                val entries = listOfNotNull(
                    MenuDayDocs.TRAIN_DOCS, MenuSpo.SPO.takeUnless { busy }, MenuSpoMap.SPO_MAP.takeIf { panels && !busy },
                    MenuSpoInvalidated.SPO_INVALIDATED.takeIf { state.filterType != FilterType.NONE }, MenuSortSettings.RELOAD,
                    MenuCrossingList.CROSSING_LIST, MenuMap.MAP, MenuSpoTest.SPO_TEST, MenuEtcs.ETCS.takeIf { state.etcsInactive },
                    MenuLayout.SECTION.takeIf { panels }, MenuMap.ZST.takeIf { panels },
                    MenuLayout.LAYOUT_CHANGE.takeIf { state.isSidePanel || state.isA16 },
                    MenuEtcs.SORT_PANEL.takeIf { state.isSidePanel && state.activityType == ActivityType.SIDE_PANEL },
                )
                for (entry in entries) {
                    ExtendedFloatingActionButton(onClick = { onClick(entry) }) {
                        entry.iconRes?.let { Icon(painterResource(it), contentDescription = null) }
                        FabLabelLambda(0, LocalContentColor.current, entry.label)(this, currentComposer, 0)
                    }
                }
                // show or hide the crossings (their small button)
                SettingsMixedItem(state, 1, onClick)(Unit, currentComposer, 0)
                if (state.showGps) {
                    ExtendedFloatingActionButton(onClick = { onClick(MenuGps.GPS) }) {
                        StatusFabLambda(state.connected, state.device?.name ?: MenuGps.GPS.label, LocalContentColor.current) { onClick(MenuGps.GPS) }(this, currentComposer, 0)
                    }
                    // the chosen GPS device connected or disconnected
                    if (state.device != null) ExtendedFloatingActionButton(onClick = FabClickAction(1, onClick)) {
                        FabLabelLambda(0, LocalContentColor.current, MenuBluetooth.BLUETOOTH.label)(this, currentComposer, 0)
                    }
                }
            }
            FabButtonsLambda(state, expanded, onClick, 0)(currentComposer, 0)
        }
    }

    /** The row of the floating menu's buttons (FabMenuLambda's list), the menu button last. */
    @Composable
    @JvmStatic
    fun ListContent(state: DisplayButtonsState, expanded: Boolean, onFabClick: (Any?) -> Unit) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            FabMenuLambda(state, onFabClick, expanded)(this, currentComposer, 0)
        }
    }

    /** The button of the other day's SPO (its label); a click hands the entry to actions. */
    @Composable
    @JvmStatic
    fun DayMenuButton(item: MenuItem2, actions: (Any?) -> Unit) {
        Button(onClick = { actions(item) }) { Text(item.label) }
    }

    /** A small floating button of the menu's row: the entry's icon (or label). */
    @Composable
    @JvmStatic
    fun MenuActionButton(item: MenuItem2, actions: (Any?) -> Unit) {
        SmallFab(item) { actions(it) }
    }

    /** The menu button: it opens the menu (a cross while it is open); a click hands on null. */
    @Composable
    @JvmStatic
    fun FabButton(actions: (Any?) -> Unit, expanded: Boolean) {
        FloatingActionButton(onClick = { actions(null) }) {
            Icon(if (expanded) Icons.Filled.Close else Icons.Filled.Menu, contentDescription = "Menu")
        }
    }
}
