package app.norravex.ui

import D.i0_2
import D.l0_2
import T.H1_2
import T.b5_2
import V.r_2
import app.tasks3.UiHelpers
import cz.melterel.etd.evmerio.R

// Row with the needed and actual counts, an empty middle part and the missing percentage in red.
object ErrorRateSummaryLambda : Function2<r_2, Int, Unit> {
    /**
     * The skip test uses mask 0xb here: p2 = 2 may skip, while 3 or 10 always draw.
     */
    override fun invoke(p1: r_2, p2: Int) {
        if ((p2 and 0xb) == 2 && p1.G()) {
            p1.V()
        } else {
            val modifier = i0.n_2.b
            val rowModifier = androidx.compose.foundation.layout.a_2.k(
                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 8f
            )
            val centerVertically = i0.b_2.k
            val rowPolicy = i0_2.a(D.n_2.a, centerVertically, p1, 48)
            val rowKeyHash = p1.P
            val rowLocals = p1.n()
            val rowMaterialized = i0.a_2.d(p1, rowModifier)
            val factory = H0.l_2.b
            // This is checked once and reused, and the check runs again before each nested block.
            val hasValidApplier = p1.a is V.e_2
            if (!hasValidApplier) {
                V.s_2.K()
            }
            p1.f0()
            if (p1.O) {
                p1.m(factory)
            } else {
                p1.o0()
            }
            val setMeasurePolicy = H0.l_2.e
            V.s_2.W(p1, setMeasurePolicy, rowPolicy)
            val setLocals = H0.l_2.d
            V.s_2.W(p1, setLocals, rowLocals)
            val setKeyHash = H0.l_2.f
            // rowKeyHash is written only when p1.O holds or the stored value differs. Each nested
            // block repeats this with its own hash.
            if (p1.O || p1.Q() != rowKeyHash) {
                q3.c_2.o(rowKeyHash, p1, rowKeyHash, setKeyHash)
            }
            val setModifier = H0.l_2.c
            V.s_2.W(p1, setModifier, rowMaterialized)

            // The three child fractions 0.4, 0.1 and 0.5 add up to 1.0.
            val countsModifier = l0_2.a(modifier, 0.4f)
            val spacing = D.k_2(4f)
            val start = i0.b_2.m
            val countsPolicy = D.z_2.a(spacing, start, p1, 6)
            val countsKeyHash = p1.P
            val countsLocals = p1.n()
            val countsMaterialized = i0.a_2.d(p1, countsModifier)
            if (!hasValidApplier) {
                V.s_2.K()
            }
            p1.f0()
            if (p1.O) {
                p1.m(factory)
            } else {
                p1.o0()
            }
            V.s_2.W(p1, setMeasurePolicy, countsPolicy)
            V.s_2.W(p1, setLocals, countsLocals)
            if (p1.O || p1.Q() != countsKeyHash) {
                q3.c_2.o(countsKeyHash, p1, countsKeyHash, setKeyHash)
            }
            V.s_2.W(p1, setModifier, countsMaterialized)
            // All figures are fixed text; 104 minus 102 gives the 2 shown as missing.
            b5_2.b(
                "Potřebná: 104", null, 0L, Id.a_2.H(18), null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, p1, 3078, 0, 131062
            )
            H1_2.e(null, 0.0f, 0L, p1, 0, 7)
            b5_2.b(
                "Skutečná: 102", null, 0L, Id.a_2.H(18), null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, p1, 3078, 0, 131062
            )
            // This closes the counts block, and the gap block must open only after it.
            p1.r(true)

            val gapModifier = l0_2.a(modifier, 0.1f)
            val top = D.n_2.c
            val gapPolicy = D.z_2.a(top, start, p1, 0)
            val gapKeyHash = p1.P
            val gapLocals = p1.n()
            val gapMaterialized = i0.a_2.d(p1, gapModifier)
            if (!hasValidApplier) {
                V.s_2.K()
            }
            p1.f0()
            if (p1.O) {
                p1.m(factory)
            } else {
                p1.o0()
            }
            V.s_2.W(p1, setMeasurePolicy, gapPolicy)
            V.s_2.W(p1, setLocals, gapLocals)
            if (p1.O || p1.Q() != gapKeyHash) {
                q3.c_2.o(gapKeyHash, p1, gapKeyHash, setKeyHash)
            }
            V.s_2.W(p1, setModifier, gapMaterialized)
            // The gap block gets no children and is closed at once.
            p1.r(true)

            val missingModifier = l0_2.a(modifier, 0.5f)
            val missingPolicy = D.z_2.a(top, start, p1, 0)
            val missingKeyHash = p1.P
            val missingLocals = p1.n()
            val missingMaterialized = i0.a_2.d(p1, missingModifier)
            if (!hasValidApplier) {
                V.s_2.K()
            }
            p1.f0()
            if (p1.O) {
                p1.m(factory)
            } else {
                p1.o0()
            }
            V.s_2.W(p1, setMeasurePolicy, missingPolicy)
            V.s_2.W(p1, setLocals, missingLocals)
            if (p1.O || p1.Q() != missingKeyHash) {
                q3.c_2.o(missingKeyHash, p1, missingKeyHash, setKeyHash)
            }
            V.s_2.W(p1, setModifier, missingMaterialized)
            val fontSize = Id.a_2.H(18)
            // Only the missing text passes a resolved colour in this slot; the counts pass 0L.
            val red = UiHelpers.getColor(R.color.colorRed, p1)
            b5_2.b(
                "Chybějící procenta: 2", null, red, fontSize, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, p1, 3078, 0, 131058
            )
            p1.r(true)
            // The first r(true) closes the missing block and the second closes the outer row,
            // since each f0() needs one.
            p1.r(true)
        }
    }
}
