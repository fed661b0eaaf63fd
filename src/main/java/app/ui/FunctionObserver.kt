package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * [Observer], který každou změnu předá funkci [onEventUnhandledContent]; dva takové observery
 * jsou si rovny, když předávají stejné funkci.
 */
class FunctionObserver(
    private val kind: Int,
    private val onEventUnhandledContent: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): (Any?) -> Unit = onEventUnhandledContent

    override fun onChanged(t: Any?) {
        onEventUnhandledContent.invoke(t)
    }

    /**
     * Equality and the hash use only the function, so kind is ignored. A new wrapper around the
     * same function matches an existing one.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return onEventUnhandledContent == other.functionDelegate
    }
    override fun hashCode(): Int = onEventUnhandledContent.hashCode()
}
