package cz.melterel.etd.spo.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.imagepicker.showWellaVikScreen
import cz.melterel.etd.spo.domain.SPOMetaData
import cz.melterel.etd.spo.model.SPOCheckedResponseItem
import cz.melterel.etd.spo.ui.viewmodel.WELLAVIKViewmodel
import kotlinx.coroutines.launch
import pdfmodel.SpoPdfFile
import spo.attachment.AttachmentHolder

/**
 * The WELLAVIK screen's content (J59): the SPO PDFs of the documents in [list], as the view model
 * downloaded them, each with the acquaintance of its instructions (asked of the server once the
 * files are there, kept in the local store). Confirming marks the shown document's instructions,
 * or all of them ("Vše"), as acquainted, on the server and in the store.
 */
@Composable
fun PdfViewer(list: List<SPOMetaData>?, viewModel: WELLAVIKViewmodel = viewModel()) {
    val downloaded by viewModel.pdfStateView.collectAsState()
    val acquaintedFlow = remember(viewModel) { viewModel.acquaintedController.getAcq() }
    val acquainted by acquaintedFlow.collectAsState(emptyList())
    val acquaintedNames = acquainted.map { it.name }.toSet()
    val ids = list?.map { it.id }
    val files = downloaded.filterIsInstance<AttachmentHolder>()
        .filter { ids == null || it.metaData.id in ids }
        .map { file ->
            SpoPdfFile(file.metaData, file.pdfContent, file.items?.map { SPOCheckedResponseItem(it.name, it.name in acquaintedNames) })
        }
    LaunchedEffect(downloaded) {
        val names = files.flatMap { file -> file.checkedItems.orEmpty().map { it.name } }
        if (names.isNotEmpty()) viewModel.acquaintedController.sync(names)
    }
    showWellaVikScreen(files, isInteraction = {}) { id ->
        val items = files.filter { id == "Vše" || it.document.trackName == id }.flatMap { it.checkedItems.orEmpty() }
        viewModel.viewModelScope.launch {
            viewModel.acquaintedController.insertAcq(items.filter { !it.acquainted }.map { it.name })
        }
    }
}
