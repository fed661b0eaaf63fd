package app.ui.callbacks2

/** The ZOB (brake report) entry of a train-documentation row, by its idTrainBrakeItem. */
data class BrakeItemRef(val id: Long)
