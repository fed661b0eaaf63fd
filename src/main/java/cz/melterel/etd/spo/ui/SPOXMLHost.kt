package cz.melterel.etd.spo.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.spo.cancelled.FileResult
import app.spo.cancelled.insertAcqCoroutine
import cz.melterel.etd.spo.domain.SPOMetaData
import cz.melterel.etd.spo.ui.viewmodel.SPODetailActivityViewModel
import kotlinx.coroutines.launch
import spo.model.SpoRecord
import ui.spo.RecordsDialog

/**
 * The SPO detail screen: the instructions of the chosen lines with their read marks, the lines
 * that failed to download (with a retry) and the empty ones; confirming a record sends it as read.
 */
@Composable
fun SPOXMLHost(viewModel: SPODetailActivityViewModel = viewModel()) {
    val records by viewModel.uiState.collectAsState()
    val failed by viewModel.acquaintedStateView.collectAsState()
    val empty by viewModel.downloadStateView.collectAsState()
    val failedFiles = failed.filterIsInstance<FileResult>()
    RecordsDialog(
        records = records.filterIsInstance<SpoRecord>(),
        errors = failedFiles.map { it.trackName },
        emptyTracks = empty.map { it.toString() },
        onDownloadAgain = { viewModel.setTracks(failedFiles.map { SPOMetaData(it.id, it.trackName, it.validFrom) }) },
        acqTrack = { record -> viewModel.viewModelScope.launch { viewModel.insertAcqCoroutine(listOf(record)) } },
        onRecordToggle = { record, read -> if (read) viewModel.viewModelScope.launch { viewModel.insertAcqCoroutine(listOf(record)) } }
    )
}
