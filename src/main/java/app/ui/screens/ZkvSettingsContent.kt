package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import vehicle.VehicleInfoRow

class ZkvSettingsContent(
    private val index: Int,
    private val zkv: String,
    private val textVehicle: String,
    private val line: String,
    private val zkvRegime: String,
    private val doorSystem: String,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Calls VehicleInfoRow again with the captured arguments, with bit 0 set on flags; changed
        // is unused.
        VehicleInfoRow(index, zkv, textVehicle, line, zkvRegime, doorSystem, composer, updateChangedFlags(flags or 1))
    }
}
