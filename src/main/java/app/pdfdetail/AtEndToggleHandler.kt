/*
 * Keeps shared state in step with whether a list has reached its end, and persists that fact
 * through the dialog actions in one case only.
 */
package app.pdfdetail

import androidx.compose.runtime.MutableState
import ui.spo.SpoXmlDialogActions

class AtEndToggleHandler(
    private val actions: SpoXmlDialogActions,
    private val isAtEnd: MutableState<Boolean>,
    private val selectedTrackNumber: MutableState<String>,
) : (Boolean) -> Unit {
    override fun invoke(atEnd: Boolean) {
        // This is set first and on every call, so the UI sees the flag even when nothing is saved;
        // a false value never saves.
        isAtEnd.value = atEnd
        // Saved only when the "V\u0161e" track selection reaches the end
        if (selectedTrackNumber.value == "V\u0161e" && atEnd) {
            actions.saveIsAtEnd()
        }
    }
}
