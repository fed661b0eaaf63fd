/*
 * Renders the SPO info section, a weighted label list or the sending-report title.
 */
package app.search.screen

import androidx.compose.runtime.Composable
import app.trainsearch.ui.UiUtils
import app.imagepicker.ScreenComponents

class MessageRenderer(
    private val kind: Int,
    private val payload: Any?
) {

    /**
     * The no-argument form uses kind 2, so it always shows the sending-report title and never
     * reads the stored string.
     */
    constructor() : this(2, "Odeslání hlášení")

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                UiUtils.SpoInfoSection(payload as () -> Unit)
            }
            1 -> {
                UiUtils.WeightedLabelList(payload as List<String>)
            }
            else -> {
                ScreenComponents.sendingReportTitle()
            }
        }
    }
}
