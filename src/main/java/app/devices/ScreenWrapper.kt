/*
 * Chooses one of two composable screens by caseIndex and casts the two untyped arguments to match.
 * Case 0 shows the GPS settings screen with its two view models. Any other index shows the compact
 * regime list for a vehicle, with an update callback.
 */
package app.devices

import androidx.compose.runtime.Composable
import app.components.AppUtils
import gps.TrainDecoderHelpers
import cz.melterel.etd.bluetooth.garmin.GPSComTestViewModel
import cz.melterel.etd.bluetooth.garmin.ui.settingsscreen.GPSMainScreenViewModel
import norravex.VehicleUI

class ScreenWrapper(private val caseIndex: Int, private val arg0: Any, private val arg1: Any) {
    @Composable
    fun Content() {
        // Arguments of the wrong type for the index fail with ClassCastException during
        // composition.
        when (caseIndex) {
            0 -> {
                val vm: GPSMainScreenViewModel = arg0 as GPSMainScreenViewModel
                val gpsComTestViewModel: GPSComTestViewModel = arg1 as GPSComTestViewModel
                TrainDecoderHelpers.GpsSettingsScreen(vm, gpsComTestViewModel)
            }
            else -> {
                val vehicleUI: VehicleUI = arg0 as VehicleUI
                val onUpdate: (VehicleUI) -> Unit = arg1 as (VehicleUI) -> Unit
                AppUtils.regimeListCompact(vehicleUI, onUpdate)
            }
        }
    }
}
