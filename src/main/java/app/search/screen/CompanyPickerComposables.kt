package app.search.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The company picker's name filter (TrainCardContent): its label and its search icon. */
object CompanyPickerComposables {
    val label: @Composable () -> Unit = { Text("Hledat společnost") }
    val trailingIcon: @Composable () -> Unit = { Icon(Icons.Filled.Search, contentDescription = null) }
}
