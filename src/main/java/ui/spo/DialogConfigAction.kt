package ui.spo

/**
 * The SPO dialog switched to another kind of records: the activity's by-location view model keeps
 * it as the dialog's configuration, which the dialog reads back.
 */
class DialogConfigAction(private val fragment: SPODialogFragment) : (FabMenuStateImpl) -> Unit {
    override fun invoke(type: FabMenuStateImpl) {
        fragment.currentLocationsViewModelStore.dialogConfig.value = SpoDialogConfig(type)
    }
}
