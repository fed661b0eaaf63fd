/*
 * On each invoke, returns producer's result cast to ViewModelStoreOwner. For any kind, a result of
 * another type throws ClassCastException.
 */
package app.crossing

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class StoreOwnerProducer(val producer: () -> Any?, val kind: Int) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        when (kind) {
            0 -> return producer() as ViewModelStoreOwner
            else -> {
                return producer() as ViewModelStoreOwner
            }
        }
    }
}
