package app.ui.callbacks2

import androidx.fragment.app.P0_2
import androidx.fragment.app.s_2

/**
 * What R8 merged into ActionRunnable from library code: a fragment SpecialEffectsController's
 * removal of a finished operation, and ComponentActivity's hook of its back-invoker observer (over
 * their private members). No app code runs them. Out of the build.
 */
internal class ActionRunnablePending(val target: Any?, val id: Int, val argument: Any?) : Runnable {

    override fun run() {
        when (id) {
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
