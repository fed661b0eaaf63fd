/*
 * Wraps a Kotlin function as a LiveData Observer that passes every value on to it. Kind selects no
 * different behaviour, because each when gives the same result. Equality and hash follow the
 * wrapped function.
 */
package app.vv.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    val kind: Int,
    val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> function(value)
            else -> function(value)
        }
    }

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            // Equal to any Observer that is also a FunctionAdapter delegating to an equal
            // function, whatever its class or kind.
            0 -> (other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate)
            else -> (other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate)
        }
    }

    override fun hashCode(): Int {
        return when (kind) {
            0 -> function.hashCode()
            else -> function.hashCode()
        }
    }

    override val functionDelegate: Function<*>
        get() = when (kind) {
            0 -> function
            else -> function
        }
}
