package cz.melterel.etd.model.network.response2

import androidx.annotation.Keep

/*
 * The parts of a vehicle list (VD) as the server sends them.
 */

/** A station of the vehicle list. */
@Keep
data class OData(val iID: String?, val iUIS: String?, val sName: String?)

/** One train order: its vehicles (aoRows) and totals. */
@Keep
data class AoTrainOrder(
    val aoRows: List<AoRow>?,
    val iAxlesCount: Int?,
    val iAxlesCountTrain: Int?,
    val iBrakingWeight: Int?,
    val iPlaces: Int?,
    val iSetTrain: Int?,
    val iWeight: Int?,
    val oFrom: OData?,
    val oTo: OData?
)

@Keep
data class BrakingRegime(val sName: String?)

@Keep
data class BrakingMode(val sName: String?, val iBrakingWeight: Int?)

@Keep
data class Vehicle(
    val aoBrakingModes: List<BrakingMode>?,
    val iAxles: Int?,
    val iD: Int?,
    val iImplicitSso: Int?,
    val iK: Int?,
    val iLength1: Int?,
    val iMaxSpeed: Int?,
    val iSeatsCount1: Int?,
    val iSeatsCount2: Int?,
    val iTB0: Int?,
    val iTrafficWeight: Int?,
    val iVehicleWeight: Int?,
    val sType: String?,
    val sUIC: String?
)

/** The content of a brake report (ZOB). */
@Keep
data class BrakeContent(val PdfData: String?, val vehicleListData: VehicleListData?, val breakingReportData: BreakingReportData? = null)
