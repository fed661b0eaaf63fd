package cz.melterel.etd.model.network.response2

import androidx.annotation.Keep

/**
 * The brake report (ZOB) itself, as the server sends it in a brake item's content: the train and
 * its stations, the brake tests (ÚZB, JZB: where, until where, by whom), the notes (asComments, ids
 * of the report's note list), vehicle counts and weights, brake percentages, and who wrote it.
 */
@Keep
data class BreakingReportData(
    val iTrain: Int?,
    val dtDateDep: String?,
    val oFrom: OData?,
    val oIn: OData?,
    val oTo: OData?,
    val oUZBIn: OData,
    val sUZBEnd: String?,
    val iUZBProfession: Int?,
    val oJZBIn: OData,
    val sJZBEnd: String?,
    val iJZBProfession: Int?,
    val asComments: List<String>?,
    val iMaximalSpeed: Int?,
    val iLengthTrain: Int?,
    val iAxlesCountTrain: Int?,
    val iVehiclesCountOp: Int?,
    val iVehiclesCountWagons: Int?,
    val iVehiclesCountNonop: Int?,
    val iVehiclesCountTrain: Int?,
    val iVehiclesCountD: Int?,
    val iVehiclesCountK: Int?,
    val iVehiclesCountP: Int?,
    val iVehiclesCountR: Int?,
    val iVehiclesCountRR: Int?,
    val iVehiclesCountRMg: Int?,
    val iVehiclesCountG: Int?,
    val iVehiclesWeightOp: Int?,
    val iVehiclesWeightWagons: Int?,
    val iVehiclesWeightNonop: Int?,
    val iVehiclesWeightTrain: Int?,
    val iVehiclesBrWeightOp: Int?,
    val iVehiclesBrWeightWagons: Int?,
    val iVehiclesBrWeightNonop: Int?,
    val iVehiclesBrWeightTrain: Int?,
    val iBrakingPercentsNeed: Int?,
    val iBrakingPercentsReal: Int?,
    val asNonBrakingVehicles: List<String>?,
    val asManualBrTestedVehicles: List<String>?,
    val sBrakingRegime: String?,
    val sLastVehicle: String?,
    val sUser: String?
)
