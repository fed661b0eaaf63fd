package app.trainsearch.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.melterel.etd.common.Company

/**
 * The company picker's dialog content: the name filter ([query]) over the [carriers] it leaves;
 * a tap picks the company and closes the dialog. The company of [selectedCode] shows in bold.
 */
@Composable
fun CompanyPickerContent(
    query: MutableState<String>,
    carriers: List<Company>,
    selectedCode: String,
    onSelectCompany: (Company) -> Unit,
    onDismiss: () -> Unit,
) {
    Surface {
        Column(Modifier.padding(16.dp)) {
            OutlinedTextField(
                value = query.value,
                onValueChange = { query.value = it },
                label = { Text("Hledat společnost") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            LazyColumn(Modifier.heightIn(max = 400.dp)) {
                items(carriers) { company ->
                    Text(
                        company.fullName,
                        Modifier.fillMaxWidth().clickable {
                            onSelectCompany(company)
                            onDismiss()
                        }.padding(12.dp),
                        fontWeight = if (company.code == selectedCode) FontWeight.Bold else null,
                    )
                }
            }
        }
    }
}
