@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.NULL

/**
 * Kinds 1 and 2 of DialogStateCollector, moved out of it: library code (produceState's and a
 * channel flow's collectors) that nothing in the app constructs. Out of the build.
 */
internal suspend fun dialogStateCollectorPending(kind: Int, target: Any, value: Any?) {
        when (kind) {
            1 -> {
                (target as ProduceStateScope<Any?>).value = value
            }
            // Null is replaced by NULL before being passed on.
            2 -> (target as ProducerScope<Any?>).channel.send(value ?: NULL)
        }
}
