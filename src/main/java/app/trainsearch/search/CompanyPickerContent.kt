package app.trainsearch.search

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.search.screen.TrainCardContent
import cz.melterel.etd.common.Company

/**
 * The company picker's dialog: a card with the name filter ([query]) over the [carriers] it
 * leaves (TrainCardContent); a tap picks the company and closes the dialog.
 */
@Composable
fun CompanyPickerContent(
    query: MutableState<String>,
    carriers: List<Company>,
    selectedCode: String,
    onSelectCompany: (Company) -> Unit,
    onDismiss: () -> Unit,
) {
    Card(modifier = Modifier.padding(16.dp), content = TrainCardContent(query, ArrayList(carriers), selectedCode, onSelectCompany, onDismiss))
}
