/*
 * Compose screens for browsing PDF documents and confirming that the user has read them, plus
 * small email and confirmation dialogs. showWellaVikScreen is the entry point: it keeps the
 * selected chip key, renders a chip row through showRecordSelection, shows either one file through
 * showPdfContent or the merged set through showPdfFiles, and passes page-change state to
 * showAcquaintanceStatus. The string key "Vše" marks the combined view throughout, and every other
 * selection is a document trackName. PDF content arrives as Base64 strings and is decoded only
 * inside showPdfContent.
 */
package app.imagepicker

import android.content.Context
import android.util.Base64
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.imagepicker.ScreenComponents.contentCard
import com.github.barteksc.pdfviewer.PDFView
import components.TextPillButton
import cz.melterel.etd.evmerio.R
import pdfmodel.SpoPdfFile
import pdfview.PdfDisplayMode
import java.time.LocalDate

@Composable
fun showEmailDialog(emailParam: String, onDismiss: () -> Unit, onEmailSubmit: (String) -> Unit) {
    // remember has no key, so the field is seeded from emailParam once; a later emailParam value
    // does not replace what the user has typed.
    val email = remember { mutableStateOf(emailParam) }
    // The confirm button submits the current text before dismissing, so the caller receives the
    // value while the dialog is still composed.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(onClick = {
                onEmailSubmit(email.value)
                onDismiss()
            }) { Text("Odeslat") }
        },
        dismissButton = { TextButton(onClick = { onDismiss() }) { Text("Zrušit") } },
        title = { Text("E-mail") },
        text = {
            OutlinedTextField(
                value = email.value,
                onValueChange = { email.value = it },
                singleLine = true
            )
        }
    )
}

@Composable
fun showConfirmDialog(onDismissRequest: () -> Unit, onConfirm: () -> Unit) {

    // Only a confirm button is shown; closing by back press or an outside tap goes through
    // onDismissRequest.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = { onConfirm() }) { Text("OK") } },
        title = { Text("Potvrzení") },
        text = { Text("Opravdu chcete pokračovat?") }
    )
}

@Composable
fun showEmailInput(
    email: String,
    onEmailChanged: (String) -> Unit,
    onSubmit: (String) -> Unit
) {
    // Stateless: the caller owns the email value, and the IME Done action submits the value passed
    // in on this composition.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.colorBackgroundBlue)),
        contentAlignment = Alignment.Center
    ) {
        contentCard(Modifier.fillMaxWidth(0.8f)) {
            OutlinedTextField(
                value = email,
                onValueChange = onEmailChanged,
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onSubmit(email) })
            )
        }
    }
}

@Composable
fun showConfirmSection() {
    // Local remember state, so an open dialog is not restored after a configuration change.
    val visible = remember { mutableStateOf(false) }

    if (visible.value) {
        showConfirmDialog(
            onDismissRequest = { visible.value = false },
            onConfirm = { visible.value = false }
        )
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.colorBackgroundBlue)),
        contentAlignment = Alignment.Center
    ) {
        contentCard(Modifier.fillMaxWidth(0.8f)) {
            // The button only opens the dialog, and both OK and dismiss simply hide it again, so
            // no action is passed upward.
            TextPillButton(text = "Potvrdit seznámení", onClick = { visible.value = true })
        }
    }
}

@Composable
fun showRecordSelection(
    records: List<SpoPdfFile>,
    selectedId: String,
    showAll: Boolean,
    onSelectionChange: (String) -> Unit
) {
    val listState = rememberLazyListState()

    // derivedStateOf limits recomposition of this scope to the moments when the boolean flips,
    // rather than every scroll frame.
    val canScrollForward = remember { derivedStateOf { listState.canScrollForward } }

    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.weight(1f)) {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The optional "Vše" chip comes first; selection is a plain string comparison
                // against selectedId.
                if (showAll) {
                    item {
                        FilterChip(
                            selected = selectedId == "Vše",
                            onClick = { onSelectionChange("Vše") },
                            label = { Text("Vše") }
                        )
                    }
                }
                // Chips are identified by trackName, so two records sharing a trackName are both
                // highlighted and both report the same key.
                items(records) { record ->
                    FilterChip(
                        selected = selectedId == record.document.trackName,
                        onClick = { onSelectionChange(record.document.trackName) },
                        label = { Text(record.document.trackName) }
                    )
                }
            }
            // The edge gradient runs from transparent to half-opaque white in dark theme or black
            // in light theme, over a 30 by 48 dp strip pinned to the row's end.
            val darkMode = isSystemInDarkTheme()
            // Fade at the end of the row while more items can be scrolled in
            if (canScrollForward.value) {
                val colors = if (darkMode) {
                    listOf(Color.Transparent, Color.White.copy(alpha = 0.5f))
                } else {
                    listOf(Color.Transparent, Color.Black.copy(alpha = 0.5f))
                }
                Box(
                    modifier = Modifier
                        .width(30.dp)
                        .height(48.dp)
                        .align(Alignment.CenterEnd)
                        .background(Brush.horizontalGradient(colors))
                )
            }
        }
    }
}

