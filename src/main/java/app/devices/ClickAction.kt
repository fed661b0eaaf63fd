package app.devices

/**
 * Wraps a no-argument action as a function object; each invoke runs it once.
 */
class ClickAction(private val action: () -> Unit, private val caseIndex: Int) : (() -> Unit) {
    override fun invoke() {
        // Každá varianta pouze spustí předanou akci
        action()
    }
}
