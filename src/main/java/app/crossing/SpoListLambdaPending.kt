package app.crossing

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import input.InputActions
import input.InputState
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import app.nightmode.ui.NightModeManager

/**
 * The kinds of SpoListLambda (an R8 group) that belong to other screens and wait on classes no file of
 * the tree holds: kind 1 (the number/code input: input.InputState, InputActions), kind 2 (the night-mode
 * switch: NightModeManager.toggle) and the map serializer's descriptor. Moved here unchanged; out of the
 * build. SpoListLambda keeps kind 0 (J46's XML column).
 */
internal class SpoListLambdaPending(val first: Any?, val kind: Int, val second: Any?) {
    fun invoke(arg: Any?): Any? {
        when (kind) {
            1 -> {
                arg as KeyboardActionScope
                val state = first as InputState
                val actions = second as InputActions
                val numberText = state.numberText
                // Text that is not a number or overflows Int gives null, and nothing is submitted.
                val number = numberText.toIntOrNull()
                if (number != null) {
                    val code = state.code
                    // Submit only a 12 character code together with a non-empty number
                    if (code.length == 12 && numberText.length > 0) {
                        actions.onSubmit.invoke(number, code)
                    }
                }
            }
            2 -> {
                val checked = arg as Boolean
                val nightMode = first as NightModeManager
                val isNightMode = second as MutableState<Boolean>
                // The night-mode flag is set to the opposite of the switch value before the
                // manager is toggled.
                isNightMode.value = !checked
                nightMode.toggle()
            }
            else -> {
                // Builds a two-element descriptor with "key" described first, then "value".
                val builder = arg as ClassSerialDescriptorBuilder
                builder.element("key", (first as KSerializer<*>).descriptor)
                builder.element("value", (second as KSerializer<*>).descriptor)
            }
        }
        return Unit
    }
}
