/*
 * Request body that looks up a train by number for a driver and vehicle.
 */
package cz.melterel.etd.model.network.requests.bodies

data class DataTrainRequest(
    val driver_ic: String,
    val train_number: Int,
    var sap_id: String,
    val vehicle_id: String = "000000000000" //identovaci_cislo_vozidla
) : IEtdBodyRequest
