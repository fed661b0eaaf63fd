package app.search

import app.databinding.SettingsListBinding

/**
 * A member of BaseSearchFragment moved here unchanged and left out of the build until its
 * caller comes in: the bindViews branch of SearchTabAFragment's binding (SettingsListBinding has
 * no thirdGroup, fourthGroup or primaryButton). Only the parked listeners of the other tabs call it.
 */
internal abstract class BaseSearchFragmentPending<B> : BaseSearchFragment<B>() {
    fun bindTabAViews(binding: Any) {
        if (binding is SettingsListBinding){
            val groups = arrayOf(binding.firstGroup, binding.thirdGroup, binding.secondGroup, binding.fourthGroup)
            recyclerView = binding.recyclerView
            resultCard = binding.cardView
            val buttonFirst = binding.primaryButton
            groupList = listOf(*groups)
        }
    }
}
