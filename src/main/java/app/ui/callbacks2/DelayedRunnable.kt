package app.ui.callbacks2

import app.components.AppUtils
import app.di.AccessibilityChecker

/**
 * The second step of the search screen's NEW_SEARCH status (UIDisplayManager.showStatus), run on
 * the main thread shortly after the results were hidden: the error and no-data views go, and the
 * search field shows again, with the last-searched trains when the search history setting is on.
 * kind is the step (0, the only one).
 */
class DelayedRunnable(val views: StatusViews, val kind: Int, val handler: AesCmac) : Runnable {
    override fun run() {
        for (v in views.errorViewList) AppUtils.hideView(v)
        for (v in views.noDataViewList) AppUtils.hideView(v)
        for (v in views.searchViewList) AppUtils.showViews(v)
        // the last searched trains only with the search history setting on (handler's checker)
        for (v in views.cardViewList) if ((handler.subkey2 as AccessibilityChecker).isEnabled()) AppUtils.showViews(v) else AppUtils.hideView(v)
    }
}
