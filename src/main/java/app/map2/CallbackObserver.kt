package app.map2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as an Observer. Equality follows the wrapped function, so two wrappers of one
 * function count as the same observer, for example in removeObserver.
 */
internal class CallbackObserver (private val function: Function1<Any?, *>) : Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function1<Any?, *> = function


    override fun onChanged(`t`: Any?) {
        function.invoke(`t`)
    }


    /**
     * @param other The object to compare this instance with.
     * @return `true` if the specified object is equal to this object; otherwise, `false`.
     */


    override fun equals(other: Any?): Boolean {
        val thisHashCode = false
        // Only objects that are both Observer and FunctionAdapter can be equal.
        if(other !is Observer<*> || other !is FunctionAdapter)
            return thisHashCode
        return function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

}
