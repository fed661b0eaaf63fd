package app.crossing

import androidx.compose.foundation.lazy.LazyListScope
import app.station.ListItemAccessor
import app.station.StationRowContent

/** Shared lambda body; [kind] selects which of the bodies runs. */
@Suppress("UNCHECKED_CAST")
class SpoListLambda(val first: Any?, val kind: Int, val second: Any?) : (Any?) -> Any? {
    /**
     * The casts of first, second and arg depend on kind, and a mismatched construction throws
     * ClassCastException when invoked.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = arg as LazyListScope
                val spoList = first as List<*>
                val commonIds = second as Set<*>
                // Each element of spoList becomes one lazy item with no key.
                scope.items(spoList.size, null, ListItemAccessor(1, spoList)) { index ->
                    StationRowContent(spoList, commonIds, 2)(this, index)
                }
            }
        }
        return Unit
    }
}
