/*
 * Invoking it calls target once; every caseIndex branch, else included, does the same, so
 * caseIndex never changes the outcome.
 */
package app.callbacks

class ForwardingAction(
    val target: () -> Unit,
	val caseIndex: Int,
) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            0 -> { (target)() }
            1 -> { (target)() }
            2 -> { (target)() }
            3 -> { (target)() }
            4 -> { (target)() }
            else -> { (target)() }
        }
    }
}
