/*
 * A lazily evaluated supplier that reads the owner activity's default factory, creation extras or
 * view-model store only when called, chosen by caseIndex.
 */
package app.ui

import kotlin.jvm.internal.Lambda
import androidx.activity.ComponentActivity

class ViewModelFactoryProvider(
    private val owner: ComponentActivity,
    private val caseIndex: Int
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Indexes 0, 2 and 3 give the factory, 4 and 5 give the store, and 1, 6 and anything else give
     * the extras, so -1 yields the extras.
     */
    override fun invoke(): Any? =
        when (caseIndex) {
           0  -> owner.defaultViewModelProviderFactory
            1 -> owner.defaultViewModelCreationExtras
            2 -> owner.defaultViewModelProviderFactory
            3 -> owner.defaultViewModelProviderFactory
            4 -> owner.viewModelStore
            5 -> owner.viewModelStore
            6 -> owner.defaultViewModelCreationExtras
            else -> owner.defaultViewModelCreationExtras
        }
}
