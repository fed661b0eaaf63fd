/*
 * Body of a file request; Gson SerializedName annotations map the camelCase properties to
 * snake_case keys, so validForDate is sent as valid_for_day and pathIdentification as path_id.
 */
package cz.melterel.etd.model.network2.requests

import com.google.gson.annotations.SerializedName

import cz.melterel.etd.model.network.requests.bodies.IEtdBodyRequest

/**
 * Only transactionId, validForDate and trainNumber may be null.
 */
data class RequestFile(
    @SerializedName(value = "sap_id") val sapId: String,
    @SerializedName(value = "driver_ic") val driverIc: String,
    @SerializedName(value = "device_sn") val deviceSn:String,
    @SerializedName(value = "transaction_id") val transactionId: String?,
    @SerializedName(value = "file_url") val fileUrl:String,
    @SerializedName(value = "valid_for_day") val validForDate: Long?,
    @SerializedName(value = "train_number") val trainNumber: Int?,
    @SerializedName(value = "path_id") val pathIdentification: String
    ): IEtdBodyRequest
