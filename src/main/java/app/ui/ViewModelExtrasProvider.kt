package app.ui

import kotlin.jvm.internal.Lambda

class ViewModelExtrasProvider(
    private val owner: d.o_2,
    private val caseIndex: Int
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Indexes 0, 2 and 3 return the creation extras, and 4 and 6 the provider factory. Index 1, 5
     * or any other value returns the store.
     */
    override fun invoke(): Any? =
        when (caseIndex) {
           0  -> owner.getDefaultViewModelCreationExtras()
            1 -> owner.getViewModelStore()
            2 -> owner.getDefaultViewModelCreationExtras()
            3 -> owner.getDefaultViewModelCreationExtras()
            4 -> owner.getDefaultViewModelProviderFactory()
            5 -> owner.getViewModelStore()
            6 -> owner.getDefaultViewModelProviderFactory()
            else -> owner.getViewModelStore()
        }
}
