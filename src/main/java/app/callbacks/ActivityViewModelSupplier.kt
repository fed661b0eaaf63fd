/*
 * Returns one of the host activity's view-model parts, chosen by kind, as a no-argument function.
 * Kinds 0, 7 and 8 give the view model store. Kinds 1, 3, 5 and 9 give the default factory. Kinds
 * 2, 4, 6 and any unlisted kind give the default creation extras. Kind 10 gives the fragment
 * itself. Every kind except 10 goes through requireActivity and throws IllegalStateException if
 * the fragment has no activity.
 */
package app.callbacks

import androidx.fragment.app.Fragment

class ActivityViewModelSupplier(
    private val fragment: Fragment,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelProviderFactory
            2 -> fragment.requireActivity().defaultViewModelCreationExtras
            3 -> fragment.requireActivity().defaultViewModelProviderFactory
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            5 -> fragment.requireActivity().defaultViewModelProviderFactory
            6 -> fragment.requireActivity().defaultViewModelCreationExtras
            7 -> fragment.requireActivity().viewModelStore
            8 -> fragment.requireActivity().viewModelStore
            9 -> fragment.requireActivity().defaultViewModelProviderFactory
            10 -> fragment
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
}
