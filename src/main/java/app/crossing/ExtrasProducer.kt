/*
 * Supplies CreationExtras to a ViewModelLazy. On each invoke it resolves the owner from lazy and
 * returns that owner's default extras when it implements HasDefaultViewModelProviderFactory,
 * otherwise CreationExtras.Empty; both kind branches compute it the same way.
 */
package app.crossing

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ExtrasProducer(val lazy: Lazy<ViewModelStoreOwner>, val kind: Int) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        when (kind) {
            0 -> {
                return ((lazy.value as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty)
            }
            else -> {
                return ((lazy.value as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty)
            }

        }
    }
}
