/*
 * When invoked, it returns the owner activity's default factory, creation extras or view-model
 * store, depending on the caseIndex it was built with.
 */
package app.ui

import kotlin.jvm.internal.Lambda
import androidx.activity.ComponentActivity

class ViewModelFactoryMixProvider(
    private val owner: ComponentActivity,
    private val caseIndex: Int
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Indexes 1, 4 and 6 give the extras, 3 and 5 give the store, and 0, 2 and any index outside 0
     * to 6 give the factory.
     */
    override fun invoke(): Any? =
        when (caseIndex) {
           0  -> owner.defaultViewModelProviderFactory
            1 -> owner.defaultViewModelCreationExtras
            2 -> owner.defaultViewModelProviderFactory
            3 -> owner.viewModelStore
            4 -> owner.defaultViewModelCreationExtras
            5 -> owner.viewModelStore
            6 -> owner.defaultViewModelCreationExtras
            else -> owner.defaultViewModelProviderFactory
        }
}
