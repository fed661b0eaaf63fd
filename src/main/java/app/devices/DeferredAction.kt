/*
 * Holds a deferred callback whose behavior is chosen by caseIndex, with two untyped arguments cast
 * to the types each case expects. Case 0 hands a Bluetooth device to a selection callback. Case 1
 * starts a new search and pops the navigation stack. Case 2 passes a menu item to a FAB handler.
 * Case 3 runs a delete and hides a dialog. Case 4 deletes the selected bug-report screenshots. Any
 * other index calls a two-argument function with a list. The casts run only on invoke, so a
 * caseIndex that does not match its arguments fails with ClassCastException at that point, not at
 * construction.
 */
package app.devices

import android.bluetooth.BluetoothDevice
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.email.BugReportFragment
import app.email.ScreenshotData as BugReportScreenShot
import app.stations.MenuItem2
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.model.logger.Logger
import java.io.File
import androidx.navigation.NavController
import kotlinx.coroutines.flow.MutableStateFlow

class DeferredAction(private val arg0: Any, private val caseIndex: Int, private val arg1: Any) : (() -> Unit) {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val onSelect: (BluetoothDevice) -> Unit = arg0 as (BluetoothDevice) -> Unit
                val device: BluetoothDevice = arg1 as BluetoothDevice
                onSelect(device)
            }
            1 -> {
                val searchViewModel: SearchFragmentViewModel = arg0 as SearchFragmentViewModel
                val navController: NavController = arg1 as NavController
                searchViewModel.startNewSearch()
                // With inclusive false, the destination with this route stays on top, and
                // saveState false drops the state of the popped entries. If the route is not on
                // the back stack, nothing is popped.
                val jizdniRadaString: String = "Jízdní řády"
                // Pops back to the train search, when it is on the back stack.
                navController.popBackStack(jizdniRadaString, false, false)
            }
            2 -> {
                val onFabClick: (MenuItem2) -> Unit = arg0 as (MenuItem2) -> Unit
                val type: MenuItem2 = arg1 as MenuItem2
                onFabClick(type)
            }
            3 -> {
                val deleteHv: () -> Unit = arg0 as () -> Unit
                val showDialog: MutableState<Boolean> = arg1 as MutableState<Boolean>
                deleteHv()
                // The dialog closes only after deleteHv returns, so if deleteHv throws, the dialog
                // stays open.
                showDialog.value = false
            }
            4 -> {
                val this_: BugReportFragment = arg0 as BugReportFragment
                val selectedImages: SnapshotStateList<BugReportScreenShot> =
                    arg1 as SnapshotStateList<BugReportScreenShot>
                // Copying the selection into a plain list gives the loop a fixed snapshot to
                // iterate.
                val selected: List<BugReportScreenShot> =
                    selectedImages.toList()
                var deletedAll = true

                for (screenshot in selected) {
                    // Screenshots whose file is already gone are skipped and do not count as
                    // failures, so deletedAll stays true for them.
                    if (screenshot.file.exists()) {
                        val file: File = screenshot.file
                        if (file.delete()) {
                            Logger.i("DeleteImages", "Deleted: " + file.absolutePath)
                        } else {
                            Logger.i("DeleteImages", "Failed to delete: " + file.absolutePath)
                            deletedAll = false
                        }
                    }
                }

                // Assigning a new list instance to the flow below replaces the state, so
                // collectors see the change.
                val flow = this_.viewModel.attachmentsState as MutableStateFlow<List<BugReportScreenShot>>
                val currentListNullable = flow.value

                var currentList: MutableList<BugReportScreenShot> = currentListNullable.toMutableList()
                // removeAll matches by equals, so attachments [a, b, c] with selection [b] become
                // [a, c].
                currentList.removeAll(selectedImages.toList())

                flow.value = currentList

                // When the backing attachments list exists, it is trimmed the same way so it stays
                // in step with the flow.
                val originalAttachments = this_.viewModel.attachments as ArrayList<BugReportScreenShot>?
                if (originalAttachments != null) {
                    originalAttachments.removeAll(selectedImages.toList())
                }

                // The selection is cleared only if every existing file was deleted; after any
                // failure it stays, so the user can try again.
                if (deletedAll) {
                    selectedImages.clear()
                }
            }
            else -> {
                val acqTrack: (List<*>, Boolean) -> Unit = arg0 as (List<*>, Boolean) -> Unit
                val currentSPOList: List<*> = arg1 as List<*>
                // The second argument is always false in this case.
                acqTrack(currentSPOList, false)
            }
        }
    }
}
