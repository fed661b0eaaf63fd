/*
 * Lazily fetches what a ViewModel needs from an owner: variant 0 gives its default CreationExtras,
 * and any other variant gives its ViewModelStore.
 */
package app.ui.callbacks2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Variant 0 yields the owner's default CreationExtras; other variants yield its ViewModelStore.
class ViewModelDefaultsProvider(
    private val lazy: Lazy<ViewModelStoreOwner>,
    private val variant: Int,
) : () -> Any {

    override fun invoke(): Any = when (variant) {
        0 -> {
            // Reading the lazy resolves the owner, and an owner without a default factory yields
            // CreationExtras.Empty.
            val owner = lazy.value
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
        else -> lazy.value.viewModelStore
    }
}
