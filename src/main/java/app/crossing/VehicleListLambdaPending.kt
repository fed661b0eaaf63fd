package app.crossing

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.calendar.ui.WELLAVIKScreenActions
import spo.model.SpoRecord
import app.spo.cancelled.SpoMappingFunction
import app.station.ListItemAccessor
import app.station.StationRowContent
import xml.XmlInstructionsContent

/**
 * The kinds of VehicleListLambda (an R8 group) whose classes are not in the build: kind 2 (the XML
 * instructions' check box: xml.XmlInstructionsContent and its view model's instructionStore, which no
 * file holds), kind 3 (the stops list: app.spo.cancelled.SpoMappingFunction, out) and the default (the
 * WELLAVIK list's end: app.calendar.ui.WELLAVIKScreenActions, out). Nothing constructs them. Moved here
 * unchanged; out of the build. VehicleListLambda keeps kinds 0 (J46's SPO column) and 1.
 */
internal class VehicleListLambdaPending(val first: Any?, val kind: Int, val second: Any?) {
    fun invoke(arg: Any?): Any? {
        when (kind) {
            2 -> {
                val checked = arg as Boolean
                val owner = first as XmlInstructionsContent
                val record = second as SpoRecord
                val viewModel = owner.viewModel
                // The flag is stored under the track name, so records sharing a track name share
                // one entry.
                viewModel.instructionStore.update(record.trackName, checked)
            }
            3 -> {
                val scope = arg as LazyListScope
                val vehicles = first as List<*>
                val onUpdate = second as Function1<*, *>
                // Any Function1 that is not a SpoMappingFunction fails this cast.
                val mapping = onUpdate as SpoMappingFunction
                scope.items(vehicles.size, null, ListItemAccessor(2, vehicles)) { index ->
                    StationRowContent(vehicles, mapping, 1)(this, index)
                }
            }
            else -> {
                val atEnd = arg as Boolean
                val actions = first as WELLAVIKScreenActions
                val isAtEnd = second as MutableState<Boolean>
                // isAtEnd follows every call, and onReachedEnd fires on each call where atEnd is
                // true.
                isAtEnd.value = atEnd
                if (atEnd) {
                    actions.onReachedEnd.invoke()
                }
            }
        }
        return Unit
    }
}
