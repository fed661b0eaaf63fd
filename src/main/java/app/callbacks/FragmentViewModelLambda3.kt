/*
 * Zero-argument function object that, on each invoke, returns the fragment or one of the hosting
 * activity's provider factory, creation extras or view-model store, chosen by the index fixed at
 * construction.
 */
package app.callbacks

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

// The index selects which of the hosting activity's view-model providers is returned
class FragmentViewModelLambda3(private val fragment: Fragment, private val index: Int) : Lambda<Any?>(0), Function0<Any?>
{
	/**
	 * Indices 7 and up, or negative, give the activity's view-model store.
	 */
	override fun invoke(): Any? = when (index)
	{
		0 -> fragment.requireActivity().defaultViewModelProviderFactory
		1 -> fragment.requireActivity().defaultViewModelProviderFactory
		// Indices 2 and 3 return the fragment without touching the activity.
		2 -> fragment
		3 -> fragment
		4 -> fragment.requireActivity().defaultViewModelProviderFactory
		5 -> fragment.requireActivity().defaultViewModelCreationExtras
		6 -> fragment.requireActivity().defaultViewModelCreationExtras
		else -> fragment.requireActivity().viewModelStore
	}
}
