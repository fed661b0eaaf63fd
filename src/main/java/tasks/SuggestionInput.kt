package tasks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import cz.melterel.etd.evmerio.R

/**
 * The HV number input of the entry [index]: the field, the backend's suggestions under it (each
 * stays until the typed number equals it; a tap hands it to [add]) and the button that looks the
 * number up ([search]).
 */
@Composable
fun SuggestionInput(index: Int, text: String, suggestions: List<*>, add: (String) -> Unit, onTextChange: (String) -> Unit, search: () -> Unit) {
    val textColor = colorResource(R.color.textcolor)
    key(index) {
        Column(Modifier.fillMaxWidth()) {
            OutlinedTextField(text, onTextChange, Modifier.fillMaxWidth(), label = { Text("Číslo HV") }, singleLine = true)
            suggestions.map { it.toString() }.filter { it != text }.forEach { suggestion ->
                Text(suggestion, Modifier.fillMaxWidth().clickable { add(suggestion) }.padding(8.dp), textColor)
            }
            Button(onClick = search, enabled = text.isNotBlank()) { Text("Vyhledat") }
        }
    }
}
