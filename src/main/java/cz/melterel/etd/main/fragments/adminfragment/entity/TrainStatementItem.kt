package cz.melterel.etd.main.fragments.adminfragment.entity

/**
 * Unlike TrainBrakeItem, rensator is untyped here and there is no replaced flag.
 */
data class TrainStatementItem(
    val idTrainStatementItem: Int,
    val invalidated: Boolean,
    val locationName: String,
    val locationPrimaryCode: String,
    val order: Int,
    val rensator: List<Any>,
    val trainNumber: String,
    val uniPokid: Long,
    val writeDate: String
)
