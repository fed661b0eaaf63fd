package app.imagepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.callbacks.MultiActionRunnable
import app.tasks3.UiHelpers
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.network.NetworkResult

/**
 * Screen showing the result of a network request.
 *
 * Layout structure:
 * - Light blue background covering the entire screen
 * - Centered panel with the result content
 */
object ResultScreen {

    /**
     * Composable content of the result screen.
     *
     * @param result The network result to display
     * @param actions Callbacks passed on to the result content
     */
    @Composable
    fun Content(result: NetworkResult, actions: MultiActionRunnable) {
        // The box fills the whole screen so the background colour reaches every edge, not only the
        // area behind the panel.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(UiHelpers.getColor(R.color.svetleModra))
        ) {
            // The panel is centred in the full-screen box, and the spacer it supplies is passed on
            // unchanged with the result and actions.
            ScreenComponents.contentPanel(
                modifier = Modifier.align(Alignment.Center),
                content = { Spacer ->
                    SendStatusContent(result, actions, Spacer)
                }
            )
        }
    }
}
