package app.ui

import kotlin.jvm.internal.Lambda

class ViewModelFactoryProvider(
    private val owner: d.o_2,
    private val caseIndex: Int
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Indexes 0, 2 and 3 return the provider factory, and 4 and 5 the store. Index 1, 6 or any
     * other value returns the creation extras.
     */
    override fun invoke(): Any? =
        when (caseIndex) {
           0  -> owner.getDefaultViewModelProviderFactory()
            1 -> owner.getDefaultViewModelCreationExtras()
            2 -> owner.getDefaultViewModelProviderFactory()
            3 -> owner.getDefaultViewModelProviderFactory()
            4 -> owner.getViewModelStore()
            5 -> owner.getViewModelStore()
            6 -> owner.getDefaultViewModelCreationExtras()
            else -> owner.getDefaultViewModelCreationExtras()
        }
}
