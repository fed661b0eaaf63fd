/*
 * Holds nullable PdfData, UpPokId, VehicleListData, VlRoute and VlTr; capitalised names need the
 * PropertyName suppression.
 */
package cz.melterel.etd.model.network.response2

import androidx.annotation.Keep

@Keep
@Suppress("PropertyName")
data class TrainStatementContent(
    val PdfData: String?,
    val UpPokId: Long?,
    val VehicleListData: VehicleListData?,
    val VlRoute: String?,
    val VlTr: String?,
)
