/*
 * Holds one vehicle's display fields, turns the number argument into the vehicleNumber string, and
 * uses @JvmField to expose four properties as plain Java fields.
 */
package app.vv.ui

internal class VvVehicleInfo(
    number: Int,
    vehicle: String,
    vehicleType: String,
    regime: String,
    series: String,
    highVoltage: Boolean
) {
    val vehicle = vehicle
    @JvmField
    val vehicleType = vehicleType
    @JvmField
    val regime = regime
    @JvmField
    val series = series
    val highVoltage = highVoltage
    @JvmField
    val vehicleNumber: String = number.toString()
}
