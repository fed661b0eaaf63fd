/*
 * runExclusive runs block with a fresh SwapState published in ref, after cancelling any earlier
 * state's job. When block finishes or fails, ref is cleared only if it still holds this call's
 * state.
 */
package context

import coroutines.CoroutineBuilders
import coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal suspend fun <T : Any?> CoroutineScope.runExclusive(
    initializer: (CoroutineScope) -> Any?, ref: AtomicReference<SwapState?>, block: suspend (Any?) -> T
): Any? {

    val sc = SwapState(
    CoroutineBuilders.job(coroutineContext), initializer(this))

    val oldState = ref.getAndSet(sc)

    // Wait for the previous holder's job before running the new block.
    oldState?.handle?.run {
        CoroutineBuilders.cancelAndJoin(this)
    }

    try {
        return block(sc.value)
    } finally {
        // If a newer caller has already replaced sc, the loop ends and leaves that caller's state
        // in place.
        do {
            val done = ref.compareAndSet(sc, null)
        } while(!done && ref.get() == sc)
    }
}
