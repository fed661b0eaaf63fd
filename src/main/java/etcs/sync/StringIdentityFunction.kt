package etcs.sync

/**
 * A function object that returns its string argument unchanged.
 */
class StringIdentityFunction : (String) -> String {
    override fun invoke(it: String): String = it
}
