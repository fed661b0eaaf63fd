package credentials

/**
 * The e-mail address that bug reports are sent from; empty when none is stored.
 */
data class EmailCredential(
    val email: String
)
