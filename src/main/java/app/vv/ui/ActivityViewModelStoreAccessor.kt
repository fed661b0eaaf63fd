/*
 * Acts as a no-argument function whose fixed index picks which view-model dependency of the
 * activity each call returns, read again every time.
 */
package app.vv.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateViewModelFactory

/**
 * Supplies a view-model dependency of [owner], chosen by [index].
 */
class ActivityViewModelStoreAccessor(
    val owner: ComponentActivity,
    val index: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> owner.viewModelStore
            1 -> owner.defaultViewModelProviderFactory
            2 -> owner.viewModelStore
            3 -> owner.defaultViewModelCreationExtras
            // Index 4 alone builds a new SavedStateViewModelFactory on each call. It uses the
            // application, the activity as saved-state owner and the launching intent's extras, or
            // null when there is no intent.
            4 -> SavedStateViewModelFactory(owner.application, owner, owner.intent?.extras)
            5 -> owner.defaultViewModelCreationExtras
            6 -> owner.defaultViewModelProviderFactory
            7 -> owner.viewModelStore
            8 -> owner.defaultViewModelProviderFactory
            else -> owner.defaultViewModelProviderFactory
        }
    }
}
