/*
 * Request body pairing a named file with a history id, device and enrichment flag.
 */
package cz.melterel.etd.model.network.requests.bodies

data class Rensator(
    val driver_ic: String,
    val file_name: String,
    val id_history: Long,
    val device_sn: String,
    val isFileEnriched: Boolean
) : IEtdBodyRequest
