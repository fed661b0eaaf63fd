/*
 * Picks one of three composables by the kind code and casts the stored content to the type that
 * branch needs. Kind 0 puts a composable lambda in a content container, kind 1 draws a divider
 * with a Modifier, and any other kind wraps a composable lambda in a dialog frame.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.imagepicker.ScreenComponents
import ui.spo.SpoDialogs
import app.ui.common2.SharedUtils

class ContentSwitchLambda(
    val changed: Int,
    val kind: Int,
    val content: Any,
) : Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The casts throw ClassCastException when content does not match the kind, for
                // example kind 1 with a lambda or kind 0 with a Modifier.
                val content = content as ComposableLambda
                SharedUtils.ContentContainer(content)
            }
            1 -> {
                val modifier: Modifier = content as Modifier
                ScreenComponents.Divider(modifier = modifier)
            }
            else -> {
                val content = content as ComposableLambda
                SpoDialogs.DialogFrame(content)
            }
        }
    }
}
