/*
 * Routes a button click to one of three handlers by the action code given at construction, and
 * casts the owner fragment to the type that handler expects. Code 0 replaces the main content area
 * with the bug report screen and resets the admin search controllers. Code 1 flips night mode
 * through the settings listener. Any other code clears the search tab's input. Each code has to be
 * paired with the matching fragment, because a mismatched owner throws ClassCastException at click
 * time, not at construction.
 */
package app.ui.callbacks2

import android.view.View
import android.view.View.OnClickListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.email.BugReportFragment
import app.settings3.SettingsFragment
import app.search.SearchTabFragment
import app.search.etSearch
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.main.fragments.adminfragment.viewmodels.AdminViewModel
import cz.melterel.etd.model.logger.Logger

/**
 * The action is fixed per instance, so each button gets its own listener. The listener holds a
 * strong reference to the owner fragment for as long as the view keeps it.
 */
class AdminClickListener(private val owner: Fragment, private val action: Int) : OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val owner = owner as SearchFragment

                owner.apply {
                    // The bug report path runs only when the fragment sits in MainActivity and
                    // settingsListener is non-null; otherwise the click does nothing. The listener
                    // itself is then cast to MainActivity, so it has to be that activity.
                    if (activity is MainActivity) {
                        settingsListener?.apply {
                            val mainActivity = this as MainActivity

                            mainActivity.supportFragmentManager.commit {
                                Logger.userInput("User clicked on openBugReportFragment fragment")
                                replace(R.id.frag_content, BugReportFragment(), "BUG")
                            }
                            mainActivity.mainViewModel.title = "Hlášení chyb"
                            mainActivity.supportActionBar?.title =
                                mainActivity.mainViewModel.title

                            // The user and role controllers are both reset and get a fresh search
                            // date, while the group controller is only reset.
                            val userController =
                                (mainActivity.adminViewModel.value as AdminViewModel).userController

                            userController.reset()
                            mainActivity.adminViewModel.value.roleController.reset()
                            mainActivity.adminViewModel.value.groupController.reset()
                            userController.updateSearchDate()
                            mainActivity.adminViewModel.value.roleController.updateSearchDate()

                            // postValue hands the hidden state to observers on a later main-thread
                            // pass, not during this call.
                            mainActivity.sharedViewModel.notifyToolbarVisibility.postValue(false)

                            // Checking the drawer item is best effort. If the menu lacks that id,
                            // the failure is caught and logged, and the fragment transaction
                            // committed above stays in place.
                            try {
                                mainActivity.binding.mNavigationView.menu.findItem(R.id.nav_view)
                                    .isChecked = true
                            } catch (n: java.lang.Exception) {
                                Logger.e("MainActivity", "openBugReportFragment: exception: ${n.message}")

                            }
                        }
                    }
                }
            }

            1 -> {
                Logger.userInput("User clicked on switch day/night")
                // This bare cast fails fast on a wrong owner and smart-casts owner for the block
                // below.
                owner as SettingsFragment

                owner.apply {

                    listener?.apply {
                        this as MainActivity
                        // The listener is cast to MainActivity only so that its nightMode is
                        // reachable.
                        nightMode.toggleNightMode()
                    }
                }
            }

            else -> {
                // Any other action clears the search: the input state is reset, the text emptied
                // and the keyboard reopened on the same field.
                val owner = owner as SearchTabFragment

                owner.viewModel.groupController.reset()
                owner.binding.etSearch.text.clear()
                owner.showKeyboard(owner.binding.etSearch)
            }
        }
    }
}
