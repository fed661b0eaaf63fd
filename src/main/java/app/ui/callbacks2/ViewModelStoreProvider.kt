/*
 * Does the same lookups as ViewModelDefaultsProvider with the variants swapped: 0 gives the
 * owner's ViewModelStore, and any other variant gives its default CreationExtras.
 */
package app.ui.callbacks2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Variant 0 yields the owner's ViewModelStore; other variants yield its default CreationExtras.
class ViewModelStoreProvider(
    private val lazy: Lazy<ViewModelStoreOwner>,
    private val variant: Int,
) : () -> Any {

    override fun invoke(): Any = when (variant) {
        0 -> lazy.value.viewModelStore
        else -> {
            // An owner that doesn't implement HasDefaultViewModelProviderFactory yields
            // CreationExtras.Empty.
            val owner = lazy.value
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
