/*
 * On each call, this supplier returns the owner activity's view-model store, default factory or
 * creation extras, chosen by caseIndex.
 */
package app.ui

import kotlin.jvm.internal.Lambda
import androidx.activity.ComponentActivity

class ViewModelStoreMixProvider(
    private val owner: ComponentActivity,
    private val caseIndex: Int
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Indexes 3 and 5 give the extras, and 1, 4, 6 and 7 give the factory. Indexes 0, 2 and any
     * value outside 0 to 7 give the store; the store is read only when invoke runs.
     */
    override fun invoke(): Any? =
        when (caseIndex) {
           0  -> owner.viewModelStore
            1 -> owner.defaultViewModelProviderFactory
            2 -> owner.viewModelStore
            3 -> owner.defaultViewModelCreationExtras
            4 -> owner.defaultViewModelProviderFactory
            5 -> owner.defaultViewModelCreationExtras
            6 -> owner.defaultViewModelProviderFactory
            7 -> owner.defaultViewModelProviderFactory
            else -> owner.viewModelStore
        }
}
