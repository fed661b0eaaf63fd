/*
 * Zero-argument function object whose invoke looks up the hosting activity's view-model store,
 * default factory or default creation extras, or returns the fragment itself, depending on the
 * index fixed at construction.
 */
package app.callbacks

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

// The index selects which of the hosting activity's view-model providers is returned
class FragmentViewModelLambda1(private val fragment: Fragment, private val index: Int) : Lambda<Any?>(0), Function0<Any?>
{
	/**
	 * requireActivity throws when the fragment is not attached, so most branches need an attached
	 * fragment.
	 */
	override fun invoke(): Any? = when (index)
	{
		0 -> fragment.requireActivity().viewModelStore
		1 -> fragment.requireActivity().defaultViewModelProviderFactory
		2 -> fragment.requireActivity().viewModelStore
		3 -> fragment.requireActivity().defaultViewModelCreationExtras
		4 -> fragment.requireActivity().defaultViewModelCreationExtras
		5 -> fragment.requireActivity().defaultViewModelCreationExtras
		6 -> fragment.requireActivity().viewModelStore
		// Only index 7 skips the activity, and any index outside 0 to 7 gives creation extras.
		7 -> fragment
		else -> fragment.requireActivity().defaultViewModelCreationExtras
	}
}
