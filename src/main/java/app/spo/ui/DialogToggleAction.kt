/*
 * Writes a shared Boolean state when invoked: kind 0 writes false, and every other kind writes
 * true, so kind 1 and kind 5 act the same.
 */
package app.spo.ui

import androidx.compose.runtime.MutableState

class DialogToggleAction(private val kind: Int, private val rangeDelegate: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke(): Unit {

       when(kind){
           0-> {
               val showDialog = rangeDelegate
               showDialog.value = false
           }
           else->{
               val showDialog = rangeDelegate
               showDialog.value = true
           }
       }
    }
}
