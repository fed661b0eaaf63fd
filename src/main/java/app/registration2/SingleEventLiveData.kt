/*
 * Delivers each value set on this LiveData at most once. setValue raises a flag, and every
 * observer is wrapped so that it consumes the flag before it is notified.
 */
package app.registration2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class SingleEventLiveData : MutableLiveData<Any?>() {
    val dispatched = java.util.concurrent.atomic.AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) {
        // The compare-and-set clears the flag, so only the first wrapped observer to see a new
        // value receives it. Redeliveries of the same value, such as on a lifecycle restart, are
        // skipped.
        super.observe(owner, FunctionObserver { value -> if (dispatched.compareAndSet(true, false)) observer.onChanged(value) })
    }

    override fun setValue(value: Any?) {
        dispatched.set(true)
        super.setValue(value)
    }
}
