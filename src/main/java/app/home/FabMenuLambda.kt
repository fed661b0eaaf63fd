/*
 * Builds the contents of a floating menu row in one of two modes, fixed by the constructor. The
 * first mode shows the single menu item MenuSpoShort.SPO_SHORT as a white label, an optional icon
 * and a disabled switch that mirrors the expanded flag. The second mode reads a
 * DisplayButtonsState and emits day, GPS, sort and FAB buttons. Both modes hand every control the
 * same actions callback.
 */
package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.compose
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import spo.model.FilterType
import app.stations.MenuBluetooth
import app.stations.MenuGps
import app.stations.MenuItem2
import app.stations.MenuNightDay
import app.stations.MenuSpoShort
import androidx.compose.ui.res.painterResource
import app.ui.common2.SharedUtils

/**
 * Kind 0 keeps a menu item in state and kind 1 a DisplayButtonsState. Only the private constructor
 * sets kind, which keeps each kind paired with the matching state type.
 */
class FabMenuLambda private constructor(
    val kind: Int,
    val state: Any,
    val actions: (Any?) -> Unit,
    val expanded: Boolean,
) : Function3<RowScope, Composer, Int, Unit> {

    constructor(actions: (Any?) -> Unit, expanded: Boolean) :
        this(0, MenuSpoShort.SPO_SHORT, actions, expanded)

    constructor(state: DisplayButtonsState, actions: (Any?) -> Unit, expanded: Boolean) :
        this(1, state, actions, expanded)

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composer.compose {
        when (kind) {
            0 -> {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The cast assumes MenuSpoShort.SPO_SHORT is a MenuItem2; if it is not, the
                    // cast throws ClassCastException.
                    val item = state as MenuItem2
                    Text(item.label, color = Color.White)
                    // A null iconRes skips both painterResource and the Icon, which leaves only
                    // the label and the switch.
                    val icon = item.iconRes?.let { painterResource(it) }
                    if (icon != null) {
                        Icon(icon, "", tint = Color.White)
                    }
                    val colors = SwitchDefaults.colors(
                        checkedThumbColor = Color(0xFF81D4FA),
                        checkedTrackColor = Color(0xFFFFFFFFF),
                        uncheckedThumbColor = Color.LightGray,
                        uncheckedTrackColor = Color.DarkGray,
                    )
                    // These are remembered so the interaction source and the no-op click handler
                    // keep the same instances across recompositions. That way the clickable
                    // modifier is not rebuilt with fresh objects each time.
                    val interactionSource = remember { MutableInteractionSource() }
                    val onSwitchAreaClick: () -> Unit = remember { {} }
                    // The switch itself is disabled; taps on it are absorbed without indication.
                    val modifier = Modifier
                        .padding(start = 8.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onSwitchAreaClick,
                        )
                    // This is keyed on actions and item, so a new callback is built only when one
                    // of them changes. The callback ignores the new checked value and reports the
                    // item to actions.
                    val onCheckedChange: (Boolean) -> Unit =
                        remember(actions, item) { { _: Boolean -> actions(item) } }
                    Switch(
                        checked = expanded,
                        onCheckedChange = onCheckedChange,
                        modifier = modifier,
                        thumbContent = null,
                        enabled = false,
                        colors = colors,
                        interactionSource = null,
                    )
                }
            }
            else -> {
                val buttonsState = state as DisplayButtonsState
                // TOMORROW and YESTERDAY are checked separately, but one filterType matches at
                // most one of them, so at most one day button appears.
                if (buttonsState.filterType == FilterType.TOMORROW) {
                    SharedUtils.DayMenuButton(MenuBluetooth.SPO_NEXT_DAY, actions)
                }
                if (buttonsState.filterType == FilterType.YESTERDAY) {
                    SharedUtils.DayMenuButton(MenuGps.PREVIOUS_DAY_SPO, actions)
                }
                // For example, YESTERDAY with showGps true gives the previous-day, GPS, sort and
                // FAB buttons. Any other filter with showGps false gives only sort and FAB.
                if (buttonsState.showGps) {
                    SharedUtils.MenuActionButton(MenuGps.GPS, actions)
                }
                // The sort button and the FAB, which receives the expanded flag, are emitted in
                // every state.
                SharedUtils.MenuActionButton(MenuNightDay.SORT, actions)
                SharedUtils.FabButton(actions, expanded)
            }
        }
    }
}
