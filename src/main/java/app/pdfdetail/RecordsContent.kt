/*
 * Packages the inputs of the records dialog as a composable lambda that shows
 * SpoDialogs.RecordsDialog. The items list is passed as the dialog's timestamps, and all callbacks
 * are handed through unchanged.
 */
package app.pdfdetail

import androidx.compose.runtime.Composable
import cz.melterel.etd.spo.model.SPOCheckedResponseItem
import ui.spo.SpoDialogs

class RecordsContent(
    private val records: List<SPO2Record>,
    private val lineNames: List<String>,
    private val items: List<String>,
    private val onDownloadAgain: () -> Unit,
    private val acqTrack: (Float) -> Unit,
    private val onAction: (String, SPOCheckedResponseItem) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SpoDialogs.RecordsDialog(
            records = records,
            lineNames = lineNames,
            timestamps = items,
            onDownloadAgain = onDownloadAgain,
            onAction = onAction,
            acqTrack = acqTrack,
        )
    }
}
