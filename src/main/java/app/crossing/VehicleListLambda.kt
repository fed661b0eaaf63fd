package app.crossing

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import cz.melterel.etd.main.fragments.bugreports.model.BugReportDTO
import cz.melterel.etd.model.database.daos.BugReportDao_Impl
import kotlin.coroutines.Continuation
import spo.model.SpoRecord

/** Shared lambda body; [kind] selects which of the bodies runs. */
@Suppress("UNCHECKED_CAST")
class VehicleListLambda(val first: Any?, val kind: Int, val second: Any?) : (Any?) -> Any? {
    /**
     * The casts of first, second and arg depend on kind, and a mismatched construction throws
     * ClassCastException when invoked.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = arg as LazyListScope
                val all = first as State<*>
                val commonIds = second as Set<*>
                // The State is read on each invocation, so the list reflects its current value.
                val records = all.value as List<SpoRecord>
                scope.items(records.size, null, ItemAccessorLambda(0, records)) { index ->
                    ItemRowLambda(records, commonIds)(this, index)
                }
            }
            1 -> {
                val report = second as BugReportDTO
                val continuation = arg as Continuation<Any?>
                // Only this kind returns something other than Unit: the insertReport result is
                // passed back unchanged.
                return BugReportDao_Impl.insertReport(first as BugReportDao_Impl, report, continuation)
            }
            // Kinds 2, 3 and the default (the XML instructions' check box, the stops list, the WELLAVIK
            // list's end) wait in VehicleListLambdaPending.kt.
        }
        return Unit
    }
}
