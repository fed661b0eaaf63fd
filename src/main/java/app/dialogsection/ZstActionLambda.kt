/*
 * Routes one Compose call site to one of six section composables chosen by kind, with arg and
 * callback cast to the types that branch expects. The object is a Function2 over a composer and a
 * changed value, so it can be stored and called later as composable content. Each branch forwards
 * the composer together with flags. Pairing a kind with an arg or callback of another type fails
 * at the cast with ClassCastException.
 */
package app.dialogsection

import android.location.Location
import app.evmerio.BindingHelper
import app.imagepicker.ResultScreen
import app.imagepicker.SpoReportScreens
import app.spo.ui2.SpoUiUtils
import app.evmerio.ObserverAdapter
import app.trainsearch.ui.UiUtils
import app.ui.actions.PaIdentsActions
import app.ui.common.ComposeHelpers2
import app.ui.compose.SendAgainCallback
import cz.melterel.etd.model.database.tables.HvHistoryEntity
import cz.melterel.etd.model.network.NetworkResult

class ZstActionLambda(
    @JvmField val flags: Int,
    @JvmField val kind: Int,
    @JvmField val arg: Any?,
    @JvmField val callback: Any?,
) : Function2<V.r_2, Int, kotlin.Unit> {

    /**
     * Builds the kind 1 case: the location becomes arg and the map becomes callback, matching the
     * casts in that branch.
     */
    constructor(data: Map<*, *>?, location: Location?, flags: Int) : this(flags, 1, location, data)

    override fun invoke(composer: V.r_2, changed: Int) {
        when (kind) {
            0 -> {
                val onNewSection = callback as ObserverAdapter
                // Every branch passes flags with bit 0 forced on, so flags 4 becomes 5 and flags 1
                // stays 1; the changed argument of invoke is never forwarded.
                val updated = V.s_2.a0(flags or 1)
                BindingHelper.LocationSection(
                    arg as Location?,
                    onNewSection,
                    composer,
                    updated,
                )
            }
            1 -> {
                val stationNameMap = callback as Map<*, *>
                val updated = V.s_2.a0(flags or 1)
                SpoUiUtils.LocationDataDisplay(
                    stationNameMap,
                    arg as Location?,
                    composer,
                    updated,
                )
            }
            2 -> {
                val hvNumber = arg as HvHistoryEntity
                @Suppress("UNCHECKED_CAST")
                val onSelect = callback as (String) -> kotlin.Unit
                UiUtils.HvHistoryItem(hvNumber, onSelect, composer, V.s_2.a0(flags or 1))
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val trains = arg as List<String>
                val actions = callback as PaIdentsActions
                ComposeHelpers2.TrainSearchList(trains, actions, composer, V.s_2.a0(flags or 1))
            }
            4 -> {
                val email = arg as String
                @Suppress("UNCHECKED_CAST")
                val onEdit = callback as () -> kotlin.Unit
                SpoReportScreens.EmailSection(email, onEdit, composer, V.s_2.a0(flags or 1))
            }
            else -> {
                val onSendAgain = callback as SendAgainCallback
                val updated = V.s_2.a0(flags or 1)
                ResultScreen.Content(arg as NetworkResult?, onSendAgain, composer, updated)
            }
        }
    }
}
