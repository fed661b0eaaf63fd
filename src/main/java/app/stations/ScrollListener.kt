package app.stations

import androidx.recyclerview.widget.RecyclerView
import cz.melterel.etd.model.logger.Logger

/**
 * kind 0 targets a ScrollController and reacts only to scroll state; kind 1 targets an
 * XmlListController and reacts only to scrolling.
 */
class ScrollListener (val kind: Int, val target: Any) : RecyclerView.OnScrollListener() {
    // onScrolled of kind 1 (the list controller's end-of-list check: app.home.XmlListController and
    // XMLFragment.updateBottomMargins) waits in ScrollListenerPending.kt; kind 0 does nothing there.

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
