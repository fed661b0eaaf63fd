/*
 * Adapts a UiCallback into a LiveData Observer, handing every emitted value to the callback.
 */
package app.crossing

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

import app.callbacks.UiCallback

class FunctionObserver(val callback: UiCallback) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        callback.invoke(t)
    }

    /**
     * Equality and hash follow the wrapped callback, so two observers around the same callback
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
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
