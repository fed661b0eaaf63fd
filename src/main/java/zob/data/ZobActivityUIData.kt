/*
 * Bundles nullable TextValue entries with the grouped types BrakePercent, BrakeActive,
 * NumberOfBrakeActive and ZobZBData, plus three TextValue triples. Every field is @JvmField, so
 * Java reads them as public fields without getters. Since TextValue does not override equals, the
 * generated equals and hashCode here compare those entries by reference, not by text.
 */
package zob.data

/**
 * displaySpeedometers and hideSpeedometer default to false, but uzbData and jzbData follow them
 * with no defaults, so Kotlin callers that omit the flags must pass those two by name;
 * additionalInfoList elements are untyped.
 */
data class ZobActivityUIData(
    @JvmField
    val train: TextValue?,
    @JvmField
    val dateTime: TextValue?,
    @JvmField
    val startZST: TextValue?,
    @JvmField
    val writtenInZST: TextValue?,
    @JvmField
    val endZST: TextValue?,
    @JvmField
    val bridgingRescuedBrake: TextValue?,
    @JvmField
    val doorSystemControl: TextValue?,
    @JvmField
    val powerSupply: TextValue?,
    @JvmField
    val speedometers: TextValue?,
    @JvmField
    val highestSpeed: TextValue?,
    @JvmField
    val trainLength: TextValue?,
    @JvmField
    val iAxlesCountTrain: TextValue?,
    @JvmField
    val numberOfZKV: Triple<TextValue, TextValue, TextValue>?,
    @JvmField
    val brakePercent: BrakePercent?,
    @JvmField
    val weightZKV: Triple<TextValue, TextValue, TextValue>?,
    @JvmField
    val vehiclesWithBrakeOff: TextValue?,
    @JvmField
    val additionalInfoList: List<Any?>?,
    @JvmField
    val establishedBrakeSystem: TextValue?,
    @JvmField
    val numOfBrakesOnBrakeRegime: BrakeActive?,
    @JvmField
    val zkvWithUsableLockingBrake: TextValue?,
    @JvmField
    val lastVehicleInTrain: TextValue?,
    @JvmField
    val brakeWeight: Triple<TextValue, TextValue, TextValue>?,
    @JvmField
    val writtenBy: TextValue?,
    @JvmField
    val numberOfBrakeActive: NumberOfBrakeActive?,
    @JvmField
    val jzb: TextValue?,
    @JvmField
    val uzb: TextValue?,
    @JvmField
    val displaySpeedometers: Boolean = false,
    @JvmField
    val hideSpeedometer: Boolean = false,
    @JvmField
    val uzbData: ZobZBData?,
    @JvmField
    val jzbData: ZobZBData?
)
