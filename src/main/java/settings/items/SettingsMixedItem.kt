/*
 * Composable content that switches on kind so one class covers three unrelated bodies, casting
 * state and extra to the types each body needs. Kind 0 builds a ClickActionRunnable from the view
 * model and callbacks and hands it to the logout section. Kind 1 shows the crossings fab only when
 * crossings are enabled. Any other kind shows a header combining a key with the description
 * matched to it, followed by a fixed notice text.
 */
package settings.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import callbacks.SettingsCallbacks
import app.dialogsection.ClickActionRunnable
import app.home.DisplayButtonsState
import app.ui.common2.SharedUtils
import app.stations.MenuCrossings
import app.stations.MenuItem2
import app.components.AppUtils
import app.tasks3.UiHelpers
import app.compose.compose
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import cz.melterel.etd.evmerio.R
import kotlin.jvm.functions.Function3

class SettingsMixedItem(
    val state: Any,
    val kind: Int,
    val extra: Any,
) : Function3<Any, Composer, Int, Unit> {

    override fun invoke(p1: Any, p2: Composer, p3: Int) = p2.compose {
        when (kind) {
            0 -> {
                val viewModel = state as SettingsFragmentViewModel
                val settingsCallbacks = extra as SettingsCallbacks
                // The runnable receives 3 as its second argument along with the view model and
                // callbacks; what that value selects is decided inside ClickActionRunnable.
                AppUtils.logoutSection(ClickActionRunnable(viewModel, 3, settingsCallbacks))
            }
            1 -> {
                val buttonsState = state as DisplayButtonsState
                val onMenuClick = extra as Function1<MenuItem2, Unit>
                // When displayCrossing is false nothing is emitted, so the item takes no space in
                // the list.
                if (buttonsState.displayCrossing) {
                    SharedUtils.SmallFab(MenuCrossings.CROSSINGS, onMenuClick)
                }
            }
            else -> {
                // These casts are unchecked, so the element types of the list are not verified at
                // this point.
                val items = state as List<Pair<String?, String?>>
                val key = extra as String?

                Column(modifier = Modifier.fillMaxWidth()) {
                    // The first pair whose first equals key wins, and a null key matches a pair
                    // whose first is null; with no match the description is empty.
                    val foundItem = items.firstOrNull { it.first == key }
                    // Example: key "A1" with the pair ("A1", "Stop") yields "A1 Stop"; a null key
                    // with no match yields a single space.
                    val text = key ?: ""
                    val description = foundItem?.second ?: ""
                    // Decoded twice so that escaped markup in the text is resolved as well
                    val fullText = HtmlCompat.fromHtml(HtmlCompat.fromHtml("$text $description", 0).toString(), 0).toString()

                    Text(
                        text = fullText,
                        modifier = Modifier.fillMaxWidth().background(UiHelpers.getColor(R.color.color_cdt_blue_night), RectangleShape).padding(8.dp),
                        color = Color.White,
                        style = MaterialTheme.typography.titleLarge
                    )

                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.fillMaxWidth().padding(16.dp)
                    ) {
                        // The notice text is fixed and does not depend on the key or the matched
                        // pair.
                        Text(
                            text = "Pro pojížděný úsek trati není vydán žádný pokyn v SPO",
                            color = UiHelpers.getColor(R.color.textcolor),
                            fontSize = 24.sp
                        )
                    }
                }
            }
        }
    }
}
