package app.callbacks

import android.bluetooth.BluetoothAdapter
import androidx.lifecycle.viewModelScope
import app.evmerio.TrainInfo
import app.garmin.BluetoothAuthHandshake
import app.numeric.BitNumber
import app.search.SearchTabBFragment
import app.ui.XmlBaseActivity
import cz.melterel.etd.bluetooth.garmin.GPSComTestViewModel
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchInput
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.main.viewmodel.SharedViewModel
import cz.melterel.etd.main_compose.MainComposeActivity
import cz.melterel.etd.model.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One class serves many callbacks, and kind picks the branch. value and target must have the types
 * that branch casts to, or a ClassCastException is thrown. The kinds whose screens are not in the
 * build yet wait in CallbackHandlerPending.kt.
 */
class CallbackHandler(
    private val kind: Int,
    private val target: Any?
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            4 -> {
                val close = value as Boolean
                val activity = target as XmlBaseActivity
                if (close) {
                    Logger.i("XMLTTPActivity", "Activity receive command to close TJR")
                    activity.finish()
                }
            }
            5 -> {
                val connected = value as Boolean
                val activity = target as MainComposeActivity
                val vm = activity.sharedViewModel as SharedViewModel
                vm.setConnected(connected)
            }
            7 -> {
                val train = value as TrainInfo
                val vm = target as SearchFragmentViewModel
                vm.selectTrain(train)
            }
            14 -> {
                val filter = value as SearchInput
                val fragment = target as SearchTabBFragment
                // !! throws once the view binding is gone, so this must only run while the
                // fragment's view exists.
                val binding = fragment.binding!!
                BitNumber.bindFormattedDate(binding.etDate, filter.dateStart)
            }
            11 -> {
                val address = value as String
                val vm = target as GPSComTestViewModel
                Logger.i("GPSCOM", "connectByAddress $address")
                // Only bonded devices are searched, so an address that is not paired starts
                // nothing. Every matching device launches its own handshake on the IO dispatcher.
                val pairedDevices = BluetoothAdapter.getDefaultAdapter().bondedDevices
                for (device in pairedDevices.toList()) {
                    if (device.address == address) {
                        Logger.i("GPSCOM", "cdevice address found")
                        vm.viewModelScope.launch(Dispatchers.IO, block = BluetoothAuthHandshake(vm, device, null))
                    }
                }
            }
        }
    }
}
