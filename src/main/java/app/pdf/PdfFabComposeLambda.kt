/*
 * Stores the arguments of one PdfEtcsContent call so that Compose can run it again as a restart
 * lambda. Each invoke passes them on with the composer it is given.
 */
package app.pdf

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import app.settings3.UiCallback

import cz.melterel.etd.pdfactivity.etcs.PDFETCSActivity

// Restart lambda that re-invokes the FAB content on recomposition
class PdfFabComposeLambda(
    val activity: PDFETCSActivity,
    val sPt: Boolean,
    val enabled: Boolean,
    val onFabClick: UiCallback,
    val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The stored changed flags, with bit 0 set, go through updateChangedFlags before they are
        // passed on, and the changedFlags argument is not used.
        activity.PdfEtcsContent(sPt, enabled, onFabClick, composer, updateChangedFlags(changed or 1))
    }
}
