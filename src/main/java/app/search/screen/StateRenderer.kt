/*
 * Shows the compact search screen for the given state and actions, with no kind to switch layouts.
 */
package app.search.screen

import androidx.compose.runtime.Composable
import app.trainsearch.ui.UiUtils

class StateRenderer(
    private val state: SearchScreenState,
    private val actions: SearchScreenActions
) {

    @Composable
    operator fun invoke() {
        UiUtils.SearchScreenCompact(state, actions)
    }
}
