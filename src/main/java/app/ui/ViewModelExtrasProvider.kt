/*
 * A zero-argument function that, on each call, reads one of three view-model members of the owner
 * activity, picked by the fixed caseIndex.
 */
package app.ui

import kotlin.jvm.internal.Lambda
import androidx.activity.ComponentActivity

class ViewModelExtrasProvider(
    private val owner: ComponentActivity,
    private val caseIndex: Int
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Indexes 0, 2 and 3 give the creation extras, 4 and 6 give the factory, and 1, 5 and every
     * other value give the store.
     */
    override fun invoke(): Any? =
        when (caseIndex) {
           0  -> owner.defaultViewModelCreationExtras
            1 -> owner.viewModelStore
            2 -> owner.defaultViewModelCreationExtras
            3 -> owner.defaultViewModelCreationExtras
            4 -> owner.defaultViewModelProviderFactory
            5 -> owner.viewModelStore
            6 -> owner.defaultViewModelProviderFactory
            else -> owner.viewModelStore
        }
}
