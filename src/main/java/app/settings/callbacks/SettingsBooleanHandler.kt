/*
 * A single-argument callback whose meaning depends on kind. Kind 0 takes a Boolean switch value,
 * stores it in the state holder and passes it to setStgRychlostniky when a settings view model is
 * present. Any other kind treats the argument as a class descriptor builder. It declares the
 * elements first and second from the descriptors of the two captured serializers.
 */
package app.settings.callbacks

import androidx.compose.runtime.MutableState
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class SettingsBooleanHandler(
    private val viewModel: Any?,
    private val kind: Int,
    private val stateHolder: Any?,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val enabled = p1 as Boolean
                @Suppress("UNCHECKED_CAST")
                val state = stateHolder as MutableState<Boolean>
                state.value = enabled
                (viewModel as SettingsFragmentViewModel?)?.setStgRychlostniky(enabled)
            }
            else -> {
                // In this branch both captured values must be KSerializer instances. Declaring
                // first before second gives them element indices 0 and 1.
                val builder = p1 as ClassSerialDescriptorBuilder
                builder.element(
                    "first",
                    (viewModel as KSerializer<*>).descriptor
                )
                builder.element(
                    "second",
                    (stateHolder as KSerializer<*>).descriptor
                )
            }
        }
    }
}
