/*
 * Drawer toggle that adds title and keyboard handling to the standard drawer events. Opening sets
 * the fixed title "ETD" and hides the soft keyboard. Closing puts back the title held by
 * mainViewModel and may force the keyboard open again, but only for a visible search screen that
 * is starting a new search. Both handlers call super first, so the toggle's own open and close
 * handling runs before these steps.
 */
package app.main3

import android.content.Context
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.model.network.DownloadStatus
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.ui.callbacks2.SearchFragment

/**
 * The drawer toggle of the toolbar, which also keeps the action bar title and the soft keyboard in
 * step with the drawer's open and close events.
 */
class DrawerToggleHelper(
    private val activity: MainActivity,
    private val drawerLayout: DrawerLayout,
    toolbarArg: Toolbar?,
) : ActionBarDrawerToggle(
    activity, drawerLayout, toolbarArg, R.string.navigation_drawer_open, R.string.navigation_drawer_close
) {
    override fun onDrawerOpened(drawerView: View) {
        super.onDrawerOpened(drawerView)
        val title = "ETD"
        // The keyboard is hidden through the window token of the activity binding's root view, so
        // it closes whichever view inside that window has focus.
        activity.supportActionBar?.title = title
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(activity.binding.root.windowToken, 0)
    }

    override fun onDrawerClosed(view: View) {
        super.onDrawerClosed(view)
        with(activity) {
            // The title comes from mainViewModel each time, so it matches whatever screen was
            // shown before the drawer opened.
            supportActionBar?.title = activity.mainViewModel.title
            // Only a fragment tagged MAIN that is visible and is a SearchFragment is checked; no
            // fragment, a hidden one or one of another type leaves the keyboard unchanged.
            supportFragmentManager.findFragmentByTag("MAIN")?.let { f ->
                if (f.isVisible && f is SearchFragment) {
                    // Only the NEW_SEARCH status forces the keyboard open; null or any other
                    // status does nothing.
                    when (f.searchViewModel.uiState.stationsLive.value) {
                        DownloadStatus.NEW_SEARCH -> {
                            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                                .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                        }

                        else -> {}
                    }
                }
            }

        }

    }
}
