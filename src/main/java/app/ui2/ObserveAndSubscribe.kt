/*
 * Subscribes a kind-0 LiveDataObserver so that owner's values are copied into liveData while
 * lifecycleOwner is active, then returns owner and the observer wrapped in a FabMenuStateImpl.
 */
package app.ui2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import kotlin.jvm.internal.Lambda
import V.M_2
import V.f0_2

class ObserveAndSubscribe(
    val owner: LiveData<Any?>,
    val lifecycleOwner: LifecycleOwner,
    val liveData: f0_2<Any?>
) : Lambda<Any>(1), (M_2) -> Any {
    override fun invoke(scope: M_2): Any {
        val observer = LiveDataObserver(0, liveData)
        owner.observe(lifecycleOwner, observer)
        return FabMenuStateImpl(owner, observer)
    }
}
