/*
 * Mirrors ViewModelExtrasSupplier with the modes swapped. Mode 0 returns the lazy owner's
 * ViewModelStore; any other mode returns its default CreationExtras, or CreationExtras.Empty when
 * it lacks a default factory.
 */
package app.nightmode.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelStoreSupplier(
    private val mode: Int,
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : () -> Any {

    override fun invoke(): Any = when (mode) {
        0 -> {
            val owner = lazyOwner.value
            owner.viewModelStore
        }

        else -> {
            val owner = lazyOwner.value
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
