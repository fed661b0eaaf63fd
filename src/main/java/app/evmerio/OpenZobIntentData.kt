package app.evmerio

/**
 * These fields match OpenVVIntentData, but this is a distinct type, so the two are not
 * interchangeable.
 */
data class OpenZobIntentData(
    val zobId: Long,
    val vvId: Long,
    val invalidated: Boolean,
    val replaced: Boolean,
    val startDestination: String,
    val endDestination: String,
    val trIdent: String,
)
