/*
 * Invoking it calls target; caseIndex 0 first logs a user-input message, and every other index
 * calls target directly.
 */
package app.callbacks

import cz.melterel.etd.model.logger.Logger

class LoggedForwardingAction(
	val target: () -> Unit,
	val caseIndex: Int,
) : () -> Unit {

	override fun invoke() {
		when (caseIndex) {
			0 -> { Logger.userInput("User clicked on Označit oblíbené"); (target)() }
			1 -> { (target)() }
			2 -> { (target)() }
			3 -> { (target)() }
			4 -> { (target)() }
			5 -> { (target)() }
			else -> { (target)() }
		}
	}
}
