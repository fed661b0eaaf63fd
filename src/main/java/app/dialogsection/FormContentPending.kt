package app.dialogsection

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.callbacks.ActionDispatcher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.FragmentAction
import app.callbacks.FragmentCallback
import app.crossing.ItemTable
import app.ui.components.DefaultClickAction
import app.ui.components.DefaultItemContent
import app.ui.components.DefaultItemMapper
import app.ui.components.SectionPickerContent
import app.ui.components.SelectionDropdown
import cz.melterel.etd.norravex.viewmodel.NorraVexActivityViewModel
import androidx.compose.runtime.State

/**
 * Kinds 4 (NorraVex's list) and else
 * (the item table) of FormContent, moved out of it unchanged until what they call is in the build;
 * each then goes back into the when. Out of the build.
 */
@Composable
internal fun formContentPending(kind: Int, owner: Any) {
        when (kind) {
            4 -> Row(
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Two columns of weight 0.5 split the row width evenly between the label and the
                // dropdown.
                Column(modifier = Modifier.weight(0.5f)) {
                    Text(text = "Vyberte ze seznamu: ", fontSize = 18.sp)
                }
                Column(modifier = Modifier.weight(0.5f)) {
                    // The dropdown starts with the placeholder as both its value and its only
                    // option.
                    SelectionDropdown(
                        "Nevybráno",
                        listOf("Nevybráno"),
                        ActionDispatcher(12, owner as NorraVexActivityViewModel)
                    )
                }
            }
            else -> {
                // Reading value during composition subscribes this branch, so the table recomposes
                // when the list changes.
                val items = (owner as State<List<Any>>).value
                ItemTable(
                    items,
                    emptyList(),
                    emptyList(),
                    remember { DefaultClickAction(0) },
                    remember { DefaultItemMapper(13) },
                    remember { DefaultItemContent() }
                )
            }
        }
}
