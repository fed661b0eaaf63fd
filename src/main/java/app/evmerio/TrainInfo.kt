package app.evmerio

/**
 * TransactionId takes a fixed default when the caller omits it.
 */
data class TrainInfo(val PAIdent: String?, val TransactionId: String = "xxx")
