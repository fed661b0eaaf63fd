/*
 * Carries the fields of one vehicle list response as nullable values; @Keep stops code shrinking
 * from removing or renaming the class.
 */
package cz.melterel.etd.model.network.response2

import androidx.annotation.Keep

@Keep
data class VehicleListDataInfo(
    val aoTrainOrder: List<AoTrainOrder>?,
    val dtDateDep: String?,
    val iSetTrain: Int?,
    val oIn: OData?,
    val oTo: OData?,
    val sDate: String?,
    val sPOPVersion: String?,
    val sTrainRoute: String?,
    val sTrainTIN: String?,
    val sTrainType: String?,
    val iTrain: Int?,
    val sUser: String?
)
