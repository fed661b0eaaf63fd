/*
 * Runs a command and handles its end according to kind. Kind 0 records a failure in a result
 * future and rethrows it. Every other kind always calls the holder's a() afterwards.
 */
package app.tasks2

import androidx.appcompat.app.r_2

import app.main2.ObjectWrapper

class ReleasingRunnable(
    val command: Runnable,
    val holder: Any,
    val kind: Int
) : Runnable {
    /**
     * Shortcut for kind 1, taking its arguments in the opposite order.
     */
    constructor(
        delegate: r_2,
        task: Runnable
    ) : this(task, delegate, 1)

    override fun run() {
        when (kind) {
            0 -> {
                val task = command
                try {
                    task.run()
                } catch (ex: Exception) {
                    ((holder as ObjectWrapper).value as ResultFuture).setFailure(ex)
                    // Rethrown after recording, so both the future and the executing thread see
                    // the failure.
                    throw ex
                }
            }
            1 -> {
                val releasable = holder as r_2
                val task = command
                try {
                    task.run()
                } finally {
                    releasable.a()
                }
            }
            else -> {
                val releasable = holder as r_2
                val task = command
                try {
                    task.run()
                } finally {
                    releasable.a()
                }
            }
        }
    }
}
