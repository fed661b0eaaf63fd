package ui.spo

/** The SPO dialog's configuration (SPOCurrentByLocationsViewModel.dialogConfig): the kind of records it lists. */
data class SpoDialogConfig(val type: FabMenuStateImpl)
