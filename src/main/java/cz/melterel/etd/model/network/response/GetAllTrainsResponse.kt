package cz.melterel.etd.model.network.response

/**
 * The positions of all trains that send their moves.
 */
data class GetAllTrainsResponse(
    val trains: List<PayloadGetAllTrain>
)
