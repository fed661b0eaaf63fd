package cz.melterel.etd.main.fragments.adminfragment.entity

/**
 * Body of GET LOG/ValidatorTrain and LOG/ValidatorUser: the brake reports with their acquaintances.
 */
data class ZobAcquaintanceData(
    val trainBrakes: List<TrainBrake>
)
