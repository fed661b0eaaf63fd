/*
 * Rebuilds a TabLayout's tabs from the item count of a pager adapter, one titled tab per page,
 * then selects the tab of the ViewPager2's current page. The constructor keeps the layout, pager
 * and host typed as Any, and setupTabs casts them back. container must hold the adapter before
 * setupTabs runs.
 */
package app.map2

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.tabs.TabConfigurator
import com.google.android.material.tabs.TabLayout
import cz.melterel.etd.evmerio.R
import kotlin.math.min

/**
 * The tab role of UiMapOpenerCloser (the ZOB/ZBHV admin tabs over a ViewPager2), moved out of it
 * unchanged: no code builds it, and its host type `app.tabs.TabConfigurator` exists nowhere. Out of
 * the build.
 */
internal class UiMapOpenerCloserPending {
    val owner: Any
    val view: Any
    val host: Any
    var container: Any? = null
    constructor( owner: TabLayout, view: ViewPager2, host: TabConfigurator){
        this.owner = owner
        this.view = view
        this.host = host


    }

    fun setupTabs(){
        val tabLayout = owner as TabLayout
        tabLayout.removeAllTabs()
        // With no adapter in container, the layout is left with no tabs after the clear above.
        val adapter = container as RecyclerView.Adapter<*>?
        if(adapter != null){
            val count = adapter.itemCount
            for (i in 0 until count) {
                val tab = tabLayout.newTab()
                val ows = (host as TabConfigurator).fragment
                tab.setText(
                    when (i) {
                        0 -> ows.getString(R.string.train_number)
                        1 -> ows.getString(R.string.user)
                        2 -> "Seznameni ZOB Od - Do"
                        3 -> "P\u0159ehled ZBHV"
                        else -> null
                    }
                )
                // Each tab is added unselected; one selection is made after the loop.
                tabLayout.addTab(tab, false)
            }
            if (count > 0) {
                val item: Int = tabLayout.getTabCount() - 1
                // The pager's page is clamped to the last tab: with 4 tabs and the pager on page
                // 6, min(3, 6) selects tab 3.
                val currItem: Int = min(item,
                    (view as ViewPager2).getCurrentItem())
                if (currItem != tabLayout.getSelectedTabPosition()) {
                    tabLayout.selectTab(tabLayout.getTabAt(currItem), true)
                }

            }
        }

    }
}
