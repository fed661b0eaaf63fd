package cz.melterel.etd.model.network2.requests

import cz.melterel.etd.model.network.requests.bodies.IEtdBodyRequest

/**
 * Request body pro potvrzení příkazu z Infosystému
 */
data class ConfirmRequestIS(
    val sap_id: String,
    val driver_ic: String,
    val device_sn: String,
    val transaction_id: String? = null
) : IEtdBodyRequest
