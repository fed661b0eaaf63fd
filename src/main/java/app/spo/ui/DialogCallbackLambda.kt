package app.spo.ui

import android.location.Location
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.crossing.ItemAccessorLambda as ListItemGetter
import app.crossing.DistanceContent

/**
 * What primary and secondary hold depends on kind; each branch casts them accordingly.
 * Kinds 2 and 3 (settings and bug-report screens) wait in DialogCallbackLambdaPending.kt.
 */
class DialogCallbackLambda(private val primary: Any?, private val kind: Int, private val secondary: Any?) : Function1<Any?, Any?> {
    override fun invoke(param: Any?): Any {

        when (kind) {

            0 -> {
                val dialogContent = param as Boolean
                // true forwards true to primary; false only sets secondary to true and never calls
                // primary.
                if (dialogContent) (primary as (Boolean) -> Any?).invoke(true) else (secondary as MutableState<Boolean>).value = true
            }
            1 -> {
                val scope = param as LazyListScope
                val addingRange = primary as List<Pair<String, List<Location>>>
                // One item per segment (name, points); with a null key, items are identified by position.
                scope.items(
                    addingRange.size,
                    null,
                    ListItemGetter(1,addingRange),
                    DistanceContent(addingRange, secondary as Location?)
                )
            }
        }
        return Unit
    }
}
