package app.stations

import androidx.recyclerview.widget.RecyclerView
import app.home.XmlListController

/**
 * Kind 1 of ScrollListener's onScrolled, moved here unchanged: app.home.XmlListController exists
 * nowhere and XMLFragment.updateBottomMargins waits in XMLFragmentPending.kt. Out of the build.
 */
internal fun scrollListenerPending(kind: Int, target: Any, recyclerView: RecyclerView, dx: Int, dy: Int) {
    // override fun onScrolled (recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) { 0 -> {} 1 -> {
            val listController = target as XmlListController
            val lastVisibleItem = listController.layoutManager.B()
            val layoutManagerTest = listController.layoutManager.P0()
            val frag = listController.fragment
            // hasTunnel is true only while P0() equals B() - 1; bottom margins are refreshed on
            // every scroll either way.
            if (layoutManagerTest == lastVisibleItem - 1) { if (frag != null) {
                frag.hasTunnel = true
                frag.updateBottomMargins()}}
            else {if (frag != null) { frag.hasTunnel = false
                frag.updateBottomMargins()}
            } }}
}