/**
 * Log tag used by showLineSelection.
 */
private const val TAG = "PDFSelectionDialog"

@Composable
fun showLineSelection(
    records: List<Any>,
    lineNames: List<String>,
    selectedId: String,
    date: LocalDate?,
    showAll: Boolean,
    showDatePicker: Boolean,
    onSelectDate: (LocalDate) -> Unit,
    onSelectionChange: (String) -> Unit
) {
    // Same layout as showRecordSelection, but the chips come from lineNames rather than from the
    // records list.
    val listState = rememberLazyListState()

    val canScrollForward = remember { derivedStateOf { listState.canScrollForward } }

    // Logs on every recomposition.
    Log.d(TAG, "items: ${records.size} linenames: ${records.joinToString { it.toString() }}")

    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.weight(1f)) {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (showAll) {
                    item {
                        FilterChip(
                            selected = selectedId == "Vše",
                            onClick = { onSelectionChange("Vše") },
                            label = { Text("Vše") }
                        )
                    }
                }
                // Each line name is both the chip label and the key passed to onSelectionChange.
                items(lineNames) { lineName ->
                    FilterChip(
                        selected = selectedId == lineName,
                        onClick = { onSelectionChange(lineName) },
                        label = { Text(lineName) }
                    )
                }
            }
            val darkMode = isSystemInDarkTheme()
            // Fade at the end of the row while more items can be scrolled in
            if (canScrollForward.value) {
                val colors = if (darkMode) {
                    listOf(Color.Transparent, Color.White.copy(alpha = 0.5f))
                } else {
                    listOf(Color.Transparent, Color.Black.copy(alpha = 0.5f))
                }
                Box(
                    modifier = Modifier
                        .width(30.dp)
                        .height(48.dp)
                        .align(Alignment.CenterEnd)
                        .background(Brush.horizontalGradient(colors))
                )
            }
        }
    }
}

@Composable
fun showPdfFiles(list: List<String>, isInteraction: () -> Unit, onChange: (Boolean) -> Unit) {

    // A single file is shown directly, without the merge step and without the loading spinner.
    if (list.size == 1) {
        showPdfContent(list.first(), isInteraction) { onChange(it) }
        return
    }
    val context = LocalContext.current
    // Null until the merge finishes. Because remember has no key, a changed list keeps showing the
    // previous merged result until the restarted effect assigns the new one.
    val mLoaded = remember { mutableStateOf<String?>(null) }

    // Several files are shown as one merged document
    LaunchedEffect(list) { mLoaded.value = mergePdfContents(context, list) }
    // While mLoaded is null, a centered progress indicator takes the viewer's place.
    mLoaded.value?.let { file ->
        showPdfContent(file, isInteraction, onChange)
    } ?: run {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}

@Composable
fun showPdfContent(contentPDF: String, onClick: () -> Unit = {}, onPageChange: (Boolean) -> Unit = {}) {
    val context = LocalContext.current
    // The night-mode flag is read from the "shared_pref_2" preferences each time this composes,
    // defaulting to false when the key is absent.
    val nightMode = context.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE)
        .getBoolean("night_mode_status", false)
    Log.d("PdfScreenFromFileContent", "contentPDF: ${contentPDF.length} - $nightMode")

    // factory creates the PDFView once. The update block decodes the Base64 string and configures
    // and loads the document every time Compose runs it.
    AndroidView(
        factory = { PDFView(it, null) },
        modifier = Modifier
            .fillMaxSize()
            .clipToBounds(),
        update = { pdfView ->
            pdfView.fromBytes(Base64.decode(contentPDF, Base64.DEFAULT))
                .nightMode(nightMode)
                .onTap {
                    // Forward the tap to the caller before the listener returns false.
                    onClick()
                    // The tap listener's return value; the lambda always returns false.
                    false
                }
                .onPageChange { page, pageCount -> onPageChange(page == pageCount - 1) }
                .load()
        }
    )
}

