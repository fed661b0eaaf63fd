package app.stations

/**
 * Posted by ScrollController 15 s after the driver stopped scrolling the list: brings the ride's
 * current row back into view.
 */
class ScrollToStartRunnable(val controller: ScrollController) : Runnable {
    override fun run() {
        controller.scrollToCurrentRow()
    }
}
