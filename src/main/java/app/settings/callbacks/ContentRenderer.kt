/*
 * Renders one of two composables from a captured payload chosen by kind. Kind 0 treats content as
 * the click handler for LogoutButton; any other kind treats it as LabelText text.
 */
package app.settings.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import labels.LabelText
import logout.LogoutButton

class ContentRenderer(
    private val flags: Int,
    private val kind: Int,
    private val content: Any,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        p: Int,
    ) {
        // Both branches pass the captured flags with bit 0 set through updateChangedFlags; the
        // incoming p is ignored.
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onLogoutClick = content as () -> Unit
                LogoutButton(
                    onLogoutClick,
                    composer,
                    updateChangedFlags(flags or 1),
                )
            }

            else -> {
                // Content that is not a String fails here with ClassCastException.
                val text = content as String
                LabelText(
                    text,
                    composer,
                    updateChangedFlags(flags or 1),
                )
            }
        }
    }
}
