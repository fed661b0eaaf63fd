package app.ui.screens

class ActionLambda(
    private val key: Int,
    private val value: String,
    private val context: (String) -> Unit,
) : () -> Unit {
    // Every variant hands the captured value to its callback
    override fun invoke() {
        // Keys other than 0 and 1 take the same path, so no key is rejected.
        when (key) {
            0 -> context(value)
            1 -> context(value)
            else -> context(value)
        }
    }
}
