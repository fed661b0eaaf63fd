package cz.melterel.etd.pdfactivity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.pdf.handlers.FabMenuComposable
import app.tasks3.UiHelpers
import spo.model.FilterType

/**
 * The PDF timetable's floating menu (compose_fab): the "Menu" button of [UiHelpers.ShowDialogToggle],
 * whose entries [content] draws with the menu's state: whether the view is [locked], whether the
 * ETCS button is hidden ([etcsHidden]: ETCS not allowed, or its session active), the SPO day the
 * screen is near ([state]: the midnight check, tomorrow's then), and [onFabClick], which takes an
 * entry's action (PdfAction). The fourth value (false) is not read by the entries.
 */
@Composable
fun UiHelpers.ShowDialogToggle(
    state: Boolean?,
    modifier: Modifier,
    locked: Boolean,
    etcsHidden: Boolean,
    onFabClick: (Any) -> Unit,
    content: @Composable (Boolean, Boolean, FilterType, Boolean, (Any) -> Unit) -> Unit,
) {
    val filterType = if (state == true) FilterType.TOMORROW else FilterType.NONE
    Column(modifier, horizontalAlignment = Alignment.End) {
        ShowDialogToggle { content(locked, etcsHidden, filterType, false, onFabClick) }
    }
}

/**
 * The menu's entries (FabMenuComposable): the ETCS button unless [showDrawsPanel] hides it, day or
 * night mode, and lock or unlock as [showBottomAppBar] (the view locked) says; each hands its
 * action to [onClick]. [filterType] and [showOverLastDrawMap] are not read.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PdfContentWithRecentContainerWrapper(
    modifier: Modifier,
    onClick: (Any) -> Unit,
    filterType: FilterType,
    showOverLastDrawMap: Boolean,
    showDrawsPanel: Boolean,
    showBottomAppBar: Boolean,
) {
    val activity = LocalContext.current as PDFActivity
    Column(modifier, horizontalAlignment = Alignment.End) {
        FabMenuComposable(showDrawsPanel, onClick, activity, showBottomAppBar)(this as ColumnScope)
    }
}
