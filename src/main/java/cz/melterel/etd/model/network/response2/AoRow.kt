/*
 * Holds one row of vehicle attributes, mostly integers plus optional braking regime and vehicle
 * objects; every field is nullable, so missing values stay null.
 */
package cz.melterel.etd.model.network.response2

import androidx.annotation.Keep

@Keep
data class AoRow(
    val iBreakOff: Int?,
    val iWorking: Int?,
    val iOccupied: Int?,
    val iDepoStation: Int?,
    val iUN: Int?,
    val iRIDDangerous: Int?,
    val iWeight: Int?,
    val iManualBreakTested: Int?,
    val iOrder: Int?,
    val iRunRegime: Int?,
    val iUnitStation: Int?,
    val oBrakingRegime: BrakingRegime?,
    val oVehicle: Vehicle?,
    val sType: String?,
    val sVehicleNumber: String?,
)
