/*
 * Request body for a driver's timetable valid on a given date, choosing whether PDF and XML output
 * are wanted.
 */
package cz.melterel.etd.model.network.requests.bodies

/**
 * When omitted, device_sn defaults to "device" and loco_ident to null.
 */
data class DataTimeTableRequestHV(
    val driver_ic: String,
    val sap_id: String,
    val pa_indent: String,
    val device_sn: String = "device",
    val transaction_id: String,
    val loco_ident: String? = null,
    val validForDate: Long,
    val pdf: Boolean,
    val xml: Boolean,
    val vehicle_id:String //identovaci_cislo_vozidla
) : IEtdBodyRequest
