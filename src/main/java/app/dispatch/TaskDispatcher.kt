package app.dispatch

import app.home.XmlListController

/**
 * A task posted on the main thread. Kind 5 (posted by ResultDispatcher kind 10, a second after the
 * timetable list took a new order) brings the row the ride is at back into view in the list
 * [target], an XmlListController. No other kind is posted.
 */
class TaskDispatcher(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        (target as XmlListController).scrollHelper.scrollToCurrentRow()
    }
}
