package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.components.AppUtils

/** The shared selection dropdown (AppUtils.selectionDropdown): [selectedItem] shown, [items] offered, a choice to [onValueChange]. */
@Composable
fun SelectionDropdown(selectedItem: String, items: List<String>, onValueChange: (String) -> Unit) =
    AppUtils.selectionDropdown(0, currentComposer, onValueChange, selectedItem, items)
