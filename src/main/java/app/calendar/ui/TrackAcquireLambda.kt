/*
 * Holds a file list, track name, timestamp, busy flag and three callbacks, and passes them
 * unchanged to SpoUiUtils.AcknowledgeButtons each time it composes; changed values need a new
 * instance.
 */
package app.calendar.ui

import androidx.compose.runtime.Composable
import app.spo.ui2.SpoUiUtils

class TrackAcquireLambda(
    private val pdfFiles: List<PdfFileSimple>,
    private val selectedTrackName: String,
    private val timestamp: Long,
    private val isBusy: Boolean,
    private val onAcquireTrack: (String?) -> Unit,
    private val onConfirm: () -> Unit,
    private val onCloseDialog: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SpoUiUtils.AcknowledgeButtons(
            pdfFiles,
            selectedTrackName,
            timestamp,
            isBusy,
            onAcquireTrack,
            onConfirm,
            onCloseDialog
        )
    }
}
