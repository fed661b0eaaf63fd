/*
 * Holds the PDF list inputs and, when invoked with a Composer, draws the list by handing every
 * field to WELLAVIKScreenActionsHelper.pdfList.
 */
package app.calendar.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class PdfListLambdaA(
    private val pdfFiles: List<FileXML>,
    private val selectedTrackName: String,
    private val validForDay: Long,
    private val isMidnight: Boolean,
    private val acqTrack:  (Composer, Int) -> Unit,
    private val onDismiss: (() -> Unit)?,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(p1: Composer, p2: Int) {
        // The stored changed flags, with their lowest bit set and passed through
        // updateChangedFlags, go to pdfList in place of p2, which is never read.
        WELLAVIKScreenActionsHelper.pdfList(
            pdfFiles = this.pdfFiles,
            selectedTrackName = this.selectedTrackName,
            validForDay = this.validForDay,
            isMidnight = this.isMidnight,
            acqTrack = acqTrack,
            onDismiss = this.onDismiss,
            composer = p1,
            `$changed` = updateChangedFlags(changedFlags or 1)
        )
    }
}
