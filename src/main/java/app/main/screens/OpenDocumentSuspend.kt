/*
 * Runs DrawerState.open inside a coroutine body whose progress is kept in label: invoke builds a
 * fresh copy through create and then calls invokeSuspend, which starts at label 0. If open
 * suspends, COROUTINE_SUSPENDED is returned, and the later resume re-enters invokeSuspend at label
 * 1, where a failed result is rethrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.main.screens

import kotlin.Unit
import kotlin.Function2
import androidx.compose.material3.DrawerState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Coroutine body that opens the navigation drawer.
 */
class OpenDocumentSuspend(
    @JvmField val drawerState: DrawerState,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return OpenDocumentSuspend(drawerState, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as OpenDocumentSuspend).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                // label becomes 1 before open starts, so a resume after suspension finishes in
                // branch 1 instead of calling open a second time.
                if ((drawerState::open).startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === suspended) {
                    return suspended
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
