package ui.trains

import app.json.ComposeHelpers
import app.ui.actions.PaIdentsActions
import app.ui.mapping.LazyItemScope
import material.ButtonHost
import app.evmerio.TrainInfo
import runtime.UiComposer

class TrainGridItemContent(
    trains: ArrayList<TrainInfo>,
    actions: PaIdentsActions
) : (Any?, Any?, Any?, Any?) -> Any? {
    @JvmField
    val trains: List<TrainInfo> = trains

    @JvmField
    val actions: PaIdentsActions = actions

    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val itemScope = scope as LazyItemScope
        val position = (index as Number).toInt()
        val uiComposer = composer as UiComposer
        val flags = (changed as Number).toInt()
        // change flags for the item scope and the index
        var dirty = if ((flags and 6) == 0) {
            (if (uiComposer.changed(itemScope)) 4 else 2) or flags
        } else {
            flags
        }
        if ((flags and 0x30) == 0) {
            dirty = dirty or (if (uiComposer.changedIndex(position)) 32 else 16)
        }
        // Skips only when the masked bits equal 0x92: scope same (2), index same (16), 0x80 set
        // and bit 1 clear. For example, 18 alone never skips.
        if ((dirty and 0x93) == 146 && uiComposer.isSkipping()) {
            uiComposer.skipToGroupEnd()
        } else {
            // position must be within trains. A null type, via or destination becomes an empty
            // string.
            val train = trains[position]
            uiComposer.startGroup(-882639352)
            ComposeHelpers.DocumentItem(
                TrainOfflineUIData(
                    train.number.toString(),
                    train.type ?: "",
                    train.isCanceled,
                    train.dataSource,
                    train.via ?: "",
                    train.destination ?: "",
                    train.formatDepartTime(),
                    train.formatArrivTime(),
                    train.paIdent,
                    train),
                actions,
                null,
                uiComposer,
                8
            )
            ButtonHost.separator(null, 0.0f, 0L, uiComposer, 0, 7)
            uiComposer.endGroup(false)
        }
        return Unit
    }
}
