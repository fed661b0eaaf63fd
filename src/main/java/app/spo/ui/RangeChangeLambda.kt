/*
 * Handles either a Boolean or a float range, depending on kind. Kind 0 forwards true to onChange
 * or sets the shared state to true. Any other kind stores an accepted range in that state and then
 * passes it to onChange.
 */
package app.spo.ui

import androidx.compose.runtime.MutableState

class RangeChangeLambda(private val onChange:  Function1<Any?, Any?>, private val rangeDelegate: MutableState<Any?>, private val kind:Int) : Function1<Any?, Any?> {
    override fun invoke(range:Any?): Any? {
        when(kind){
            0->{
                val show=range as  Boolean
                if (show) {
                    onChange.invoke(true)
                } else {
                    val showDialog = rangeDelegate
                    showDialog.value = true
                }

            }
            else->{
            val range =range as ClosedFloatingPointRange<Float>
        val onRangeChange=onChange
        val rangeDelegateP=rangeDelegate
        // Only strictly increasing ranges pass: 2f..5f is stored and then forwarded, while 3f..3f
        // or 5f..2f is dropped without calling onChange.
        if (range.start < range.endInclusive) {
                rangeDelegateP.value =range
                onRangeChange.invoke(range)
            }}
        }
        return Unit
    }
}
