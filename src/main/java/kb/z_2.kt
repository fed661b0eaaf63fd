/*
 * Flow that collects its source d through a collector wrapping the downstream one together with
 * function e.
 */
package kb

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class z_2(d: lb.o_2, e1: k0_2) : Flow<Any?> {
    @JvmField
    val d: Flow<Any?> = d

    @JvmField
    val e: (Any?, Any?) -> Any? = e1

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // A new state object is made for every collect call.
        val state = kotlin.jvm.internal.u_2()
        d.collect(T.s_2(state, collector, e, 1))
    }
}
