package app.norravex.ui

import E.d_2
import Q0.i0_2
import T.H1_2
import T.b5_2
import T.e5
import T.g5
import V.g0_2
import V.n0_2
import V.r_2
import app.model.TrackSectionItem
import app.settings3.UiCallback
import app.ui.callbacks2.ResultDispatcher
import app.ui.util.UiHelpers
import cz.melterel.etd.evmerio.R

// Lazy list content: type 0 shows the HV number input bound to the shared handler,
// any other type shows the section header built from the first list entry or the fallback text.
class TrainListLambda(
    val state: Any,
    val type: Int,
    val driveDetailsSharedHandler: Any
) : Function3<d_2, r_2, Int, Unit> {
    /**
     * The type decides what state and driveDetailsSharedHandler must hold. Type 0 needs
     * NorraVexScreenState and SearchDependencies; any other type needs a List and a String fallback.
     * A wrong pairing throws ClassCastException at the cast.
     */
    override fun invoke(p1: d_2, p2: r_2, p3: Int) {
        when (type) {
            0 -> {
                // This may skip only when the 0x51 bits of p3 equal exactly 16 and p2.G() holds.
                // For example, p3 = 16 may skip, while 17 or 80 always draw.
                if ((p3 and 0x51) == 16 && p2.G()) {
                    p2.V()
                } else {
                    val hvState = state as NorraVexScreenState
                    // This is one more than the list size, so three entries give 4.
                    val suggestionsCount = hvState.list.size + 1
                    p2.b0(-675173979)
                    val handler = driveDetailsSharedHandler as SearchDependencies
                    val upChanged = p2.g(handler)
                    var onMoveUpLambda = p2.Q()
                    val empty: g0_2 = V.n_2.a
                    // Each callback is rebuilt only when the check on handler reports a change or
                    // the slot still holds the empty marker. Otherwise the stored instance is
                    // reused.
                    if (upChanged || onMoveUpLambda === empty) {
                        onMoveUpLambda = UiCallback(15, handler)
                        p2.l0(onMoveUpLambda)
                    }
                    // Every b0 call is closed by r(false) before the next b0, which keeps the
                    // three callback blocks apart.
                    p2.r(false)
                    p2.b0(-675171090)
                    val downChanged = p2.g(handler)
                    var onMoveDownLambda = p2.Q()
                    if (downChanged || onMoveDownLambda === empty) {
                        onMoveDownLambda = ResultDispatcher(11, handler)
                        p2.l0(onMoveDownLambda)
                    }
                    p2.r(false)
                    p2.b0(-675168503)
                    val openChanged = p2.g(handler)
                    var onOpenLambda = p2.Q()
                    if (openChanged || onOpenLambda === empty) {
                        onOpenLambda = ZobZbTableBinding(handler, 1)
                        p2.l0(onOpenLambda)
                    }
                    p2.r(false)
                    UiHelpers.SuggestionInput(
                        suggestionsCount,
                        hvState.inputHvNumber,
                        hvState.suggestions,
                        onMoveUpLambda as Function1<*, *>,
                        onMoveDownLambda as Function1<*, *>,
                        onOpenLambda as Function0<*>,
                        p2,
                        512
                    )
                }
            }
            else -> {
                if ((p3 and 0x51) == 16 && p2.G()) {
                    p2.V()
                } else {
                    val modifier = i0.n_2.b
                    val columnModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val measurePolicy = D.z_2.a(D.n_2.c, i0.b_2.m, p2, 0)
                    val keyHash = p2.P
                    val localMap: n0_2 = p2.n()
                    val materializedModifier = i0.a_2.d(p2, columnModifier)
                    val factory = H0.l_2.b
                    if (p2.a !is V.e_2) {
                        V.s_2.K()
                    }
                    p2.f0()
                    if (p2.O) {
                        p2.m(factory)
                    } else {
                        p2.o0()
                    }
                    V.s_2.W(p2, H0.l_2.e, measurePolicy)
                    V.s_2.W(p2, H0.l_2.d, localMap)
                    val setKeyHash = H0.l_2.f
                    // keyHash is written only when p2.O holds or the stored value differs from it.
                    if (p2.O || p2.Q() != keyHash) {
                        q3.c_2.o(keyHash, p2, keyHash, setKeyHash)
                    }
                    V.s_2.W(p2, H0.l_2.c, materializedModifier)
                    val firstSection = Ja.n_2.F0(state as List<*>) as TrackSectionItem?
                    val title = firstSection?.trackSectionName ?: driveDetailsSharedHandler as String
                    val text = D1.c_2.a(title, 0).toString()
                    val textStyle: i0_2 = (p2.l(g5.a) as e5).g
                    val textColor = p0.v_2.f
                    b5_2.b(
                        text,
                        androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                                UiHelpers.getColor(R.color.color_cdt_blue_night, p2),
                                p0.O_2.a
                            ),
                            8f
                        ),
                        textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle,
                        p2, 384, 0, 65528
                    )
                    z0.d_2.s(0, p2)
                    H1_2.e(null, 0.0f, 0L, p2, 0, 7)
                    // This closes the block opened by f0() and must come after both child calls.
                    p2.r(true)
                }
            }
        }
    }
}
