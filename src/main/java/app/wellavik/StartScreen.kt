package app.wellavik

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calendar.ui.ItemListLambda
import app.imagepicker.showWellaVikScreen
import cz.melterel.etd.pdfactivity.PDFActivityViewModel
import cz.melterel.etd.pdfactivity.spo.SPOTrainPDFActivityViewModel
import cz.melterel.etd.spo.model.SPOCheckedResponseItem
import pdfmodel.SpoPdfFile
import spo.model.FilterType
import java.time.Instant
import java.time.ZoneId

/**
 * The SPO side panel of the PDF timetable: the day filter (the train's day, or with the next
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
        // the day chips (the train's day and the next one, "(Dnes)" for today): a chosen day's documents show
        val trainDay = Instant.ofEpochMilli(spoViewModel.selectedPart?.validForDay ?: System.currentTimeMillis())
            .atZone(ZoneId.systemDefault()).toLocalDate()
        ItemListLambda(documents, trainDay, dateFilter) { spoViewModel.selectDay(if (it == trainDay) FilterType.NONE else FilterType.TOMORROW) }()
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
