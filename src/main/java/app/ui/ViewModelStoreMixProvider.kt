package app.ui

import kotlin.jvm.internal.Lambda

class ViewModelStoreMixProvider(
    private val owner: d.o_2,
    private val caseIndex: Int
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Indexes 0, 2 and any value outside 0 to 7 return the store. Indexes 1, 4, 6 and 7 return the
     * provider factory, and 3 and 5 the creation extras.
     */
    override fun invoke(): Any? =
        when (caseIndex) {
           0  -> owner.getViewModelStore()
            1 -> owner.getDefaultViewModelProviderFactory()
            2 -> owner.getViewModelStore()
            3 -> owner.getDefaultViewModelCreationExtras()
            4 -> owner.getDefaultViewModelProviderFactory()
            5 -> owner.getDefaultViewModelCreationExtras()
            6 -> owner.getDefaultViewModelProviderFactory()
            7 -> owner.getDefaultViewModelProviderFactory()
            else -> owner.getViewModelStore()
        }
}
