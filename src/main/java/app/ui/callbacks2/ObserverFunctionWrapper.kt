/*
 * Adapts a one-argument function to a LiveData Observer that passes each value straight to it.
 */
package app.ui.callbacks2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a (Any?) -> Unit function to a LiveData Observer.
class ObserverFunctionWrapper(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Matches any Observer that is also a FunctionAdapter wrapping an equal function, which
        // keeps it consistent with hashCode below.
        return (other is Observer<*> && other is FunctionAdapter) && function == other.functionDelegate
    }

    override fun getFunctionDelegate(): (Any?) -> Unit = function

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
