/*
 * Lays out the SPO dialog body as a full-size column holding one padded box, which shows either a
 * fixed placeholder text or the dialog component built from the given state and actions.
 */
package ui.spo

import androidx.compose.material3.Text
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.components.SpoXmlDialogComponent

@Composable
fun SpoDialogContent(
    dialogState: SPOXMLDialogState,
    actions: SpoXmlDialogActions,
    allLinesState: State<List<String>>,
    scrolledState: State<Boolean>
) {
    Column(modifier = Modifier
        .fillMaxSize()
    ) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .padding(8.dp)) {
            // The placeholder shows only while the line list is empty and no scroll has happened;
            // once scrolled is true, the component renders even with no lines.
            if (allLinesState.value.isEmpty() && !scrolledState.value) {
                // Nothing to show: empty placeholder
                Text(text = "BEZ OMEZENÍ", fontSize = 40.sp)
            } else {
                SpoXmlDialogComponent(dialogState, actions)

            }
        }
    }
}
