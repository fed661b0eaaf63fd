package etcs.exception

/** A failure of the ETCS document synchronisation that is not a network error. */
class ETCSException(message: String) : Exception(message)
