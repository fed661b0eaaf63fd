package app.core3

import android.content.Context
import android.content.SharedPreferences
import app.model.rows.SpeedometerType
import cz.melterel.etd.model.logger.Logger

/**
 * The chosen speed-signal type ("rychlostník"), kept in the private preferences "shared_pref_2"
 * under "speedometer_type".
 */
class SpeedometerSettings(context: Context) {
    private val value: Any? = context.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE)

    var speedometerType: SpeedometerType
        get() {
        // A missing key, a null value or a name that does not exactly match an enum constant all
        // give SPEEDOMETER_N_DOWN.
        val stored = (value as SharedPreferences).getString("speedometer_type", "SPEEDOMETER_N_DOWN")
        var type = SpeedometerType.SPEEDOMETER_N_DOWN
        try {
            type = SpeedometerType.valueOf(stored ?: "")
        } catch (e: IllegalArgumentException) {
            // Unknown stored values fall back to the default type.
        }
        Logger.i("SpeedometerSettings", "Getting speedometer type: $type")
        return type
    }
    /**
     * The parameter shadows the property, so this.value is needed. apply() writes asynchronously.
     */
        set(value) {
        Logger.i("SpeedometerSettings", "Setting speedometer type: $value")
        (this.value as SharedPreferences)
            .edit()
            .putString("speedometer_type", value.name)
            .apply()
    }
}
