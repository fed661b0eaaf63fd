package app.map2

import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.map4.ActivityType
import app.tabs.TabConfigurator
import com.google.android.material.tabs.TabLayout
import cz.melterel.etd.evmerio.R
import kotlin.math.min

/**
 * Each constructor serves one role. Methods cast the fields to that constructor's types, so
 * calling the other role's method throws ClassCastException.
 */
class UiMapOpenerCloser{
    val owner: Any
    val view: View
    val host: Any

    var container: Any? = null
    var isD3Tab: Boolean = false
    constructor( owner: TabLayout, view: ViewPager2, host: TabConfigurator){
        this.owner = owner
        this.view = view
        this.host = host


    }
    constructor(
        owner: ActivityType,
        view: Guideline,
        host: FragmentManager,
        container: FragmentContainerView,
        isD3Tab: Boolean,
    ) {
        this.owner = owner
        this.view = view
        this.host = host
        this.container = container
        this.isD3Tab = isD3Tab


        // The map fragment is only added for the D3 tab. Otherwise nothing is attached.
        if (isD3Tab) {
            Log.d("UIMapOpenerCloser", "Init UIMapOpenerCloser called with D3 initializing map fragment")
            addMapFragment()
        } else
            Log.d("UIMapOpenerCloser", "Init but not on the 3 fragment will not be initializied")
    }

    fun addMapFragment(){
        val fragmentManager = host as FragmentManager
        // The tag lookup stops a second MapFragment being added, for example when the
        // FragmentManager has already restored one.
        if((fragmentManager.findFragmentByTag("map_fragment_tag") as MapFragment?) == null){
            val mapFragment = MapFragment()
            fragmentManager.beginTransaction()
                .replace((container as FragmentContainerView).getId(), mapFragment, "map_fragment_tag")
                .commit()
        }
    }

    fun setupTabs(){
        val tabLayout = owner as TabLayout
        tabLayout.removeAllTabs()
        // The tab constructor leaves container null, so only tab removal runs unless container is
        // assigned afterwards.
        val adapter = container as RecyclerView.Adapter<*>?
        if(adapter != null){
            val count = adapter.itemCount
            for (i in 0 until count) {
                val tab = tabLayout.newTab()
                val ows = (host as TabConfigurator).fragment
                // Only positions 0 to 3 get a title. Later tabs get null text.
                tab.setText(
                    when (i) {
                        0 -> ows.getString(R.string.train_number)
                        1 -> ows.getString(R.string.user)
                        2 -> "Seznameni ZOB Od - Do"
                        3 -> "P\u0159ehled ZBHV"
                        else -> null
                    }
                )
                // Tabs are added unselected, and selection is settled once below.
                tabLayout.addTab(tab, false)
            }
            if (count > 0) {
                val item: Int = tabLayout.getTabCount() - 1
                // Clamps to the last tab, for example pager item 5 with 3 tabs gives tab 2.
                val currItem: Int = min(item,
                    (view as ViewPager2).getCurrentItem())
                // Skips reselecting an already selected tab, so no redundant selection callback
                // fires.
                if (currItem != tabLayout.getSelectedTabPosition()) {
                    tabLayout.selectTab(tabLayout.getTabAt(currItem), true)
                }

            }
        }

    }



}
