package app.stations

import androidx.recyclerview.widget.RecyclerView
import app.home.XmlListController
import cz.melterel.etd.model.logger.Logger

/**
 * kind 0 targets a ScrollController and reacts only to scroll state; kind 1 targets an
 * XmlListController and reacts only to scrolling.
 */
class ScrollListener (val kind: Int, val target: Any) : RecyclerView.OnScrollListener() {
    override fun onScrolled (recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) { 0 -> {} 1 -> {
            val listController = target as XmlListController
            val lastVisibleItem = listController.layoutManager.itemCount
            val layoutManagerTest = listController.layoutManager.findLastVisibleItemPosition()
            val frag = listController.fragment
            // hasTunnel is true only while the last visible row is the list's last; bottom margins
            // are refreshed on every scroll either way.
            if (layoutManagerTest == lastVisibleItem - 1) { if (frag != null) {
                frag.hasTunnel = true
                frag.updateBottomMargins()}}
            else {if (frag != null) { frag.hasTunnel = false
                frag.updateBottomMargins()}
            } }}
    }

    override fun onScrollStateChanged (recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            0 -> {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val currentTime = System.currentTimeMillis() // Aktuální čas v milisekundách
                    val controller = target as ScrollController

                    // Kontrola, zda uplynulo aspoň 5 sekund od posledního scrollu
                    if (currentTime - controller.lastScrollTime >= 5000) {
                        Logger.i("ScrollController", "scroll stop")

                        // Aktualizace času posledního scrollu
                        controller.lastScrollTime = System.currentTimeMillis()

                        // Naplánování scrollu na začátek po 15 sekundách
                        controller.scheduleScrollToStart(15000)
                    }
                }
            }
        }

    }

}
