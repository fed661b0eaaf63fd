/*
 * A composable that shows the WellaVik screen for the current record list, inside a full-size box
 * with the given padding.
 */
package app.pdfdetail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.imagepicker.showWellaVikScreen
import spo.model.SpoRecord
import cz.melterel.etd.spo.ui.viewmodel.WELLAVIKViewmodel

@Composable
internal fun PdfStateContent(
    pdfState: State<List<SpoRecord>>,
    viewModel: WELLAVIKViewmodel,
    paddingValues: PaddingValues
) {
    // Reading the state value during composition subscribes this composable to it, so a new list
    // recomposes the screen.
    val content = pdfState.value
    Box(
        modifier = Modifier.fillMaxSize().padding(paddingValues)
    ) {
        // No player view model is given, and the view model's initialize serves as the log-message
        // callback.
        showWellaVikScreen(
            content = content,
            playerViewModel = null,
            showLogMsg = viewModel::initialize
        )
    }
}
