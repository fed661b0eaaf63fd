package app.ui.callbacks2

import android.view.View
import app.components.AppUtils
import app.di.AccessibilityChecker
import app.ui.callbacks2.StatusViews

/**
 * The id picks the action and sets how target and argument are cast. A mismatched pair fails with
 * ClassCastException. Id 0: the second step of the search screen's NEW_SEARCH status
 * (UIDisplayManager.showStatus). The library code R8 merged in (ids 1 and others) waits in
 * ActionRunnablePending.
 */
class ActionRunnable(val target: Any?, val id: Int, val argument: Any?) : Runnable {

    override fun run() {
        when (id) {
            0 -> {
                val dependencies = target as StatusViews
                val owner = argument as AesCmac
                val iterator = dependencies.searchViewList.iterator()

                while (iterator.hasNext()) {
                    AppUtils.showViews(iterator.next() as View)
                }

                for (view in dependencies.cardViewList as ArrayList<View>) {
                    // Each toggleable view follows the checker stored in the owner's subkey2,
                    // which is read again for every view.
                    if ((owner.subkey2 as AccessibilityChecker).isEnabled()) {
                        AppUtils.showViews(view)
                    } else {
                        AppUtils.hideView(view)
                    }
                }
            }
        }
    }
}
