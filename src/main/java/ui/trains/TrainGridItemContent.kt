/*
 * Draws one row of a lazy train list. The row maps a TrainInfo at the given index into display
 * data and emits a document item followed by a divider. Compose change flags decide whether the
 * row can be skipped.
 */
package ui.trains

import androidx.compose.material3.HorizontalDivider
import app.compose.compose
import app.ui.common.ComposeHelpers
import app.ui.actions.PaIdentsActions
import androidx.compose.foundation.lazy.LazyItemScope
import app.evmerio.TrainInfo
import androidx.compose.runtime.Composer

class TrainGridItemContent(
    trains: ArrayList<TrainInfo>,
    actions: PaIdentsActions
) : (Any?, Any?, Any?, Any?) -> Any? {
    @JvmField
    val trains: List<TrainInfo> = trains

    @JvmField
    val actions: PaIdentsActions = actions

    /**
     * All four arguments arrive untyped and are cast to the scope, the index, the composer and the
     * change flags.
     */
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val itemScope = scope as LazyItemScope
        val position = (index as Number).toInt()
        val uiComposer = composer as Composer
        // When the caller has not supplied scope bits, 4 or 2 records whether the scope changed.
        // The index gets 32 or 16 the same way.
        val flags = (changed as Number).toInt()
        // change flags for the item scope and the index
        var dirty = if ((flags and 6) == 0) {
            (if (uiComposer.changed(itemScope)) 4 else 2) or flags
        } else {
            flags
        }
        if ((flags and 0x30) == 0) {
            dirty = dirty or (if (uiComposer.changed(position)) 32 else 16)
        }
        // Skipping happens only when the masked value is exactly 146, meaning bits 2, 16 and 128
        // are set and bit 1 is clear. For example, flags 0 with nothing changed gives 18, which
        // does not match, so the row is drawn again.
        if ((dirty and 0x93) == 146 && uiComposer.skipping) {
            uiComposer.skipToGroupEnd()
        } else {
            // The index must be inside trains, since it is read without a bounds check.
            val train = trains[position]
            uiComposer.startReplaceableGroup(-882639352)
            // Null type, via and destination become empty strings, so the display data holds no
            // nulls.
            val data =
                TrainOfflineUIData(
                    train.number.toString(),
                    train.type ?: "",
                    train.isTrainCanceled,
                    train.source,
                    train.via ?: "",
                    train.destination ?: "",
                    train.formatDepartTime(),
                    train.formatArrivTime(),
                    train.paIdent,
                    train)
            // The order matters: the divider is drawn below each item.
            uiComposer.compose { ComposeHelpers.DocumentItem(data, actions, null) }
            uiComposer.compose { HorizontalDivider() }
            uiComposer.endReplaceableGroup()
        }
        return Unit
    }
}
