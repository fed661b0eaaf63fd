package ui.spo

import spo.model.FilterType
import spo.model.SpoRecord

// ─────────────────────────────────────────────────────────────────────────────
// State rendered by the SPO dialog.
// ─────────────────────────────────────────────────────────────────────────────

data class SPOXMLDialogState(
    val records: List<SpoRecord>,
    val lineNames: List<String?>,
    val lineNamesStates: List<Boolean>,
    val filterType: FilterType,
    val filterTypeAvailable: FilterType,
    val dialogType: FabMenuStateImpl,
    val isAtEnd: Boolean,
    val validForDay: Long,
    val alreadyScrolled: Boolean
)
