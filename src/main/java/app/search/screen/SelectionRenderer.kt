/*
 * Renders either the HV history list or the email input. The private primary constructor can only
 * be reached through the two public ones, each of which fixes the kind to match its value types.
 */
package app.search.screen

import androidx.compose.runtime.Composable
import app.trainsearch.ui.UiUtils
import app.imagepicker.showEmailInput
import app.spo.ui.DialogCallbackLambda
import app.evmerio.MultiplexedCallback

class SelectionRenderer private constructor(
    private val kind: Int,
    private val text: String,
    private val onSelect: Function1<*, *>,
    private val hvNumbers: Any?
) {

    /**
     * Kind 1: text is the email, onSelect saves it, and hvNumbers carries the value-change
     * callback.
     */
    constructor(
        text: String,
        onSelect: DialogCallbackLambda,
        hvNumbers: MultiplexedCallback
    ) : this(1, text, onSelect, hvNumbers)

    /**
     * Kind 0: text marks which number in the history list is selected.
     */
    constructor(
        text: String,
        hvNumbers: List<String>,
        onSelect: (String) -> Unit
    ) : this(0, text, onSelect, hvNumbers)

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> UiUtils.HvHistoryList(
                hvNumber = hvNumbers as List<String>,
                onSelect = onSelect as (String) -> Unit,
                selectedNumber = text
            )
            else -> showEmailInput(
                email = text,
                saveEmail = onSelect as DialogCallbackLambda,
                onValueChange = hvNumbers as MultiplexedCallback
            )
        }
    }
}
