/*
 * Supplies a value from the lazily resolved owner. Mode 0 gives its default CreationExtras, or
 * CreationExtras.Empty when it has no default factory; any other mode gives its ViewModelStore.
 */
package app.nightmode.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasSupplier(
    private val mode: Int,
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : () -> Any {

    override fun invoke(): Any = when (mode) {
        0 -> {
            // lazyOwner.value resolves the owner on the first invoke and reuses it afterwards.
            val owner = lazyOwner.value
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }

        else -> {
            val owner = lazyOwner.value
            owner.viewModelStore
        }
    }
}
