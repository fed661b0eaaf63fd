/*
 * Acts as a no-argument function whose index is fixed at construction and picks the activity's
 * factory, store or creation extras. The value is read again on every call, not cached.
 */
package app.vv.ui

import androidx.activity.ComponentActivity

/**
 * Supplies a view-model dependency of [owner], chosen by [index].
 */
class ActivityViewModelProviderAccessor(
    val owner: ComponentActivity,
    val index: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Any index outside 0 to 6, negatives included, returns the creation extras.
        return when (index) {
            0 -> owner.defaultViewModelProviderFactory
            1 -> owner.defaultViewModelProviderFactory
            2 -> owner.viewModelStore
            3 -> owner.viewModelStore
            4 -> owner.defaultViewModelCreationExtras
            5 -> owner.defaultViewModelProviderFactory
            6 -> owner.defaultViewModelCreationExtras
            else -> owner.defaultViewModelCreationExtras
        }
    }
}
