/*
 * Wraps a no-argument callback so that each call of the wrapper runs it once. Every kind, 0
 * through 5 and any other value, runs the same callback in the same way. ActionItemContent keeps
 * one of these in the composer as a button's click handler.
 */
package app.callbacks

class InvokeCallback(
    private val callback: () -> Unit,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val cb = callback
                cb.invoke()
            }
            1 -> {
                val cb = callback
                cb.invoke()
            }
            2 -> {
                val cb = callback
                cb.invoke()
            }
            3 -> {
                val cb = callback
                cb.invoke()
            }
            4 -> {
                val cb = callback
                cb.invoke()
            }
            5 -> {
                val cb = callback
                cb.invoke()
            }
            else -> {
                val cb = callback
                cb.invoke()
            }
        }
    }
}
