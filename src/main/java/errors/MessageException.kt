package errors

/**
 * A push message that cannot be handled (no or unknown type, missing data).
 */
class MessageException(message: String) : Exception(message)
