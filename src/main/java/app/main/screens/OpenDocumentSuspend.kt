package app.main.screens

import Ia.Unit
import Wa.Function2

/**
 * Coroutine body that opens the navigation drawer.
 */
class OpenDocumentSuspend(
    @JvmField val drawerState: T.Y0_2,
    completion: Ma.d_2<*>?
) : Oa.i_2(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    /**
     * Each call returns a new instance, so every run starts with label 0.
     */
    override fun create(value: Any?, completion: Ma.d_2<*>): Ma.d_2<Unit> {
        return OpenDocumentSuspend(drawerState, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Ma.d_2<*>) as OpenDocumentSuspend).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any? {
        val suspended = Na.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                a3.f_2.p0(result)
                // label becomes 1 before the call, so a later resume lands in case 1, which only
                // checks the result.
                label = 1
                if (T.Y0_2.a(drawerState, T.Z0_2.Open, this) === suspended) {
                    return suspended
                }
            }
            1 -> a3.f_2.p0(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
