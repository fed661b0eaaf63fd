package app.callbacks

import app.fab.FabEvent
import app.pdf.handlers.DefaultSpoChoice
import java.time.LocalDate

/**
 * caseIndex picks the callback's parameter type; a value of another type makes invoke throw
 * ClassCastException, even where the value is ignored.
 */
class ValueCallbackAdapter<T : Any>(
	val caseIndex: Int,
    val callback: Function1<*, out Unit>,
) : (T) -> Unit {

	override fun invoke(defaultSpoChoice: T) {
		when (caseIndex) {
			0 -> { ((callback as (LocalDate) -> Unit)).invoke(defaultSpoChoice as LocalDate) }
			// The received value is ignored; the callback always gets true
			1 -> { defaultSpoChoice as Boolean; ((callback as (Boolean) -> Unit)).invoke(true) }
			// The received event is ignored; the callback always gets the default choice
			else -> { defaultSpoChoice as FabEvent; ((callback as (DefaultSpoChoice) -> Unit)).invoke(DefaultSpoChoice) }
		}
	}

}
