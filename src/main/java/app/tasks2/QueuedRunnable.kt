/*
 * Runs one of three steps chosen by kind. It either executes a Callable into a result future,
 * queues a runnable and then calls the bundle's a(), or passes a runnable together with an
 * OpenTelemetry context to Context.b.
 */
package app.tasks2

import androidx.lifecycle.h_2

import io.opentelemetry.context.Context

import java.util.concurrent.Callable

import app.main2.ObjectWrapper

class QueuedRunnable(
    val receiver: Any,
    val kind: Int,
    val payload: Any
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val wrapper = payload as ObjectWrapper
                val task = receiver as Callable<*>
                // Exceptions thrown by call are stored in the future as failures. Errors are not
                // caught and leave run.
                try {
                    val result = task.call()
                    (wrapper.value as ResultFuture).setResult(result)
                } catch (ex: Exception) {
                    (wrapper.value as ResultFuture).setFailure(ex)
                }
            }
            1 -> {
                val bundle = receiver as h_2
                val action = payload as Runnable
                // offer returns false when the queue refuses the element, for example a bounded
                // queue that is full; the action is then not queued.
                if (!bundle.d.offer(action)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                bundle.a()
            }
            else -> {
                val scope = receiver as Context

                Context.b(scope, payload as Runnable)
            }
        }
    }
}
