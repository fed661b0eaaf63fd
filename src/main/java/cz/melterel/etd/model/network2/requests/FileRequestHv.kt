package cz.melterel.etd.model.network2.requests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Objekt pro odeslání požadavku na data souboru s příkazem z HV
 */
@Parcelize
data class FileRequestHv(
    val device_sn: String,
    val driver_ic: String,
    val file_name: String,
    val length: Int,
    val offset: Int,
    val onlyCache: Boolean,
    val path_id: String,
    val sap_id: String,
    val train_number: String,
    val transaction_id: String,
    val valid_for_day: Long,
    val vehicle_id: String
) : Parcelable
