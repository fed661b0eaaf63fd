/*
 * Keeps the same fields as PdfListLambdaA and forwards them unchanged to pdfList, so invoking
 * either class draws the same list.
 */
package app.calendar.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class PdfListLambdaB(
    private val pdfFiles: List<FileXML>,
    private val selectedTrackName: String,
    private val validForDay: Long,
    private val isMidnight: Boolean,
    private val acqTrack:  (Composer, Int) -> Unit,
    private val onDismiss: (() -> Unit)?,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(p1: Composer, p2: Int) {
        // p2 is ignored; pdfList receives the stored flags with bit 1 set and run through
        // updateChangedFlags.
        WELLAVIKScreenActionsHelper.pdfList(
            pdfFiles = pdfFiles, selectedTrackName = this.selectedTrackName,
            validForDay = this.validForDay, isMidnight = this.isMidnight,
            acqTrack = this.acqTrack, onDismiss = this.onDismiss, composer = p1,
            `$changed` = updateChangedFlags(changedFlags or 1)
        )
    }
}
