package app.main3

import actionbar.ActivityDelegate
import android.content.Context
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.model.network.DownloadStatus
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.ui.callbacks2.SearchFragment
import toolbar.ToolbarDelegate
import kotlin.math.max
import kotlin.math.min

/**
 * Keeps the toolbar arrow glyph, the action bar title and the soft keyboard in step with the
 * drawer's open and close events.
 */
class DrawerToggleHelper(
    private val activity: MainActivity,
    private val drawerLayout: DrawerLayout,
    toolbarArg: Toolbar?,
) :
    DrawerLayout.DrawerListener {
    private var opened: Boolean = false
    /**
     * A given toolbar gets its own delegate, and its navigation button goes to the back
     * dispatcher. Otherwise the activity's own delegate is used if it provides one, or else an
     * ActivityDelegate is created.
     */
    private val delegate: ActionBarDrawerToggle.Delegate =
        toolbarArg?.let {
            val toolbar1: Toolbar = it
            ToolbarDelegate(it).also {
                toolbar1.setNavigationOnClickListener {
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }
        }
            ?: run {
                if (activity is ActionBarDrawerToggle.DelegateProvider) {
                    return@run activity.drawerToggleDelegate!!
                }
                return@run ActivityDelegate(11, activity)
            }
    private val openDrawerRes: Int = R.string.navigation_drawer_open
    private val closeDrawerRes: Int = R.string.navigation_drawer_close
    private val arrowDrawable: DrawerArrowDrawable =
        DrawerArrowDrawable(delegate.actionBarThemedContext)


    init {
        delegate.themeUpIndicator
    }

    override fun onDrawerStateChanged(newState: Int): Unit = Unit

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        // Clamps the offset to 0..1, so 1.2 becomes 1 and -0.1 becomes 0.
        val glyphOffset: Float = min(1f, max(0f, slideOffset))
        setArrowProgress(glyphOffset)

    }

    /**
     * Hides any open keyboard so it does not cover the drawer.
     */
    override fun onDrawerOpened(drawerView: View) {
        val title = "ETD"
        activity.supportActionBar?.title = title
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(activity.binding.contentView.windowToken, 0)
    }

    override fun onDrawerClosed(view: View) {
        with(activity) {
            supportActionBar?.title = activity.mainViewModel.settingsTitle
            // Forces the keyboard back only when the visible "MAIN" fragment is a SearchFragment
            // whose status is NEW_SEARCH.
            supportFragmentManager.findFragmentByTag("MAIN")?.let { f ->
                if (f.isVisible && f is SearchFragment) {
                    when (f.searchViewModel.mainViewModel.downloadStatus.value) {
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

    fun setArrowProgress(progress: Float) {
        val arrowDrawable = arrowDrawable
        // Mirroring flips only at the exact ends, so values in between keep the direction of
        // whichever end was reached last.
        if (progress == 1f) {
            arrowDrawable.setVerticalMirror(true)
        } else if (progress == 0f) {
            arrowDrawable.setVerticalMirror(false)
        }
        arrowDrawable.progress = progress

    }
}
