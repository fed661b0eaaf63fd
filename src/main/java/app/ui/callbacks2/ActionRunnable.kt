package app.ui.callbacks2

import android.view.View
import androidx.fragment.app.P0_2
import androidx.fragment.app.s_2
import app.components.AppUtils
import app.di.AccessibilityChecker

/**
 * The id picks the action and sets how target and argument are cast. A mismatched pair fails with
 * ClassCastException.
 */
class ActionRunnable(val target: Any?, val id: Int, val argument: Any?) : Runnable {

    override fun run() {
        when (id) {
            0 -> {
                val dependencies = target as SearchDependencies
                val owner = argument as AesCmac
                val iterator = dependencies.visibleViews.iterator()

                while (iterator.hasNext()) {
                    AppUtils.showViews(iterator.next() as View?)
                }

                for (view in dependencies.toggleableViews as ArrayList<View?>) {
                    // Each toggleable view follows the checker stored in the owner's subkey2,
                    // which is read again for every view.
                    if ((owner.subkey2 as AccessibilityChecker).isEnabled()) {
                        AppUtils.showViews(view)
                    } else {
                        AppUtils.hideViews(view)
                    }
                }
            }
            1 -> {
                val controller = target as s_2
                val operation = argument as P0_2
                controller.b.remove(operation)
                controller.c.remove(operation)
            }
            else -> {
                // Every id other than 0 and 1 lands here.
                val activity = target as d.o_2
                val dispatcher = argument as d.G_2
                d.o_2.`_access$addObserverForBackInvoker`(activity, dispatcher)
            }
        }
    }
}
