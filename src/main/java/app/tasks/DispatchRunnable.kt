/*
 * Runs one job chosen by kind against value, casting value to the type that job needs, so a
 * mismatched value fails the cast. Kind 0 calls a cancel listener under its holder's lock. Kind 1
 * drains a TaskScheduler's tasks in a loop. Kind 2 fails a ServiceBinding still in state 1, kind 3
 * disconnects a signed-out client, and kind 4 animates the action bar back to its top. Any other
 * kind nudges a RecyclerView's layout.
 */
package app.tasks

import androidx.appcompat.widget.ActionBarOverlayLayout
import androidx.recyclerview.widget.RecyclerView
import app.etd.ServiceBinding
import app.ui.common2.SharedUtils
import connections.ApiConnection
import proxies.ViewHolderProxy
import scheduler.TaskScheduler
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

/** Runs one of several tasks, selected by [kind], on [value]. */
class DispatchRunnable(val kind: Int, val value: Any): Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                synchronized((value as CancelListenerHolder).lock) {
                    val listener = (value as CancelListenerHolder).listener
                    listener?.onCanceled()
                }
            }
            1 -> {
                val scheduler = value as TaskScheduler
                while (true) {
                    // Each task is taken while holding the scheduler's monitor; a null result ends
                    // both the loop and this run.
                    val task = synchronized(scheduler) { scheduler.awaitTaskToRun() } ?: return
                    val group = task.group!!
                    val isLoggable = TaskScheduler.logger.isLoggable(Level.FINE)
                    val startTime: Long
                    // Timing is measured only when FINE logging is on; otherwise startTime stays
                    // -1 and is never read.
                    if (isLoggable) {
                        startTime = System.nanoTime()
                        SharedUtils.logTask(task, group, "starting")
                    } else {
                        startTime = -1L
                    }
                    try {
                        TaskScheduler.runTask(scheduler, task)
                    } catch (e: Throwable) {
                        // Hand the loop to another thread before the failure propagates
                        try {
                            (scheduler.backend.executor as ThreadPoolExecutor).execute(this)
                            throw e
                        } finally {
                            if (isLoggable) {
                                SharedUtils.logTask(task, group, "failed a run in " + SharedUtils.formatDuration(System.nanoTime() - startTime))
                            }
                        }
                    }
                    if (isLoggable) {
                        SharedUtils.logTask(task, group, "finished run in " + SharedUtils.formatDuration(System.nanoTime() - startTime))
                    }
                }
            }
            2 -> {
                (value as ServiceBinding).let {
                    synchronized(it) {
                        if (it.state == 1) {
                            it.fail(1, "Timed out while binding")
                        }
                    }
                }
            }
            3 -> {
                value as ViewHolderProxy
                with (value.connection as ApiConnection) {
                    client.disconnect("${client::class.java.name} disconnecting because it was signed out.")
                }
            }
            4 -> {
                value as ActionBarOverlayLayout
                // Running hide-offset animations are halted first so they do not compete with the
                // new animation to translationY 0.
                value.haltActionBarHideOffsetAnimations()
                value.mCurrentActionBarTopAnimator = value.mActionBarTop.animate().translationY(0f).setListener(value.mTopAnimatorListener)
            }
            else -> {
                value as RecyclerView
                // Nothing happens before the first layout completes or while a layout is already
                // requested. A detached view requests a layout, a suppressed one marks the layout
                // as deferred, and otherwise pending updates are consumed.
                if (!value.mFirstLayoutComplete || value.isLayoutRequested) return
                when {
                    !value.mIsAttached -> value.requestLayout()
                    value.mLayoutSuppressed -> value.mLayoutWasDefered = true
                    else -> value.consumePendingUpdateOperations()
                }
            }
        }
    }
}
