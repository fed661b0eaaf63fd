/*
 * Draws a radio list with one row for each DialogRatio entry, under a title and above a close
 * button. It keeps no state of its own, so the marked row changes only when the caller passes a
 * new selected value after onSelect.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cz.melterel.etd.evmerio.R
import dialogsection.DialogRatio

/**
 * The layout dialog's content (FormContent kind 0): each split of the timetable screen, [selected]
 * marked; a click hands the split to [onSelect], "Zavřít" runs [onClose].
 */
@Composable
fun SectionPickerContent(selected: DialogRatio, onClose: () -> Any?, onSelect: (Any?) -> Unit) {
    Column(Modifier.background(colorResource(R.color.colorWhite)).padding(16.dp)) {
        Text("Změna layoutu", color = colorResource(R.color.textcolor), fontSize = 22.sp)
        for (ratio in DialogRatio.entries) {
            // The left share is the percentage truncated to an int, and the right share is derived
            // from it, so both sides always add up to 100. For example, a percent of 0.25 gives
            // "25 : 75".
            val label = "${(ratio.percent * 100).toInt()} : ${100 - (ratio.percent * 100).toInt()}"
            // The whole row is clickable, so tapping the label selects that ratio just as tapping
            // the radio does.
            Row(
                Modifier.fillMaxWidth().clickable { onSelect(ratio) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The row is marked by comparing it with the caller's selected value.
                RadioButton(selected = ratio == selected, onClick = { onSelect(ratio) })
                Text(label, color = colorResource(R.color.textcolor), fontSize = 18.sp)
            }
        }
        // onClose returns Any?, so it is wrapped in a lambda and its result is dropped.
        // Alignment.End places the button at the right of the column.
        TextButton(onClick = { onClose() }, modifier = Modifier.align(Alignment.End)) { Text("Zavřít") }
    }
}
