package app.clicks

import android.os.SystemClock
import android.util.Log
import kotlin.jvm.internal.Ref

/**
 * A click that runs [onClick] only when more than 1000 ms passed since the last click it let
 * through ([lastClickTime], shared by the clicks of one modifier): the rule of
 * lookup/ActionWrapper's kind 0, a class out of the build for its kotlinx-serialization kind.
 */
class GuardedClickAction(
    private val lastClickTime: Ref.LongRef,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime.element > 1000L) {
            lastClickTime.element = now
            onClick()
        } else {
            Log.d("clickTest", "second click - ignore")
        }
    }
}
