/*
 * Hands out one of the host activity's view-model parts, chosen by kind, as a no-argument
 * function. Kinds 0, 6 and 7 give the default creation extras. Kind 1 gives the view model store.
 * Kinds 2, 4, 5 and any unlisted kind give the default factory. Kind 3 gives the fragment itself.
 * Every kind except 3 needs an attached activity, since requireActivity throws
 * IllegalStateException otherwise.
 */
package app.callbacks

import androidx.fragment.app.Fragment

class FragmentViewModelSupplier(
    private val fragment: Fragment,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> fragment.requireActivity().defaultViewModelCreationExtras
            1 -> fragment.requireActivity().viewModelStore
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment
            4 -> fragment.requireActivity().defaultViewModelProviderFactory
            5 -> fragment.requireActivity().defaultViewModelProviderFactory
            6 -> fragment.requireActivity().defaultViewModelCreationExtras
            7 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
}
