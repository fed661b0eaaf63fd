package app.ui.callbacks2

import app.components.AppUtils

/**
 * The second step of the search screen's NEW_SEARCH status (UIDisplayManager.showStatus), run on
 * the main thread shortly after the results were hidden: the error and no-data views go, and the
 * search field with the last-searched trains shows again. kind is the step (0, the only one).
 */
class DelayedRunnable(val views: StatusViews, val kind: Int, val handler: AesCmac) : Runnable {
    override fun run() {
        for (v in views.errorViewList) AppUtils.hideView(v)
        for (v in views.noDataViewList) AppUtils.hideView(v)
        for (v in views.searchViewList) AppUtils.showViews(v)
        for (v in views.cardViewList) AppUtils.showViews(v)
    }
}
