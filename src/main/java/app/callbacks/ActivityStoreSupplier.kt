/*
 * Supplies one of the host activity's view-model parts, chosen by kind, as a no-argument function:
 * its view model store, default factory or default creation extras. Kind 3 returns the fragment
 * itself instead. Every other branch calls requireActivity, so it throws IllegalStateException
 * when the fragment is not attached to an activity.
 */
package app.callbacks

import androidx.fragment.app.Fragment

class ActivityStoreSupplier(
    private val fragment: Fragment,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> fragment.requireActivity().defaultViewModelProviderFactory
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().viewModelStore
            3 -> fragment
            4 -> fragment.requireActivity().viewModelStore
            5 -> fragment.requireActivity().viewModelStore
            6 -> fragment.requireActivity().defaultViewModelProviderFactory
            7 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment.requireActivity().viewModelStore
        }
}
