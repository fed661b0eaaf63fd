/*
 * Wraps a PDFActivity content call as a composable lambda. It captures the header, footer, filter
 * and reload settings, so that showContent runs with exactly these values whenever it is composed.
 */
package app.pdf.handlers

import androidx.compose.runtime.Composable
import cz.melterel.etd.pdfactivity.PDFActivity
import spo.model.FilterType

class PdfFilterLambda(
    val activity: PDFActivity,
    val showHeader: Boolean,
    val showFooter: Boolean,
    val filterType: FilterType,
    val forceReload: Boolean,
    val onFabClick: (Any) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        activity.showContent(showHeader, showFooter, filterType, forceReload, onFabClick)
    }

}
