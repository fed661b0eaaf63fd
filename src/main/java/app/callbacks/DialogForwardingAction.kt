/*
 * Invoking it runs target, with caseIndex deciding only whether a user-input message is logged
 * first.
 */
package app.callbacks

import cz.melterel.etd.model.logger.Logger

class DialogForwardingAction(
    val target: () -> Unit,
	val caseIndex: Int,
) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            // Only index 0 logs before calling target; all other indices just call it.
            0 -> { Logger.userInput("User clicked on Odznačit vše"); (target)() }
            1 -> { (target)() }
            2 -> { (target)() }
            3 -> { (target)() }
            4 -> { (target)() }
            5 -> { (target)() }
            6 -> { (target)() }
            else -> { (target)() }
        }
    }
}
