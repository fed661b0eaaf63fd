/*
 * One function object whose kind chooses the body. Kind 0 fills a lazy list with StationRowContent
 * rows. Kind 1 handles a keyboard action by submitting a train search. Kind 2 reacts to the
 * night-mode switch. Any other kind adds key and value elements to a serial descriptor. The
 * meaning of first and second depends on kind, and every branch returns Unit.
 */
package app.crossing

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import app.search.screen.SearchScreenActions as InputActions
import app.search.screen.SearchScreenState as InputState
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import app.nightmode.ui.NightModeManager
import app.station.ListItemAccessor
import app.station.StationRowContent

/** Shared lambda body; [kind] selects which of the bodies runs. */
@Suppress("UNCHECKED_CAST")
class SpoListLambda(val first: Any?, val kind: Int, val second: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = arg as LazyListScope
                val spoList = first as List<*>
                val commonIds = second as Set<*>
                // The keys are null, so items are keyed by position. The content type comes from
                // ListItemAccessor(1, …).
                scope.items(spoList.size, null, ListItemAccessor(1, spoList)) { index ->
                    StationRowContent(spoList, commonIds, 2)(this, index)
                }
            }
            1 -> {
                arg as KeyboardActionScope
                val state = first as InputState
                val actions = second as InputActions
                val numberText = state.trainNumber
                // A number that does not parse skips the search. A parsed one is sent normalized,
                // so "0042" is submitted as "42".
                val number = numberText.toIntOrNull()
                if (number != null) {
                    val code = state.hvNumber
                    // Submit only a 12 character code together with a non-empty number
                    if (code.length == 12 && numberText.length > 0) {
                        actions.onSearchTrain.invoke(number.toString(), code)
                    }
                }
            }
            2 -> {
                val checked = arg as Boolean
                val nightMode = first as NightModeManager
                val isNightMode = second as MutableState<Boolean>
                // The state is set to the inverse of the switch's checked value before the manager
                // toggles.
                isNightMode.value = !checked
                nightMode.toggleNightMode()
            }
            else -> {
                val builder = arg as ClassSerialDescriptorBuilder
                // The elements are added in order, key first and then value.
                builder.element("key", (first as KSerializer<*>).descriptor)
                builder.element("value", (second as KSerializer<*>).descriptor)
            }
        }
        return Unit
    }
}
