package unnamed

/**
 * A stored file's name, whether it is the enriched variant, and its version.
 */
data class NameWasEnhancedPair(
    val fileName: String,
    val isFileEnriched: Boolean,
    val fileVersion: Long?
)
