/*
 * Holds a resumed continuation's result, with an optional cancel handler, cancellation callback,
 * idempotentResume value and cancel cause, each defaulting to null.
 */
package coroutines

import kotlin.coroutines.CoroutineContext

internal data class CompletedContinuation(
    @JvmField val result : Any?,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: ((cause: Throwable, result: Any?, context: CoroutineContext) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
)
