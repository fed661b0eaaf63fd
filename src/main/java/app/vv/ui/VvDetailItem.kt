/*
 * Groups one vehicle's info with train, brake and optional hazard data for a card.
 */
package app.vv.ui

internal class VvDetailItem(
    val vehicleInfo: VvVehicleInfo,
    val train: String?,
    val trafficWeight: String,
    val numberOfAxles: String,
    val bumpersLenght: String,
    val regime: String?,
    val manualBrakeTest: String,
    val ridInfo: HazardData?
)
