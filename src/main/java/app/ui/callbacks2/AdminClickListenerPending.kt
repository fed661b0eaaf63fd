package app.ui.callbacks2

import android.view.View
import android.view.View.OnClickListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.email.BugReportFragment
import app.search.SearchTabFragment
import app.settings3.SettingsFragment
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.main.fragments.adminfragment.viewmodels.AdminViewModel
import cz.melterel.etd.model.logger.Logger

/**
 * The else action of AdminClickListener (the admin search tab's clear button, SearchTabFragment),
 * moved out of it until that tab is in the build; it then goes back into the when. Out of the build.
 */
internal fun adminClickListenerPending(owner: Fragment, action: Int) {
        when (action) {
            else -> {
                // Any other action clears the search: the input state is reset, the text emptied
                // and the keyboard reopened on the same field. binding must be non-null here or !!
                // throws.
                val owner = owner as SearchTabFragment

                owner.viewModel.input.reset()
                owner.binding!!.etSearch.text.clear()
                owner.showKeyboard(owner.binding!!.etSearch)
            }
        }
}
