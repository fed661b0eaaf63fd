package zob.data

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
    val numberOfZKV: Triple<TextValue, TextValue, TextValue>?,
    val brakePercent: BrakePercent?,
    val weightZKV: Triple<TextValue, TextValue, TextValue>?,
    val vehiclesWithBrakeOff: TextValue?,
    val additionalInfoList: List<Any?>?,
    val establishedBrakeSystem: TextValue?,
    val numOfBrakesOnBrakeRegime: BrakeActive?,
    val zkvWithUsableLockingBrake: TextValue?,
    val lastVehicleInTrain: TextValue?,
    val brakeWeight: Triple<TextValue, TextValue, TextValue>?,
    val writtenBy: TextValue?,
    val numberOfBrakeActive: NumberOfBrakeActive?,
    val jzb: TextValue?,
    val uzb: TextValue?,
    val displaySpeedometers: Boolean = false,
    val hideSpeedometer: Boolean = false,
    val uzbData: ZobZBData?,
    val jzbData: ZobZBData?
)
