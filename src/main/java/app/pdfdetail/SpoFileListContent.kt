/*
 * A composable that forwards the enabled flag, the selected id, the file list and the multiplexed
 * callback to showAcquaintanceStatus, passing enabled as acquaintancesEnabled.
 */
package app.pdfdetail

import androidx.compose.runtime.Composable
import app.evmerio.MultiplexedCallback
import app.imagepicker.showAcquaintanceStatus
import app.spo.model.SpoFile

@Composable
internal fun SpoFileListContent(
    enabled: Boolean,
    selectedId: String,
    pdfFiles: List<SpoFile>,
    acq: MultiplexedCallback
) {
    showAcquaintanceStatus(
        acquaintancesEnabled = enabled,
        selectedId = selectedId,
        pdfFiles = pdfFiles,
        acq = acq
    )
}
