/*
 * One function object whose kind chooses the body, with first and second cast by kind. Kind 0
 * fills the right column of the comparison tab from a State of SpoRecords, read when the list
 * content runs. Kind 1 delegates to the bug-report insert and is the only branch returning
 * something other than Unit. Kind 2 stores a checkbox flag for a record. Kind 3 lists vehicles
 * through StationRowContent with a mapping function. Any other kind tracks whether a list has
 * reached its end.
 */
package app.crossing

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.calendar.ui.WELLAVIKScreenActions
import app.spo.cancelled.SpoMappingFunction
import app.station.ListItemAccessor
import app.station.StationRowContent
import cz.melterel.etd.main.fragments.bugreports.model.BugReportDTO
import cz.melterel.etd.model.database.daos.BugReportDao_Impl
import kotlin.coroutines.Continuation
import spo.model.SpoRecord
import xml.XmlInstructionsContent

/** Shared lambda body; [kind] selects which of the bodies runs. */
@Suppress("UNCHECKED_CAST")
class VehicleListLambda(val first: Any?, val kind: Int, val second: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = arg as LazyListScope
                val all = first as State<*>
                val commonIds = second as Set<*>
                // The value is read each time this content lambda runs, so the column reflects the
                // latest records.
                val records = all.value as List<SpoRecord>
                // ItemAccessorLambda always returns null as the content type; ItemRowLambda draws
                // each row and handles the highlight.
                scope.items(records.size, null, ItemAccessorLambda(0, records)) { index ->
                    ItemRowLambda(records, commonIds)(this, index)
                }
            }
            1 -> {
                val report = second as BugReportDTO
                val continuation = arg as Continuation<Any?>
                // insertReport's result is passed straight back to the caller, which receives the
                // continuation's outcome.
                return BugReportDao_Impl.insertReport(first as BugReportDao_Impl, report, continuation)
            }
            2 -> {
                val checked = arg as Boolean
                val owner = first as XmlInstructionsContent
                val record = second as SpoRecord
                val viewModel = owner.viewModel
                // The flag is stored under the record's instruction id, one entry per record.
                viewModel.instructionStore.update(record.instructionId, checked)
            }
            3 -> {
                val scope = arg as LazyListScope
                val vehicles = first as List<*>
                val onUpdate = second as Function1<*, *>
                // The function must be a SpoMappingFunction; any other function type throws
                // ClassCastException here.
                val mapping = onUpdate as SpoMappingFunction
                scope.items(vehicles.size, null, ListItemAccessor(2, vehicles)) { index ->
                    StationRowContent(vehicles, mapping, 1)(this, index)
                }
            }
            else -> {
                val atEnd = arg as Boolean
                val actions = first as WELLAVIKScreenActions
                val isAtEnd = second as MutableState<Boolean>
                // isAtEnd follows every call, and saveIsAtEnd fires on each call where atEnd is
                // true.
                isAtEnd.value = atEnd
                // No call is made when atEnd is false; only the state is updated.
                if (atEnd) {
                    actions.saveIsAtEnd.invoke()
                }
            }
        }
        return Unit
    }
}
