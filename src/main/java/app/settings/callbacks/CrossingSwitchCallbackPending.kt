package app.settings.callbacks

/**
 * What R8 merged into CrossingSwitchCallback from library code: the cancellation handler of
 * kotlinx.coroutines' MutexImpl (qb.d_2), which releases the lock for the owner of a cancelled
 * waiter (qb.c_2, a private class). No app code runs it. Out of the build.
 */
internal class CrossingSwitchCallbackPending(private val first: Any?, private val second: Any?) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
            // The owner is read from second at invocation time, not when the callback was built.
            val owner = (second as qb.c_2).e
            (first as qb.d_2).f(owner)
    }
}
