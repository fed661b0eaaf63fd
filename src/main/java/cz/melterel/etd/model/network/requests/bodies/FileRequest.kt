/*
 * Request body for reading part of a named file, given by offset and length, within a transaction.
 */
package cz.melterel.etd.model.network.requests.bodies

data class FileRequest(
    val file_name: String,
    val offset: Int,
    val length: Int,
    val transaction_id: String,
    val driver_ic: String,
    val device_sn: String,
    val onlyCache: Boolean? = null
) : IEtdBodyRequest
