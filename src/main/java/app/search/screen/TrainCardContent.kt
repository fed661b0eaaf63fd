/*
 * Lays out the company picker body: a search TextField bound to name, a 20dp gap, then a
 * LazyColumn of companies. Typing only writes name. The caller must recompute filteredTrains from
 * it for the list to change.
 */
package app.search.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import cz.melterel.etd.common.Company

/**
 * The result is a ColumnScope content lambda for use inside a dialog or card column.
 */
fun TrainCardContent(name: MutableState<String>, filteredTrains: ArrayList<Company>,
                       selectedCode: String,
                       onSelectCompany: (Company) -> Unit,
                       onDismiss: () -> Unit): @Composable ColumnScope.() -> Unit = {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // Reading name.value here subscribes this row to the state, so each keystroke written
            // by the setter recomposes the field with the new text.
            val value = name.value
            // The setter is remembered without keys, so it keeps writing to the first name state
            // it saw. Callers must pass the same MutableState across recompositions.
            val onValueChange = remember { ValueSetter(0, name) }
            TextField(
                value = value,
                onValueChange = onValueChange,
                label = CompanyPickerComposables.label,
                trailingIcon = CompanyPickerComposables.trailingIcon,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search)
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        // The list content is rebuilt from the current filteredTrains and selectedCode on every
        // recomposition of this column.
        LazyColumn(
            modifier = Modifier.padding(horizontal = 16.dp),
            content = CompanyListContent(filteredTrains, selectedCode, onSelectCompany, onDismiss)
        )
    }
}
