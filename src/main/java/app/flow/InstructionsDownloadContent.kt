/*
 * Chooses what to draw from mode. Modes 0 and 1 pass a click handler to the same composable with
 * different button content, and any other mode shows a failure message with a close button.
 */
package app.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.c_2
import app.actions.ActionInvoker
import app.actions.ActionReference
import app.composables.ButtonComposables
import app.tasks3.UiHelpers
import app.ui.util.ToggleButton
import cz.melterel.etd.evmerio.R
import T.H1_2
import T.b5_2

class InstructionsDownloadContent(
    private val onAction: () -> Unit,
    private val mode: Int,
) {
    @Composable
    fun content() {
        when (mode) {
            0 -> H1_2.j(onAction, content = ButtonContents.textButtonContent)
            1 -> {
                // remember(onAction) keeps one invoker across recompositions and builds a new one
                // only when onAction changes.
                val onClick = remember(onAction) { ActionInvoker(onAction as ActionReference, 4) }
                H1_2.j(onClick, content = ButtonComposables.buttonContent)
            }
            else -> Column(
                modifier = c_2.c,
                verticalArrangement = D.n_2.e,
                horizontalAlignment = i0.b_2.n,
            ) {
                b5_2.b("Nepoda\u0159ilo se st\u00e1hnout soubory s Pokyny SPO", color = UiHelpers.getColor(R.color.textcolor,),)
                // Built with 5 instead of 4, so the close button gets its own invoker from the
                // same onAction.
                val onClose = remember(onAction) { ActionInvoker(onAction as Ja.m_2, 5) }
                ToggleButton("Zav\u0159\u00edt", onClick = onClose,)
            }
        }
    }
}
