/*
 * Reads, at call time, the owner activity's view-model store, default factory or creation extras,
 * according to the caseIndex it was built with.
 */
package app.ui

import kotlin.jvm.internal.Lambda
import androidx.activity.ComponentActivity

class ViewModelStoreProvider(
    private val owner: ComponentActivity,
    private val caseIndex: Int
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Indexes 0, 2 and 3 give the store, 4 and 5 give the extras, and 1, 6 and every other value
     * give the factory.
     */
    override fun invoke(): Any? =
        when (caseIndex) {
           0  -> owner.viewModelStore
            1 -> owner.defaultViewModelProviderFactory
            2 -> owner.viewModelStore
            3 -> owner.viewModelStore
            4 -> owner.defaultViewModelCreationExtras
            5 -> owner.defaultViewModelCreationExtras
            6 -> owner.defaultViewModelProviderFactory
            else -> owner.defaultViewModelProviderFactory
        }
}
