package etcs.sync

/** Helpers of the ETCS document synchronisation. */
object ResultUtils {
    /** The train's line names to ask ETCS documents for: trimmed, without blanks and repeats, in order. */
    fun prepareLineNames(lineNames: List<String>): List<String> =
        lineNames.map { it.trim() }.filter { it.isNotEmpty() }.distinct()
}
