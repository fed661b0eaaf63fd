/*
 * Hands back, whenever it is invoked, the owner activity's view-model store, default factory or
 * default creation extras, as picked by caseIndex.
 */
package app.ui

import kotlin.jvm.internal.Lambda
import androidx.activity.ComponentActivity

class ViewModelExtrasMixProvider(
    private val owner: ComponentActivity,
    private val caseIndex: Int
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Indexes 0, 2 and anything outside 0 to 6 give the extras, 1 and 3 give the factory, and 4 to
     * 6 give the store.
     */
    override fun invoke(): Any? =
        when (caseIndex) {
           0  -> owner.defaultViewModelCreationExtras
            1 -> owner.defaultViewModelProviderFactory
            2 -> owner.defaultViewModelCreationExtras
            3 -> owner.defaultViewModelProviderFactory
            4 -> owner.viewModelStore
            5 -> owner.viewModelStore
            6 -> owner.viewModelStore
            else -> owner.defaultViewModelCreationExtras
        }
}
