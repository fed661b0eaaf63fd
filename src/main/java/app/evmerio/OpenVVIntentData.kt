package app.evmerio

/**
 * These fields are identical to OpenZobIntentData, and both carry a zobId and vvId pair.
 */
data class OpenVVIntentData(
    val zobId: Long,
    val vvId: Long,
    val invalidated: Boolean,
    val replaced: Boolean,
    val startDestination: String,
    val endDestination: String,
    val trIdent: String,
)
