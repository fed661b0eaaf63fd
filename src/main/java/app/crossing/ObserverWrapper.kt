/*
 * Turns a Kotlin function into a LiveData Observer. In every kind branch, onChanged passes each
 * value to function unchanged. Through FunctionAdapter it exposes function as its delegate, and
 * equals and hashCode depend only on that delegate, so two wrappers around the same function
 * instance count as equal.
 */
package app.crossing

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverWrapper(val kind: Int, val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> { return function(value) }
            1 -> { return function(value) }
            2 -> { return function(value) }
            else -> { return function(value) }
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        when (kind) {
            0 -> { return function }
            1 -> { return function }
            2 -> { return function }
            else -> { return function }
        }
    }

    /**
     * Equality requires other to be both an Observer and a FunctionAdapter. kind is never
     * compared, so wrappers with different kinds but the same function are equal.
     */
    override fun equals(other: Any?): Boolean {
        when (kind) {
            0 -> {
                return other is Observer<*> &&
                        other is FunctionAdapter &&
                        function == other.getFunctionDelegate()
            }
            1 -> {
                return other is Observer<*> &&
                        other is FunctionAdapter &&
                        function == other.getFunctionDelegate()
            }
            2 -> {
                return other is Observer<*> &&
                        other is FunctionAdapter &&
                        function == other.getFunctionDelegate()
            }
            else -> {
                return other is Observer<*> &&
                        other is FunctionAdapter &&
                        function == other.getFunctionDelegate()
            }
        }
    }

    override fun hashCode(): Int {
        when (kind){
            0 -> {return function.hashCode()}
            1 -> {return function.hashCode()}
            2 -> {return function.hashCode()}
            else -> {return function.hashCode()}
        }
    }
}
