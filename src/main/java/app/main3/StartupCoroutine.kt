package app.main3

import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.main.viewmodel.MainActivityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda run from the settings screen that signs the user out (token, stored users) and then logs out.
 */
class StartupCoroutine(private val activity: MainActivity, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        StartupCoroutine(activity, completion as Continuation<Any?>)

    override operator fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as StartupCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(argument0: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        // Label 0 is the first run and label 1 is the resume after logout suspended. Both
        // paths then fall through to logOut.
        when (label) {
            0 -> {
                // Rethrows any failure that was handed in, so logOut is skipped on error.
                argument0.getOrThrow()
                val mainViewModel: MainActivityViewModel = activity.mainViewModel
                // Set before the call so that a resume after suspension lands in branch 1.
                label = 1
                @Suppress("UNCHECKED_CAST")
                if (mainViewModel::logout.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
                    === coroutine_suspended
                ) return coroutine_suspended
            }

            1 -> argument0.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        activity.logOut()
        return Unit
    }
}
