/*
 * Immutable Kotlin data class holding one vehicle's values: a list of braking modes, integer
 * fields for axles, lengths, seats, speed, weights and stations, and three strings, with equals,
 * copy and toString generated from them.
 */
package cz.melterel.etd.main.fragments.zbhv.model.entity

/**
 * Every field is non-null and read-only, so a builder must supply all of them; the braking-mode
 * list may be empty.
 */
data class OVehicle(
    val aoBrakingModes: List<AoBrakingMode>,
    val iAxles: Int,
    val iAxlesCargo: Int,
    val iAxlesEating: Int,
    val iAxlesOther: Int,
    val iAxlesPassenger: Int,
    val iAxlesPost: Int,
    val iAxlesService: Int,
    val iCountingFrame: Int,
    val iD: Int,
    val iEP: Int,
    val iEditLocked: Int,
    val iHeating3kV50Hz: Int,
    val iHomeStation: Int,
    val iImplicitSso: Int,
    val iK: Int,
    val iLength1: Int,
    val iLength2: Int,
    val iMaxSpeed: Int,
    val iNBU: Int,
    val iRails: Int,
    val iSeatsCount1: Int,
    val iSeatsCount2: Int,
    val iTB0: Int,
    val iTrafficWeight: Int,
    val iUnitStation: Int,
    val iUsedSso: Int,
    val iVehicleSerieCode: Int,
    val iVehicleWeight: Int,
    val sEditedBy: String,
    val sType: String,
    val sUIC: String
)
