/*
 * Adapts a one-argument Kotlin function into a LiveData Observer. Two adapters compare equal and
 * hash alike when they wrap the same function, so identity follows the wrapped function.
 */
package app.registration2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equality accepts any Observer that also exposes a function delegate, so a different adapter
     * class wrapping an equal function still matches.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
