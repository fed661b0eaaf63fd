package app.dialogsection

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The confirming button of a dialog (ScreenContent kind 1): its label T, onConfirm on a click. */
@Composable
fun BrakingRegimeSection(T: String, onConfirm: () -> Unit) {
    Button(onClick = onConfirm, modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        Text(T)
    }
}
