/*
 * Single-argument callback with three untyped slots whose meaning depends on kind. Kind 0 fills a
 * LazyListScope with picker rows, kind 1 handles a yes/no result for a TrainEvent, and any other
 * kind rearranges views of a PDFActivity for fullscreen or normal mode. The three-argument
 * constructor always sets kind 1; the four-argument one takes the kind from the caller.
 */
package app.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.widget.ConstraintLayout
import app.evmerio.TrainEvent
import app.navigation.NavigationCallback
import app.ui.common.ResultUtils
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.pdfactivity.PDFActivity

class ListContentLambda : (Any?) -> Unit {

    val action: Any?
    val subject: Any?
    val extra: Any?
    val kind: Int

    constructor(navigate: NavigationCallback, event: TrainEvent, state: MutableState<Any?>) {
        kind = 1
        action = navigate
        subject = event
        extra = state
    }

    /**
     * The slot order differs from the other constructor: the first argument goes to subject and
     * the second to action. For kind 0, pass the items, then the selection callback, then the
     * dismiss callback.
     */
    constructor(target: Any?, chain: Any?, handler: Any?, kind: Int) {
        this.kind = kind
        subject = target
        action = chain
        extra = handler
    }

    override fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                val lazyListScope = scope as LazyListScope
                val items = subject as List<String>
                val onItemSelected = action as (Any?) -> Unit
                val onDismiss = extra as () -> Unit
                val count = items.size
                lazyListScope.items(
                    count,
                    null,
                    F0.g0_2(1, items),
                    d0.c_2(-632812321, true, ItemRowLambda(items, onItemSelected, onDismiss))
                )
                // With an empty list, count is 0, so this single extra item is the only row shown.
                if (items.isEmpty()) {
                    lazyListScope.item(content = PickerSingletons.emptyListItem)
                }
            }
            1 -> {
                val confirmed = scope as Boolean
                val navigate = action as (Any?) -> Unit
                val event = subject as TrainEvent
                (extra as MutableState<Any?>).value = null
                if (confirmed) {
                    navigate(event)
                }
            }
            else -> {
                val fullscreen = scope as Boolean?
                val activity = subject as PDFActivity
                // A null flag, or an activity that ResultUtils reports as unavailable, makes this
                // branch do nothing.
                if (fullscreen != null && !ResultUtils.isUnavailable(activity)) {
                    val constraintSet = o1.n_2()
                    val view = action as ConstraintLayout
                    constraintSet.c(view)
                    val viewId = extra as Int
                    constraintSet.b(viewId)
                    // In fullscreen mode, the dividers, document view and controls panel are
                    // raised above their siblings before the constraint call; a null divider is
                    // skipped.
                    if (fullscreen) {
                        activity.binding.topDivider?.bringToFront()
                        activity.binding.documentView.bringToFront()
                        activity.binding.bottomDivider?.bringToFront()
                        activity.binding.controlsBar.panel.bringToFront()
                        constraintSet.d(viewId, 6, 0, 6, 0)
                    } else {
                        constraintSet.d(viewId, 6, R.id.guideline_spo, 7, 0)
                    }
                    constraintSet.a(view)
                    // After constraintSet.a(view), the layout's own constraint set is set to null,
                    // and requestLayout schedules a new measure and layout pass.
                    view.setConstraintSet(null)
                    view.requestLayout()
                }
            }
        }
    }
}
