package app.search.screen

// Forwards to the wrapped callback; kind only tells the call sites apart.
class ClickCallback(
    val callback: () -> Any?,
    val kind: Int,
) : () -> Any? {
    /**
     * Every kind, unknown ones included, makes one call and returns Unit.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> callback.invoke()
            1 -> callback.invoke()
            2 -> callback.invoke()
            3 -> callback.invoke()
            4 -> callback.invoke()
            else -> callback.invoke()
        }
        return Unit
    }
}
