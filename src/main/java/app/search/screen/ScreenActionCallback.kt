/*
 * Bundles eight zero-argument actions picked by kind, each casting captured to the one type it
 * needs, so a wrong pairing of kind and captured throws ClassCastException. Kind 1 returns the
 * BluetoothManager system service. Every other kind returns Unit, after running a click handler,
 * updating a dialog or view model, or, for kind 3, stopping Bluetooth scanning and the connection.
 */
package app.search.screen

import android.bluetooth.BluetoothManager
import bluetooth2.BluetoothController
import connect.BluetoothScreen
import connect.BluetoothState
import cz.melterel.etd.bluetooth.presentation.BluetoothViewModel
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import dialog.BluetoothDialog
import feedback.FeedbackActions
import model.Train
import results.ResultsActions

class ScreenActionCallback(
    val kind: Int,
    val captured: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (captured as ResultsActions).onClick.invoke()
                return Unit
            }
            1 -> {
                val controller = captured as BluetoothController
                // Looks up the service through the controller's context; getSystemService may
                // return null.
                return controller.context.getSystemService(BluetoothManager::class.java)
            }
            2 -> {
                (captured as SettingsFragmentViewModel).dialogVisible.i(false)
                return Unit
            }
            3 -> {
                val screen = captured as BluetoothScreen
                val viewModel = screen.viewModelLazy.value as BluetoothViewModel
                viewModel.scanJob?.a(null)
                val controller = viewModel.controller
                controller.stop()
                viewModel.scanner.stop()
                // Repeats while stateFlow.i returns false, each time reading the current value
                // again and copying it with isScanning and isConnected set to false. All other
                // fields of the state are kept.
                do {
                    val stateFlow = viewModel.state
                    val current = stateFlow.value
                } while (!stateFlow.i(
                        current,
                        (current as BluetoothState).copy(isScanning = false, isConnected = false),
                    )
                )
                // Release runs only after the state shows not scanning and not connected. The
                // connection is then cleared to null, so running this kind again skips the
                // connection call.
                controller.release()
                controller.connection?.a()
                controller.connection = null
                return Unit
            }
            4 -> {
                (captured as BluetoothDialog).p(false, false)
                return Unit
            }
            5 -> {
                (captured as SearchFragmentViewModel).trainStore.selectedTrain.d() as Train?
                return Unit
            }
            6 -> {
                (captured as (String) -> Any?).invoke("V\u0161e")
                return Unit
            }
            else -> {
                (captured as FeedbackActions).onClick.invoke()
                return Unit
            }
        }
    }
}
