package app.ui

import kotlin.jvm.internal.Lambda

class ViewModelFactoryMixProvider(
    private val owner: d.o_2,
    private val caseIndex: Int
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Indexes 0, 2 and any value outside 0 to 6 return the provider factory. Indexes 1, 4 and 6
     * return the creation extras, and 3 and 5 the store.
     */
    override fun invoke(): Any? =
        when (caseIndex) {
           0  -> owner.getDefaultViewModelProviderFactory()
            1 -> owner.getDefaultViewModelCreationExtras()
            2 -> owner.getDefaultViewModelProviderFactory()
            3 -> owner.getViewModelStore()
            4 -> owner.getDefaultViewModelCreationExtras()
            5 -> owner.getViewModelStore()
            6 -> owner.getDefaultViewModelCreationExtras()
            else -> owner.getDefaultViewModelProviderFactory()
        }
}
