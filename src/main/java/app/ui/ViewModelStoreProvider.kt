package app.ui

import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(
    private val owner: d.o_2,
    private val caseIndex: Int
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Indexes 0, 2 and 3 return the store, and 4 and 5 the creation extras. Index 1, 6 or any
     * other value returns the provider factory.
     */
    override fun invoke(): Any? =
        when (caseIndex) {
           0  -> owner.getViewModelStore()
            1 -> owner.getDefaultViewModelProviderFactory()
            2 -> owner.getViewModelStore()
            3 -> owner.getViewModelStore()
            4 -> owner.getDefaultViewModelCreationExtras()
            5 -> owner.getDefaultViewModelCreationExtras()
            6 -> owner.getDefaultViewModelProviderFactory()
            else -> owner.getDefaultViewModelProviderFactory()
        }
}
