package cz.melterel.etd.spo.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.evmerio.MultiplexedCallback
import app.imagepicker.showWellaVikScreen
import cz.melterel.etd.spo.domain.SPOMetaData
import cz.melterel.etd.spo.model.SPOCheckedResponseItem
import cz.melterel.etd.spo.ui.viewmodel.WELLAVIKViewmodel
import pdfmodel.SpoPdfFile
import spo.attachment.AttachmentHolder

/**
 * The WELLAVIK screen's content: the SPO PDFs of the documents in [list], as the view model
 * downloaded them, each with its instructions and whether each is acquainted (starred). Confirming
 * is the view model's acquaintance action (MultiplexedCallback's SPO kind: the shown document's
 * instructions, or all of them in "Vše", are starred and sent).
 */
@Composable
fun PdfViewer(list: List<SPOMetaData>?, viewModel: WELLAVIKViewmodel = viewModel()) {
    val downloaded by viewModel.pdfStateView.collectAsState()
    val ids = list?.map { it.id }
    val files = downloaded.filterIsInstance<AttachmentHolder>()
        .filter { ids == null || it.metaData.id in ids }
        .map { file ->
            SpoPdfFile(file.metaData, file.pdfContent, file.items?.map { SPOCheckedResponseItem(it.name, it.isStarred) })
        }
    // any kind past 9 is MultiplexedCallback's SPO acquaintance branch
    val confirm = remember(viewModel) { MultiplexedCallback(10, viewModel) }
    showWellaVikScreen(files, isInteraction = {}) { id -> confirm(id) }
}
