/*
 * Wraps the arguments of one showPdfContent call as a function taking a Composer, so the same call
 * can be run again with the captured values.
 */
package app.pdf.toolbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import cz.melterel.etd.pdfactivity.evmerio.PDFEvmerioActivity

/**
 * Runs [PDFEvmerioActivity.showPdfContent] again when its content is recomposed.
 */
class FabClickLambda(
    private val activity: PDFEvmerioActivity,
    private val visible: Boolean,
    private val enabled: Boolean,
    private val onFabClick: () -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        // The incoming flags are ignored; the stored changed mask, with its lowest bit forced on,
        // goes through updateChangedFlags.
        activity.showPdfContent(visible, enabled, onFabClick, composer, updateChangedFlags(changed or 1))
    }
}
