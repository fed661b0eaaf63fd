package app.crossing

import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** Tab row content; [kind] 0: one tab a title of [tabs], the [selectedTab] one selected, a click selects it. */
class TabsContent(val tabs: List<*>, val kind: Int, val selectedTab: MutableState<Int>) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> tabs.forEachIndexed { index, title ->
                Tab(
                    selected = selectedTab.value == index,
                    onClick = { selectedTab.value = index },
                    text = { Text(text = title.toString()) }
                )
            }
        }
    }
}
