package cz.melterel.etd.pdfactivity

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LiveData
import app.pdf.handlers.PDFUiEvent
import com.github.barteksc.pdfviewer.PDFView

/**
 * The tablet's bottom panel (composeBottom, the sw500dp layout's fabButton), while [isVisible]: the
 * screen's timetable ([pdfFileLoadResource], once loaded) from page [scrollToPageNumber], and in a
 * box in front of it the train's line names ([drawsListViewModel]) and the error text of
 * [errorViewModel]. A timetable that the viewer can't draw goes to the screen's error line
 * ([emitEvent]: ShowError). [signsListViewModel] and [promptWriterViewModel] are not read.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PdfContentWithForegroundBoxWrapper(
    pdfFileLoadResource: LiveData<ByteArray>,
    errorViewModel: PDFActivityViewModel,
    scrollToPageNumber: Int,
    drawsListViewModel: LiveData<List<String>>,
    signsListViewModel: Any,
    promptWriterViewModel: Any,
    isVisible: MutableState<Boolean>,
    emitEvent: (PDFUiEvent) -> Unit,
) {
    if (!isVisible.value) return
    val file by pdfFileLoadResource.observeAsState()
    val lines by drawsListViewModel.observeAsState()
    val error by errorViewModel.errorMessage.observeAsState()
    Box(Modifier.fillMaxWidth().height(200.dp)) {
        file?.let { bytes ->
            AndroidView({ PDFView(it, null) }, Modifier.matchParentSize()) { view ->
                view.fromBytes(bytes).defaultPage(scrollToPageNumber)
                    .onError { emitEvent(PDFUiEvent.ShowError("Chyba při zobrazení PDF")) }.load()
            }
        }
        Column {
            lines?.let { Text(it.joinToString(", ")) }
            error?.let { Text(it) }
        }
    }
}
