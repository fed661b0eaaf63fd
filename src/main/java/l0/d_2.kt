/*
 * Routes drag events between d_2 nodes: f0 tracks the child found under the drag position and g0
 * is a second target, and the event handlers forward to one or both. M0 refreshes f0, sending K0
 * then M0 to a node newly moved onto and L0 to the node left.
 */
package l0

import H0.T0_2
import H0.o_2
import android.view.DragEvent
import f0.h_2
import context.p_2
import kotlin.jvm.internal.y_2

class d_2 : p_2(), T0_2, o_2 {
    var f0: d_2? = null
    var g0: d_2? = null

    override fun C0() {
        g0 = null
        f0 = null
    }

    fun J0(event: Ea.a_2): Boolean = when (val it = f0) {
        null -> g0?.J0(event) ?: false
        else -> it.J0(event)
    }

    fun K0(event: Ea.a_2) {
        when (val it = g0) {
            null -> f0?.K0(event)
            else -> it.K0(event)
        }
    }

    fun L0(event: Ea.a_2) {
        g0?.L0(event)
        f0?.L0(event)
        // Clearing f0 makes the next M0 treat whichever child it finds as newly entered.
        f0 = null
    }

    fun M0(event: Ea.a_2) {
        val dragChild = f0
        val moveChild: d_2? = run {
            if (dragChild != null) {
                val dragEvent = event.d as DragEvent
                // If the current child still passes this check at the drag's x and y, the search
                // below is skipped.
                if (A5.b_2.t(dragChild, a3.f_2.v(dragEvent.x, dragEvent.y))) {
                    return@run dragChild
                }
            }
            // Look for a child node under the drag position
            val found: T0_2? = if (!d.Z) {
                null
            } else {
                val result = y_2()
                H0.f_2.x(this, h_2(result, this, event, 1))
                result.d as T0_2?
            }
            found as d_2?
        }
        if (moveChild != null && dragChild == null) {
            moveChild.K0(event)
            moveChild.M0(event)
            g0?.L0(event)
        } else if (moveChild == null && dragChild != null) {
            g0?.also {
                it.K0(event)
                it.M0(event)
            }
            dragChild.L0(event)
        } else if (moveChild != dragChild) {
            moveChild?.also {
                it.K0(event)
                it.M0(event)
            }
            dragChild?.L0(event)
        } else {
            // Same child as before, or none on both sides: only a move is forwarded, to g0 when no
            // child exists.
            moveChild?.M0(event) ?: g0?.M0(event)
        }
        f0 = moveChild
    }

    fun N0(event: Ea.a_2) {
        when (val it = g0) {
            null -> f0?.N0(event)
            else -> it.N0(event)
        }
    }

    override fun u(): Any = c_2.a
}
