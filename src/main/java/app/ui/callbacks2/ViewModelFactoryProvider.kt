package app.ui.callbacks2

import T.D_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import q2.l_2
import q2.n_2

// Variant 0 resolves a default ViewModelProvider.Factory, variant 1 moves a state to the given value,
// other variants pass the argument on to the target.
class ViewModelFactoryProvider(
    private val target: Any?,
    private val variant: Int,
    private val argument: Any?,
) : () -> Any? {

    // The flag is accepted but not used.
    constructor(target: n_2, argument: l_2, flag: Boolean) : this(target, 2, argument)

    override fun invoke(): Any? = when (variant) {
        0 -> {
            // In variant 0, argument must be a Lazy owner. An owner without a default factory
            // falls back to the target fragment's factory.
            val owner = (argument as Lazy<ViewModelStoreOwner>).value
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as Fragment).defaultViewModelProviderFactory
        }
        1 -> {
            val state = target as D_2
            val width = state.m
            val x = state.d().c(argument)
            // A NaN from c() skips a() and h(null), but g(argument) still runs.
            if (!x.isNaN()) {
                width.a(x, 0.0f)
                state.h(null)
            }
            state.g(argument)
            // Unit is returned so the () -> Any? contract always yields a value.
            Unit
        }
        else -> {
            (target as n_2).d(argument as l_2)
            Unit
        }
    }
}
