/*
 * Composable content that switches on kind to draw one of three things from arg: the settings list
 * for a view model, a white label for a MenuItem2, or a full-width row with text on the left and a
 * drop-down arrow icon on the right for a String. The receiver is typed Any, so one class can
 * serve different scopes.
 */
package settings.items

import androidx.compose.foundation.layout.Arrangement
import app.compose.compose
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.stations.MenuItem2
import app.ui.common.ComposeHelpers
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import app.trainsearch.ui.arrowDropDownIcon
import app.tasks3.UiHelpers
import cz.melterel.etd.evmerio.R
import kotlin.jvm.functions.Function3

class SettingsBranchItem(
    val kind: Int,
    val arg: Any,
) : Function3<Any, Composer, Int, Unit> {

    override fun invoke(p1: Any, p2: Composer, p3: Int) = p2.compose {
        // arg must match kind: 0 needs a SettingsFragmentViewModel, 1 a MenuItem2 and any other
        // value a String, otherwise the cast throws.
        when (kind) {
            0 -> { val viewModel = arg as SettingsFragmentViewModel; ComposeHelpers.SettingsList(viewModel) }
            1 -> { val item = arg as MenuItem2; Text(text = item.label, color = Color.White) }
            else -> { val item = arg as String; Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) { Text(text = item, color = UiHelpers.getColor(R.color.textcolor)); Icon(arrowDropDownIcon(), "Dropdown arrow", tint = UiHelpers.getColor(R.color.color_cd_dark_blue_to_white)) } }
        }
    }
}
