package app.crossing

import androidx.compose.foundation.lazy.LazyListScope
import spo.model.SpoRecord
import app.spo.cancelled.SpoMappingFunction
import app.station.ListItemAccessor
import app.station.StationRowContent
import xml.XmlInstructionsContent

/**
 * Kinds 2 and 3 of VehicleListLambda (an R8 group), which nothing constructs: kind 2 (the XML
 * instructions' check box, over xml.XmlInstructionsContent and its view model's instructionStore,
 * which no file holds) and kind 3 (the stops list, over app.spo.cancelled.SpoMappingFunction, out:
 * it reads SPOMetaData.description, which no file holds). Moved here unchanged; out of the build.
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
        }
        return Unit
    }
}
