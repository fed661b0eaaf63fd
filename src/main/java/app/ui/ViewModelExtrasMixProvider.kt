package app.ui

import kotlin.jvm.internal.Lambda

class ViewModelExtrasMixProvider(
    private val owner: d.o_2,
    private val caseIndex: Int
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Indexes 0, 2 and any value outside 0 to 6 return the creation extras. Indexes 1 and 3 return
     * the provider factory, and 4, 5 and 6 the store.
     */
    override fun invoke(): Any? =
        when (caseIndex) {
           0  -> owner.getDefaultViewModelCreationExtras()
            1 -> owner.getDefaultViewModelProviderFactory()
            2 -> owner.getDefaultViewModelCreationExtras()
            3 -> owner.getDefaultViewModelProviderFactory()
            4 -> owner.getViewModelStore()
            5 -> owner.getViewModelStore()
            6 -> owner.getViewModelStore()
            else -> owner.getDefaultViewModelCreationExtras()
        }
}
