package cz.melterel.etd.spo.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.pdfdetail.AttachmentListViewModel

/**
 * The test SPO screen: the instructions of the SPO XML that the view model holds, one row each
 * (number, stations, speed, text), as the view model parses them from the XML.
 */
@Composable
fun AttachmentDetailView(viewModel: AttachmentListViewModel = viewModel()) {
    val records by viewModel.items.collectAsState()
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(records) { record ->
            Column(modifier = Modifier.padding(8.dp)) {
                Text(text = "${record.instructionId}  ${record.firstTrackSectionName} – ${record.secondTrackSectionName}")
                Text(text = "${record.speedLimit} km/h")
                Text(text = record.bodyText.orEmpty())
            }
            HorizontalDivider()
        }
    }
}
