/*
 * Writes into a MutableState: a String when kind is 0, otherwise a LocalDate. A value of the wrong
 * type throws ClassCastException.
 */
package app.search.screen

import androidx.compose.runtime.MutableState
import java.time.LocalDate

class ValueSetter(val kind: Int, val stateHolder: MutableState<*>) :(Any?) -> Unit
{

    override fun invoke(value: Any?) {
        if(kind == 0)(stateHolder as MutableState<String>).value = value as String
        else (stateHolder as MutableState<LocalDate>).value = value as LocalDate
    }
}
