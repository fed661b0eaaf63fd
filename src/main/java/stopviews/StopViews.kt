package stopviews

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import stops.StopEntry

/** The stop entry's details: its name in an editable field, each edit handed to onChange. */
object StopViews {
    @Composable
    fun stopDetails(stop: StopEntry, onChange: (Any?) -> Any?, modifier: Modifier = Modifier.fillMaxWidth(0.5f)) {
        var name by remember(stop) { mutableStateOf(stop.name) }
        OutlinedTextField(name, { name = it; onChange(it) }, modifier, label = { Text("\u017dKV") })
    }

    /** The phone layout: the same field across the whole width. */
    @Composable
    fun alternateStopDetails(stop: StopEntry, onChange: (Any?) -> Any?) = stopDetails(stop, onChange, Modifier.fillMaxWidth())
}
