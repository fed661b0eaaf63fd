package zob.data

import details.DetailFields

/**
 * The parameters after the defaulted flags have no defaults, so positional calls must pass every
 * argument. Both flags can be true at once because nothing here reconciles them. The
 * additionalInfoList elements are untyped.
 */
data class ZobActivityUIData(
    val train: TextValue?,
    val dateTime: TextValue?,
    val startZST: TextValue?,
    val writtenInZST: TextValue?,
    val endZST: TextValue?,
    val bridgingRescuedBrake: TextValue?,
    val doorSystemControl: TextValue?,
    val powerSupply: TextValue?,
    val speedometers: TextValue?,
    val highestSpeed: TextValue?,
    val trainLength: TextValue?,
    val iAxlesCountTrain: TextValue?,
    val numberOfZKV: DetailFields?,
    val brakePercent: BrakePercent?,
    val weightZKV: DetailFields?,
    val vehiclesWithBrakeOff: TextValue?,
    val additionalInfoList: List<Any?>?,
    val establishedBrakeSystem: TextValue?,
    val numOfBrakesOnBrakeRegime: BrakeActive?,
    val zkvWithUsableLockingBrake: TextValue?,
    val lastVehicleInTrain: TextValue?,
    val brakeWeight: DetailFields?,
    val writtenBy: TextValue?,
    val numberOfBrakeActive: NumberOfBrakeActive?,
    val jzb: TextValue?,
    val uzb: TextValue?,
    val displaySpeedometers: Boolean = false,
    val hideSpeedometer: Boolean = false,
    val uzbData: ZobZBData?,
    val jzbData: ZobZBData?
)
