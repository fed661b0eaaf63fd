/*
 * Works either as a draw callback or as a constant supplier, depending on kind. Kind 0 casts its
 * argument to DrawScope and draws a 1 dp line down both the left and right edges in the stored
 * colour. Kind 1 ignores its argument and returns the stored Long, which is 500L when built with
 * the no-argument constructor.
 */
package app.spo.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class BorderDrawLambda private constructor(private val kind: Int, private val value: Long): Function1<Any?, Any?> {

    constructor() : this(1, 500L)

    /**
     * The Long is a packed Compose Color value, turned back into a Color with toULong before
     * drawing.
     */
    constructor(value: Long) : this(0, value)

    override fun invoke(scope: Any?): Any? {

            when(kind){
                0 -> {
                    val scope =scope as DrawScope
                    // Converted with the scope's density, so at density 2.5 both lines are 2.5 px
                    // wide.
                    val strokeWidth = with(scope) { 1.dp.toPx() }
                    val color = Color(value.toULong())

                    // Vertical line along the left edge, then along the right edge.
                    scope.drawLine(
                        color,
                        Offset(0f, 0f),
                        Offset(0f, scope.size.height),
                        strokeWidth
                    )
                    scope.drawLine(
                        color,
                        Offset(scope.size.width, 0f),
                        Offset(
                            scope.size.width,
                            scope.size.height
                        ),
                        strokeWidth
                    )
                    return Unit
            }
                else -> return value
            }
        }
}
