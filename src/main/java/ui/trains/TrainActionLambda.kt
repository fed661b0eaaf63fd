/*
 * Holds six small UI actions behind one no-argument function, chosen by kind. Each action casts
 * first and second to the types it needs and then calls a callback, updates state, or starts file
 * deletion. Every kind returns Unit.
 */
package ui.trains

import android.bluetooth.BluetoothDevice
import app.ui.actions.PaIdentsActions
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import files.FileCategory
import hv.HvListItem
import kotlinx.coroutines.launch
import app.evmerio.TrainInfo
import runtime.MutableStateValue
import storage.DeleteFilesTask

/**
 * first and second must match the types that kind expects, or invoke throws at the cast.
 */
class TrainActionLambda(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?
) : () -> Any? {

    // runs the body selected by kind
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val trainData = first as TrainOfflineUIData
                val actions = second as PaIdentsActions
                val train = trainData.train
                // An item with no train does nothing when clicked.
                if (train != null) {
                    actions.onHvBtnClick.invoke(train)
                }
            }
            1 -> {
                val train = first as TrainInfo
                val actions = second as PaIdentsActions
                actions.onTrainSelect.invoke(train)
            }
            2 -> {
                val selectedDevice = first as MutableStateValue<*>
                // The callback runs only while a device is selected.
                val device = selectedDevice.value as BluetoothDevice?
                if (device != null) {
                    (second as (Any?) -> Any?).invoke(device)
                }
            }
            3 -> {
                val settingsViewModel = first as SettingsFragmentViewModel
                val displayDeleteFilesDialog = second as MutableStateValue<Boolean>
                val category = FileCategory.DATA
                val files = settingsViewModel.dataManager.files
                // Deletion is launched on the files scope and is not awaited, so the dialog is
                // hidden at once.
                files.scope.launch(block = DeleteFilesTask(files, null))
                displayDeleteFilesDialog.value = false
            }
            4 -> {
                val deleteHv = first as (Any?) -> Any?
                val item = second as HvListItem
                // Only the item's id is passed to the delete callback.
                deleteHv.invoke(item.data.id)
            }
            else -> {
                val acqTrack = first as (Any?, Any?) -> Any?
                val currentSPOList = second as List<*>
                // The current list goes to the callback with true as the second argument.
                acqTrack.invoke(currentSPOList, true)
            }
        }
        return Unit
    }
}
