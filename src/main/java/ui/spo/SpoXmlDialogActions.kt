package ui.spo

import spo.model.SpoRecord

/**
 * Groups the dialog callbacks so they pass as one value.
 */
data class SPOXMLDialogActions(val acqTrack: (SpoRecord, Boolean) -> Unit, val backToMenu: () -> Unit,
                               val closeDialog: () -> Unit, val setFilterType: (String) -> Unit,
                               val setSPOStatus: (SpoRecord, Boolean) -> Unit, val saveIsAtEnd: () -> Unit)
