package app.crossing

import androidx.compose.runtime.MutableState

/** Selects the tab at [index]. */
class SelectTabAction(val index: Int, val selectedTab: MutableState<Int>) : () -> Unit {
    /**
     * The index is stored unchecked, and readers of selectedTab recompose after the write.
     */
    override fun invoke() {
        selectedTab.value = index
    }
}
