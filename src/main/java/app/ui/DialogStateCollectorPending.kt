package app.ui

import V.o0_2
import cz.melterel.etd.norravex.viewmodel.HvNumberViewModel

/**
 * Kinds 1-3 of DialogStateCollector, moved out of it: nothing constructs them (shrunk library
 * targets). Out of the build.
 */
internal suspend fun dialogStateCollectorPending(kind: Int, target: Any, value: Any?) {
        when (kind) {
            1 -> {
                (target as o0_2<Any?>).value = value
            }
            // Null is replaced by lb.c_2.b before being passed on.
            2 -> (target as jb.x_2).n.k(value ?: lb.c_2.b)
            else -> (target as HvNumberViewModel).mutableSuggestions.j(value as List<*>)
        }
}
