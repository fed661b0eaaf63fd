package app.wellavik

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.imagepicker.showWellaVikScreen
import cz.melterel.etd.pdfactivity.PDFActivityViewModel
import cz.melterel.etd.pdfactivity.spo.SPOTrainPDFActivityViewModel
import cz.melterel.etd.spo.model.SPOCheckedResponseItem
import pdfmodel.SpoPdfFile
import spo.model.FilterType

/**
 * The SPO side panel of the PDF timetable (J60): the day filter (the train's day, or with the next
 * day's documents too) and the SPO PDFs of the train that [spoViewModel] downloaded, each with its
 * instructions; confirming a document ("Vše": all of them) sends its instructions as read for the
 * train, online as the PDF screen is ([viewModel]).
 */
@Composable
fun StartScreen(
    viewModel: PDFActivityViewModel,
    spoViewModel: SPOTrainPDFActivityViewModel,
    onInteraction: () -> Unit,
    onClose: () -> Unit,
) {
    val documents by spoViewModel.acquaintedState.collectAsState()
    val dateFilter by spoViewModel.dateFilterState.collectAsState()
    val empty by spoViewModel.emptyState.collectAsState()
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for ((label, filter) in listOf("Dnes" to FilterType.NONE, "Zítra" to FilterType.TOMORROW)) {
                FilterChip(selected = dateFilter == filter, onClick = { spoViewModel.selectDay(filter) }, label = { Text(label) })
            }
        }
        if (empty || documents.isEmpty()) Text("Žádná SPO pro tento vlak", Modifier.padding(8.dp))
        val files = documents.map { file ->
            SpoPdfFile(file.metaData, file.pdfContent, file.items?.map { SPOCheckedResponseItem(it.name, it.isStarred) })
        }
        showWellaVikScreen(files, isInteraction = onInteraction) { id ->
            val chosen = documents.filter { id == "Vše" || it.metaData.trackName == id }
            spoViewModel.sendAcquainted(chosen.flatMap { it.items.orEmpty() }.map { it.name }, viewModel.isOnline)
        }
    }
}
