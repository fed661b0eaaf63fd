/*
 * Composable content lambda that draws one of two dialog parts with the stored callback when
 * invoked with a Composer.
 */
package app.calendar.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class DialogContentLambda(
    private val changedFlags: Int,
    private val kind: Int,
    private val callback: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(p1: Composer, p2: Int) {
        // Kind 0 draws dialogContent and every other value draws dismissButton; p2 is ignored and
        // the stored flags are used instead.
        when(kind){
            0 ->{
                WELLAVIKScreenActionsHelper.dialogContent(
                    callback, p1, updateChangedFlags(this.changedFlags or 1)
                )
            }
            else ->{
                BindingHelper.dismissButton(
                    callback, p1, updateChangedFlags(this.changedFlags or 1)
                )
            }
        }



    }
}
