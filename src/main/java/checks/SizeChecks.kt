package checks

/**
 * Argument checks of the DI graph's map builders.
 */
object SizeChecks {
    /** The size itself; a negative size is a programming error. */
    @JvmStatic
    fun checkNonNegative(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }
}
