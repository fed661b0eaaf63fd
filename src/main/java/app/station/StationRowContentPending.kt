package app.station

import D.i0_2
import D.l0_2
import D.z_2
import Ia.H_2
import Q0.a0_2
import T.H1_2
import T.b5_2
import callbacks.StopCallback
import cz.melterel.etd.evmerio.R
import p0.v_2
import stopactions.AlternateStopForwarder
import stopactions.StopForwarder
import stopactions.StopSelectionCallback
import stops.StopEntry
import stopviews.StopViews

/**
 * The kind of StationRowContent that waits on classes no file of the tree holds: kind 1 (numbered
 * stop with the target station selector: stops.StopEntry, stopviews.StopViews, stopactions.*,
 * callbacks.StopCallback), in shrunk Compose names; its only caller, VehicleListLambda kind 3, hands
 * it a SpoMappingFunction, which is no StopCallback. Moved here unchanged; out of the build.
 */
internal class StationRowContentPending(val items: List<*>, val argument: Any?, val kind: Int) {
    fun g(itemScope: Any?, index: Int, composer: V.r_2): Any? {
        when (kind) {
            1 -> {
                val stop = items[index] as StopEntry
                composer.b0(2135151282)
                // index is zero-based, so index 2 gives a prefix starting "3. ".
                val prefix = "${index + 1}. \u017dKV "
                val builder = Q0.c_2()
                val styleIndex = builder.e(a0_2(v_2.g))
                // Only the prefix gets the pushed style. finally pops it even if appending throws,
                // so stop.name below is never styled.
                try {
                    builder.c(prefix)
                } finally {
                    builder.d(styleIndex)
                }
                builder.c(stop.name)
                val title = builder.f()
                val titleSize = Id.a_2.H(20)
                val fontWeight = V0.k_2.r
                val base = i0.n_2.b
                b5_2.c(
                    title, androidx.compose.foundation.layout.a_2.k(base, 4f), L7.f_2.s(R.color.textcolor, composer),
                    titleSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, composer,
                    199728, 0, 262096,
                )
                val spacing = 8f
                D.d_2.a(composer, androidx.compose.foundation.layout.c_2.e(base, spacing))
                val alternateLayout = a.a_2.r0(composer)
                val empty = V.n_2.a
                val callback = argument as Wa.c_2<*, *>
                // Each branch opens two groups (outer and remember) and closes both before
                // leaving.
                if (alternateLayout) {
                    composer.b0(2135862948)
                    composer.b0(1454374239)
                    val changed = composer.g(callback)
                    var remembered = composer.Q()
                    // The forwarder is rebuilt when callback changes or the slot is still empty,
                    // so it never holds an older callback.
                    if (changed || remembered === empty) {
                        remembered = AlternateStopForwarder(0, callback as StopCallback)
                        composer.l0(remembered)
                    }
                    // Closes the remember group; the r(false) after the details call closes the
                    // outer group.
                    val onChange = remembered as Wa.c_2<*, *>
                    composer.r(false)
                    StopViews.alternateStopDetails(stop, onChange, composer, 0, 2)
                    composer.r(false)
                } else {
                    composer.b0(2136036362)
                    composer.b0(1454379647)
                    val changed = composer.g(callback)
                    var remembered = composer.Q()
                    if (changed || remembered === empty) {
                        remembered = StopForwarder(0, callback as StopCallback)
                        composer.l0(remembered)
                    }
                    val onChange = remembered as Wa.c_2<*, *>
                    composer.r(false)
                    StopViews.stopDetails(stop, onChange, composer, 0, 2)
                    composer.r(false)
                }
                H1_2.e(androidx.compose.foundation.layout.a_2.m(base, 0.0f, spacing, 1), 0.0f, 0L, composer, 6, 6)

                // Full-width row with two half-width columns: label and target station selector
                val rowModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.layout.c_2.d(base, 1.0f), spacing,
                )
                val verticalAlignment = i0.b_2.k
                val rowPolicy = i0_2.a(D.n_2.a, verticalAlignment, composer, 48)
                val rowKeyHash = composer.P
                val rowLocals = composer.n()
                val rowModifierMaterialized = i0.a_2.d(composer, rowModifier)
                val nodeFactory = H0.l_2.b
                // Computed once and reused for the row and both columns.
                val hasApplier = composer.a is V.e_2
                if (!hasApplier) {
                    V.s_2.K()
                }
                composer.f0()
                // While inserting, a new node is made from nodeFactory; otherwise the existing
                // node is reused.
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.o0()
                }
                val setMeasurePolicy = H0.l_2.e
                V.s_2.W(composer, setMeasurePolicy, rowPolicy)
                val setLocals = H0.l_2.d
                V.s_2.W(composer, setLocals, rowLocals)
                val setKeyHash = H0.l_2.f
                // The key hash is written only on insert or when it differs from the stored value.
                if (composer.O || composer.Q() != rowKeyHash) {
                    q3.c_2.o(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = H0.l_2.c
                V.s_2.W(composer, setModifier, rowModifierMaterialized)

                // Both columns take half the row width, 0.5f + 0.5f.
                val labelColumn = l0_2.a(base, 0.5f)
                val columnArrangement = D.n_2.c
                val horizontalAlignment = i0.b_2.m
                val labelPolicy = z_2.a(columnArrangement, horizontalAlignment, composer, 0)
                val labelKeyHash = composer.P
                val labelLocals = composer.n()
                val labelModifier = i0.a_2.d(composer, labelColumn)
                if (!hasApplier) {
                    V.s_2.K()
                }
                composer.f0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.o0()
                }
                V.s_2.W(composer, setMeasurePolicy, labelPolicy)
                V.s_2.W(composer, setLocals, labelLocals)
                if (composer.O || composer.Q() != labelKeyHash) {
                    q3.c_2.o(labelKeyHash, composer, labelKeyHash, setKeyHash)
                }
                V.s_2.W(composer, setModifier, labelModifier)
                val labelSize = Id.a_2.H(18)
                b5_2.b(
                    "C\u00edlov\u00e1 stanice \u017dKV: ", null, L7.f_2.s(R.color.textcolor, composer), labelSize, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058,
                )
                // Closes the label column node.
                composer.r(true)

                val selectorColumn = l0_2.a(base, 0.5f)
                val selectorPolicy = z_2.a(columnArrangement, horizontalAlignment, composer, 0)
                val selectorKeyHash = composer.P
                val selectorLocals = composer.n()
                val selectorModifier = i0.a_2.d(composer, selectorColumn)
                if (!hasApplier) {
                    V.s_2.K()
                }
                composer.f0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.o0()
                }
                V.s_2.W(composer, setMeasurePolicy, selectorPolicy)
                V.s_2.W(composer, setLocals, selectorLocals)
                if (composer.O || composer.Q() != selectorKeyHash) {
                    q3.c_2.o(selectorKeyHash, composer, selectorKeyHash, setKeyHash)
                }
                V.s_2.W(composer, setModifier, selectorModifier)
                // The option list holds only the same string passed below as the current value.
                val options = Ab.Z_2.U("Nevybr\u00e1no")
                composer.b0(-493406250)
                var remembered = composer.Q()
                // No changed-check here: the stored callback does not depend on any argument, so
                // it is written once and kept.
                if (remembered === empty) {
                    remembered = StopSelectionCallback.INSTANCE
                    composer.l0(remembered)
                }
                val onSelect = remembered as Wa.c_2<*, *>
                composer.r(false)
                StopViews.dropdownSelector(438, composer, onSelect, "Nevybr\u00e1no", options)
                // First r(true) closes the selector column, the second closes the row.
                composer.r(true)
                composer.r(true)
                H1_2.e(null, 3.0f, L7.f_2.s(R.color.textcolor, composer), composer, 48, 1)
                // Closes the group opened by b0(2135151282).
                composer.r(false)
            }

        }
        return H_2.a
    }
}
