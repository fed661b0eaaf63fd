package errors

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The Compose search's error screen (ErrorDialogContent draws it). */
object ErrorComposables {
    /** The search's [error] (and its [errorDetail]), and the button back to a new search ([onButtonClick]). */
    @Composable
    fun ErrorScreen(error: String, errorDetail: String? = null, onButtonClick: () -> Any?) {
        Column {
            Text(error, modifier = Modifier.padding(vertical = 8.dp))
            errorDetail?.let { Text(it) }
            Button(onClick = { onButtonClick() }, modifier = Modifier.padding(vertical = 8.dp)) { Text("Nové hledání") }
        }
    }
}
