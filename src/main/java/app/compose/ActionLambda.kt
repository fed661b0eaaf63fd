/*
 * Composable lambda that calls one of three composables, chosen by kind, and casts the stored arg
 * and callback to the types that branch needs. Kind 0 takes a String and a no-argument function,
 * kind 1 a StationItem and a CallbackHandler, and any other kind a bb.a_2 and a UiCallback.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.callbacks.CallbackHandler
import app.callbacks.UiCallback
import app.model.rows.StationItem

class ActionLambda(
    val arg: Any,
    val callback: Function<*>,
    val changed: Int,
    val kind: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored: every branch passes the stored changed value, with its
        // lowest bit set, through updateChangedFlags. A kind that does not match the stored types
        // fails with ClassCastException here, not when the object is built.
        when (kind) {
            0 -> com.google.android.play.core.appupdate.b_2.r(
                arg as String,
                callback as () -> Unit,
                composer,
                updateChangedFlags(changed or 1)
            )
            1 -> com.google.android.play.core.appupdate.b_2.s(
                arg as StationItem,
                callback as CallbackHandler,
                composer,
                updateChangedFlags(changed or 1)
            )
            else -> app.dispatch.BindingHelper.RangeSelector(
                arg as bb.a_2,
                callback as UiCallback,
                composer,
                updateChangedFlags(changed or 1)
            )
        }
    }
}
