/*
 * Groups the data of one train order row into an immutable value. zbhvConfirmation is the only
 * nullable field, so a row can exist without a confirmation.
 */
package cz.melterel.etd.main.fragments.zbhv.model.entity

/**
 * Because this is a data class, equals, hashCode and copy cover all twenty constructor fields.
 */
data class TrainOrderRowDataInfo(
    val aoCommentsExt: List<AoCommentsExt>,
    val aoRID: List<AoRID>,
    val asComments: List<String>,
    val iBreakOff: Int,
    val iDepoStation: Int,
    val iManualBreakTested: Int,
    val iOccupied: Int,
    val iOrder: Int,
    val iRailway: Int,
    val iReservationNumber: Int,
    val iRunRegime: Int,
    val iUnitStation: Int,
    val iWorking: Int,
    val oBrakingRegime: OBrakingRegime,
    val oFrom: OFrom,
    val oTo: OTo,
    val oVehicle: OVehicle,
    val sType: String,
    val sVehicleNumber: String,
    val zbhvConfirmation: ZbhvConfirmation?
)
