/*
 * Performs one of two deferred steps chosen by kind. Kind 0 wraps a runnable in a DispatchTask and
 * submits it to an element's executor. Any other kind ends a view's transition in its parent and
 * then notifies a checker object.
 */
package app.tasks2

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.e_2

import app.main2.ObjectWrapper

class ViewTransitionRunnable(
    val context: Any,
    val view: Any,
    val data: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val element = context as ContextElement
                val wrapper = data as ObjectWrapper
                val work = view as Runnable

                element.executor.execute(
                    DispatchTask(work, wrapper, 0)
                )
            }
            else -> {
                val manager = context as ViewGroup
                val moved = view as View
                val checker = data as e_2

                // The transition is ended before the notification, so it is already finished when
                // the notification call runs.
                manager.endViewTransition(moved)
                checker.c.a.c(checker)
            }
        }
    }
}
