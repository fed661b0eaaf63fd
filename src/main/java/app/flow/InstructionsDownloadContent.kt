package app.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import app.actions.ActionInvoker
import app.actions.ActionReference
import app.composables.ButtonComposables
import app.tasks3.UiHelpers
import app.ui.util.ToggleButton
import cz.melterel.etd.evmerio.R
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class InstructionsDownloadContent(
    private val onAction: () -> Unit,
    private val mode: Int,
) {
    @Composable
    fun content() {
        // Modes 0 and 1 show a button; any other mode shows the failure message with a close
        // button.
        when (mode) {
            0 -> TextButton(onAction, content = ButtonContents.textButtonContent)
            1 -> {
                // remember keyed on onAction rebuilds the invoker only when the callback changes;
                // the cast throws unless onAction is an ActionReference.
                val onClick = remember(onAction) { ActionInvoker(onAction as ActionReference, 4) }
                TextButton(onClick, content = ButtonComposables.buttonContent)
            }
            else -> Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text("Nepoda\u0159ilo se st\u00e1hnout soubory s Pokyny SPO", color = UiHelpers.getColor(R.color.textcolor,),)
                // remember keyed on onAction rebuilds the invoker only when the callback changes.
                val onClose = remember(onAction) { ActionInvoker(onAction, 5) }
                ToggleButton("Zav\u0159\u00edt", onClick = onClose,)
            }
        }
    }
}
