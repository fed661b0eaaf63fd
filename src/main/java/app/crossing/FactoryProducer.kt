/*
 * Supplies the ViewModelProvider.Factory to a ViewModelLazy. On invoke it resolves the store owner
 * and uses that owner's default factory, falling back to the fragment owner's default factory. In
 * ChooseVdDialog both are the dialog itself, so the result is its overridden factory.
 */
package app.crossing

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class FactoryProducer(val owner: Fragment, val lazy: Lazy<ViewModelStoreOwner>, val kind: Int) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        when (kind) {
            0 -> {
                return ((lazy.value as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelProviderFactory
                    ?: owner.defaultViewModelProviderFactory)
            }
            else -> {
                return ((lazy.value as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelProviderFactory
                    ?: owner.defaultViewModelProviderFactory)
            }
        }
    }
}
