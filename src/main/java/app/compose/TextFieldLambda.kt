/*
 * Composable lambda with two shapes, picked by the constructor used. Kind 0 renders
 * SuggestionInputHost.SuggestionInput from a modifier, text, change callback, suggestions, vehicle
 * text and count. Kind 1 renders VehicleUiUtils.VehicleDetails from a count and five Strings. The
 * shared slots line, zkvRegime and doorSystem are typed Any so both shapes fit, and invoke casts
 * them back according to kind.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.input.SuggestionInputHost
import vehicle.ui.VehicleUiUtils

class TextFieldLambda : (Composer, Int) -> Unit {
    val kind: Int
    val count: Int
    val zkv: String
    val textVehicle: String
    // For kind 0 these three hold the modifier, the text change callback and the suggestions
    val line: Any
    val zkvRegime: Any
    val doorSystem: Any
    val changed: Int

    constructor(modifier: Modifier, zkv: String, onTextChange: (String) -> Unit, suggestions: List<String>, textVehicle: String, count: Int, changed: Int) {
        kind = 0
        line = modifier
        this.zkv = zkv
        zkvRegime = onTextChange
        doorSystem = suggestions
        this.textVehicle = textVehicle
        this.count = count
        this.changed = changed
    }

    /**
     * In this shape, line, zkvRegime and doorSystem all hold Strings.
     */
    constructor(count: Int, zkv: String, textVehicle: String, line: String, zkvRegime: String, doorSystem: String, changed: Int) {
        kind = 1
        this.count = count
        this.zkv = zkv
        this.textVehicle = textVehicle
        this.line = line
        this.zkvRegime = zkvRegime
        this.doorSystem = doorSystem
        this.changed = changed
    }

    override fun invoke(composer: Composer, flags: Int) {
        // Both branches ignore the incoming flags and pass the stored changed value, with its
        // lowest bit set, through updateChangedFlags; any kind other than 0 takes the
        // VehicleDetails branch.
        when (kind) {
            0 -> {
                val onTextChange = zkvRegime as (String) -> Unit
                val suggestions = doorSystem as List<String>
                val changedFlags = updateChangedFlags(changed or 1)
                SuggestionInputHost.SuggestionInput(line as Modifier, zkv, onTextChange, suggestions, textVehicle, count, composer, changedFlags)
            }
            else -> {
                val changedFlags = updateChangedFlags(changed or 1)
                VehicleUiUtils.VehicleDetails(count, zkv, textVehicle, line as String, zkvRegime as String, doorSystem as String, composer, changedFlags)
            }
        }
    }
}
