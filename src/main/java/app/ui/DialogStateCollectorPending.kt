@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui

import androidx.compose.runtime.ProduceStateScope
import cz.melterel.etd.norravex.viewmodel.HvNumberViewModel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.NULL

/**
 * Kinds 1-3 of DialogStateCollector, moved out of it: nothing constructs them (shrunk library
 * targets). Out of the build.
 */
internal suspend fun dialogStateCollectorPending(kind: Int, target: Any, value: Any?) {
        when (kind) {
            1 -> {
                (target as ProduceStateScope<Any?>).value = value
            }
            // Null is replaced by NULL before being passed on.
            2 -> (target as ProducerScope<Any?>).channel.send(value ?: NULL)
            else -> (target as HvNumberViewModel).mutableSuggestions.emit(value as List<String>)
        }
}
