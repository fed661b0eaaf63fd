/*
 * Zero-argument function object that maps the index fixed at construction to the fragment itself
 * or to the hosting activity's creation extras, provider factory or view-model store, read at each
 * invoke call.
 */
package app.callbacks

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

// The index selects which of the hosting activity's view-model providers is returned
class FragmentViewModelLambda2(private val fragment: Fragment, private val index: Int) : Lambda<Any?>(0), Function0<Any?>
{
	/**
	 * Indices outside 0 to 8, such as 9 or -1, fall through to the default provider factory.
	 */
	override fun invoke(): Any? = when (index)
	{
		0 -> fragment.requireActivity().defaultViewModelCreationExtras
		// Only this branch avoids requireActivity, so it alone works while the fragment is
		// detached.
		1 -> fragment
		2 -> fragment.requireActivity().defaultViewModelCreationExtras
		3 -> fragment.requireActivity().defaultViewModelProviderFactory
		4 -> fragment.requireActivity().defaultViewModelProviderFactory
		5 -> fragment.requireActivity().defaultViewModelProviderFactory
		6 -> fragment.requireActivity().defaultViewModelCreationExtras
		7 -> fragment.requireActivity().viewModelStore
		8 -> fragment.requireActivity().viewModelStore
		else -> fragment.requireActivity().defaultViewModelProviderFactory
	}
}
