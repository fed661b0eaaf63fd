/*
 * Forwards each LiveData value to a one-argument function, so a plain function can act as an
 * Observer.
 */
package app.crossing

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class SafeCallContinuation(val kind: Int, val callback: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(p0: Any?) {
        callback.invoke(p0)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter matches when its delegate equals this
        // callback, and hashCode agrees with that rule.
        if (!(other is Observer<*> && other is FunctionAdapter)) return false
        return callback == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }

}
