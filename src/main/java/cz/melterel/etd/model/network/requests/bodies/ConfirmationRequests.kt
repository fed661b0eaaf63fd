package cz.melterel.etd.model.network.requests.bodies

/** Confirms the first step (timetable data) of an HV download. */
data class Confirmation1Request(
    val sap_id: String,
    val driver_ic: String,
    val device_sn: String,
    val transaction_id: String?
) : IEtdBodyRequest

/** Confirms the second step (the downloaded file) of an HV download. */
data class Confirmation2Request(
    val sap_id: String,
    val driver_ic: String,
    val device_sn: String,
    val transaction_id: String?
) : IEtdBodyRequest
