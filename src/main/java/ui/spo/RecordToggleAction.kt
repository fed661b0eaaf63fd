/*
 * Forwards a toggle from the dialog to the SPO view model, marking the record's instruction id as
 * cancelled or not according to the toggle flag.
 */
package ui.spo

import kotlin.jvm.functions.Function2
import spo.model.SpoRecord

// ─────────────────────────────────────────────────────────────────────────────
// Record Toggle Action
// ─────────────────────────────────────────────────────────────────────────────

class RecordToggleAction(
    private val fragment: SPODialogFragment
) : Function2<SpoRecord, Boolean, Unit> {

    override fun invoke(record: SpoRecord, isToggled: Boolean) {
        val vm = fragment.spoXmlViewModelStore
        vm.spoCancelled.setCancelled(record.instructionId, isToggled)
    }
}
