/*
 * Holds the same data as RequestFile with every field required; the property names already match
 * its snake_case keys.
 */
package cz.melterel.etd.model.network2.requests

data class TTPRequest(
        val sap_id: String,
        val driver_ic: String,
        val device_sn: String,
        val transaction_id: String,
        val file_url:String,
        val valid_for_day: Long,
        val train_number: Int,
        val path_id: String
        )
