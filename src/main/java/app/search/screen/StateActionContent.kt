/*
 * Holds state, actions, isTablet and changedFlags so SettingsList can be re-invoked with a
 * supplied composer. The flags are passed with their lowest bit set.
 */
package app.search.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.screens.SettingsList

class StateActionContent(
    val state: SearchScreenState,
    val actions: SearchScreenActions,
    val isTablet: Boolean,
    val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        SettingsList(state, actions, isTablet, composer, updateChangedFlags(
            changedFlags or 1
        ))
    }
}
