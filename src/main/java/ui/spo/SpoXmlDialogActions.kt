package ui.spo

import spo.model.SpoRecord

/**
 * Groups the dialog callbacks so they pass as one value.
 */
data class SPOXMLDialogActions(val acqTrack: (SpoRecord, Boolean) -> Unit, val backToMenu: () -> Unit,
                               val closeDialog: () -> Unit, val setFilterType: (String) -> Unit,
                               val setSPOStatus: (SpoRecord, Boolean) -> Unit, val saveIsAtEnd: () -> Unit)

/**
 * What the SPO dialog's content (ui.components.SpoXmlDialogComponent) hands back: a record marked
 * cancelled or not, the list read to its end or not, the kind of records chosen, and the records
 * confirmed as read (with true: for this train only).
 */
class SpoXmlDialogActions(
    val onToggleRecord: kotlin.jvm.functions.Function2<SpoRecord, Boolean, Unit>,
    val onDialogStateChange: (Boolean) -> Unit,
    val onDialogConfigChange: (FabMenuStateImpl) -> Unit,
    val onApplyFilter: kotlin.jvm.functions.Function2<List<SpoRecord>, Boolean, Unit>
)
