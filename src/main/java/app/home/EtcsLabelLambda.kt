/*
 * One class plays two roles, chosen by the constructor. The no-argument form draws the fixed text
 * "ETCS" in white and returns Unit. The form that takes a click handler treats the receiver as a
 * Modifier and returns that Modifier made clickable.
 */
package app.home

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import app.compose.compose
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import lookup.ActionWrapper

class EtcsLabelLambda private constructor(
    val kind: Int,
    val text: Any,
) : Function3<Any, Composer, Int, Any> {

    constructor() : this(0, "ETCS")

    constructor(onClick: () -> Unit) : this(1, onClick)

    override fun invoke(receiver: Any, composer: Composer, changed: Int): Any =
        when (kind) {
            0 -> {
                composer.compose { Text(text = text as String, color = Color.White) }
                Unit
            }
            else -> {
                // Here the receiver must be a Modifier; any other type throws ClassCastException.
                val modifier = receiver as Modifier
                // Shared mutable state for the wrapped click action.
                val clickState = kotlin.jvm.internal.Ref.LongRef()
                // A new LongRef is made on every invoke, so nothing stored in it carries over from
                // one call to the next.
                @Suppress("UNCHECKED_CAST")
                modifier.clickable(onClick = ActionWrapper(clickState, 0, text as () -> Unit) as () -> Unit)
            }
        }
}
