package app.map2

import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import app.map4.ActivityType

/**
 * Each constructor serves one role. Methods cast the fields to that constructor's types, so
 * calling the other role's method throws ClassCastException. The tab role (a TabLayout over a
 * ViewPager2, setupTabs) waits in UiMapOpenerCloserPending.kt: nothing builds it.
 */
class UiMapOpenerCloser{
    val owner: Any
    val view: View
    val host: Any

    var container: Any? = null
    var isD3Tab: Boolean = false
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
}
