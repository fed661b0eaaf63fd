package app.ui.callbacks2

/** The VV (vehicle list) statement of a train-documentation row, by its idTrainStatementItem. */
data class StatementId(val id: Long)