@Composable
fun showWellaVikScreen(pdfFiles: List<SpoPdfFile>, isInteraction: () -> Unit, onSelect: (String) -> Unit) {
    // Remembered so the same no-op lambda instance is passed on every recomposition.
    val onTap: () -> Unit = remember { {} }
    // With no files, nothing is drawn at all.
    if (pdfFiles.isEmpty()) return

    // Saved across configuration changes. It starts as "", which matches neither "Vše" nor any
    // non-empty trackName, so no PDF and no status appear until a chip is chosen.
    val selectedId = rememberSaveable { mutableStateOf("") }

    // Starts true, which enables the confirm button. Each page change then sets it to whether the
    // last page is showing, so moving to page 1 of 5 disables the button until the reader reaches
    // page 5.
    val selectedState = remember { mutableStateOf(true) }

    Log.d("SPOPDFActivityScreen2", "selectedId" + selectedId.value)

    Column(modifier = Modifier.fillMaxSize()) {
        showRecordSelection(pdfFiles, selectedId.value, true) { selectedId.value = it }
        Column(modifier = Modifier.weight(1f)) {
            // A specific trackName shows that file alone; "Vše" shows every file's content through
            // showPdfFiles.
            if (selectedId.value != "Vše") {
                pdfFiles.firstOrNull { it.document.trackName == selectedId.value }?.content?.let {
                    showPdfContent(it, onTap) { selectedState.value = it }
                }
            } else {
                showPdfFiles(
                    pdfFiles.map { it.content },
                    onTap
                ) { selectedState.value = it }
            }
        }

        // The mode is fixed to IN_ACTIVITY here, so the status row below is always composed.
        val displayMode = PdfDisplayMode.IN_ACTIVITY
        if (displayMode == PdfDisplayMode.IN_ACTIVITY) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                showAcquaintanceStatus(selectedState.value, selectedId.value, pdfFiles, onSelect)
            }
        }
    }
}

@Composable
fun showAcquaintanceStatus(
    enabled: Boolean,
    id: String,
    list: List<SpoPdfFile>,
    onSelect: (String) -> Unit
) {
    // Two modes: a single trackName checks that document, and "Vše" checks every document
    // together.
    val isAll = id == "Vše"

    if (!isAll) {
        list.firstOrNull { it.document.trackName == id }?.let { item ->
            val checked = item.checkedItems

            // A non-null, fully acquainted checkedItems list counts as done, and an empty list
            // also counts as done because all() is true on empty. A null list falls through to the
            // button.
            if (checked != null && checked.all { it.acquainted }) {
                Row {
                    Icon(Icons.Filled.CheckCircle, "", tint = colorResource(R.color.colorGreenDark))
                    Text(
                        "Seznámeno",
                        color = colorResource(R.color.textcolor),
                        fontSize = 24.sp
                    )
                }
            } else {
                // The button is labelled with the trackName and reports that trackName to
                // onSelect; it stays disabled until the viewer reports the last page.
                TextPillButton(
                    text = "Potvrdit seznámení - ${item.document.trackName}",
                    enabled = enabled,
                    onClick = { onSelect(id) }
                )
            }
        }
    } else {
        // Null checkedItems count as empty. For example, two files with null and [acquainted]
        // flatten to one item, and no button appears.
        val allChecked = list.flatMap { it.checkedItems ?: emptyList() }
        // The button appears only when some item is unacknowledged; an empty combined list shows
        // the done state.
        if (allChecked.isNotEmpty() && allChecked.any { !it.acquainted }) {
            // In the combined view, onSelect receives "Vše" rather than a trackName.
            TextPillButton(text = "Potvrdit seznámení", enabled = enabled, onClick = { onSelect(id) })
        } else {
            Row {
                Icon(Icons.Filled.CheckCircle, "", tint = colorResource(R.color.colorGreenDark))
                Text(
                    "Seznámeno",
                    color = colorResource(R.color.textcolor),
                    fontSize = 24.sp
                )
            }
        }
    }
}
