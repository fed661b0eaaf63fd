package app.dialogsection

import android.location.Location
import android.util.Log
import app.dialogs.ClickAction
import app.email.ScreenshotData
import app.model.rows.RailItem
import app.model.rows.StationItem
import spo.model.SpoRecord
import app.spo.ui.SpoRecordContent
import app.station.XmlttpDialogFragment
import app.trainsearch.ui.UiUtils
import app.ui.buttons.DialogButton
import app.ui.compose.ActionInvoker
import app.ui.compose.CloseCallback
import app.ui.theme.AppTheme
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.spo.ui.TestSPOActivity

/**
 * Each kind expects its own type in captured: 0 a ZstRatioFragment, 1 an XmlttpDialogFragment, 2 a
 * SpoRecord, 3 a () -> Unit that is also a CloseCallback, 4 a TestSPOActivity, and any other value
 * a List<ScreenshotData>. A mismatch throws ClassCastException when invoked.
 */
class ZstContentLambda(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : Function2<V.r_2, Int, kotlin.Unit> {
    override fun invoke(composer: V.r_2, changed: Int) {
        when (kind) {
            0 -> {
                // Content is emitted unless the masked changed value equals 2 and G() returns
                // true, in which case only V() runs. Every branch uses the same test.
                if ((changed and 0x0000000b) != 0x00000002 || !composer.G()) {
                    val compose = d0.d_2.c(53366740, FormContent(0, captured as ZstRatioFragment), composer)
                    AppTheme(
                        384,
                        composer,
                        compose,
                        false,
                        false,
                    )
                } else {
                    composer.V()
                }
            }
            1 -> {
                if ((changed and 0x0000000b) != 0x00000002 || !composer.G()) {
                    val fragment = captured as XmlttpDialogFragment
                    val viewModel = fragment.viewModel.value
                    val observeAsState = android.support.v4.media.session.a_2.N(viewModel.rows.value, composer)
                    val userLocation = viewModel.location.value as Location?

                    val filteredStations = (observeAsState.value as List<*>?)?.filterIsInstance<StationItem>()

                    // These are the same rows unfiltered. Every element is cast to RailItem below,
                    // so a row of another type throws ClassCastException.
                    val railItems = observeAsState.value as List<*>?

                    Log.d("ZSTDialogScreen", "findClosestIndex called with loc: $userLocation")
                    // Stays empty when rows or location are null, or when no station follows the
                    // closest row.
                    var name = ""
                    if (railItems != null && userLocation != null) {
                        // Picks the row nearest the user by distanceTo. For example, distances
                        // 500, 120 and 300 give index 1. An empty list yields -1, which the loop
                        // start raises to 0.
                        val helRailIndex = railItems.withIndex().minByOrNull { (_, item) ->
                            (item as RailItem).location.distanceTo(userLocation)
                        }?.index ?: -1

                        // Take the first station at or after the closest row
                        var i = helRailIndex.coerceAtLeast(0)
                        while (true) {
                            // Reaching the end means there is no station at or after the closest
                            // row. Stations before it are not considered.
                            if (i >= railItems.size) {
                                androidx.appcompat.app.u_2.q(helRailIndex, "findClosestIndex: ", "ZSTDialogScreen")
                                break
                            }
                            val item = railItems[i] as RailItem
                            if (item is StationItem) {
                                name = item.station.sr70
                                break
                            }
                            i++
                        }
                    }

                    // This is an index into the station-only list, not into rows. With rows rail,
                    // station A, rail, station B and closest row 2, name is B's sr70 and
                    // closestIndex is 1.
                    val closestIndex = filteredStations?.indexOfFirst { s -> s.station.sr70 == name } ?: -1

                    // Nothing is drawn until rows is non-null.
                    if (filteredStations != null) {
                        UiUtils.StationList(filteredStations, closestIndex, ActionInvoker(3, fragment), composer, 8)
                    }
                } else {
                    composer.V()
                }
            }
            2 -> {
                if ((changed and 0x0000000b) != 0x00000002 || !composer.G()) {
                    val item = captured as SpoRecord
                    val composeFactory = d0.d_2.c(-1026560440, SpoRecordContent(item,
                        1
                    ), composer)
                    AppTheme(
                        384,
                        composer,
                        composeFactory,
                        false,
                        false,
                    )
                } else {
                    composer.V()
                }
            }
            3 -> {
                if ((changed and 0x0000000b) != 0x00000002 || !composer.G()) {
                    // Inlined Column: fills the screen, content centered
                    val fill = androidx.compose.foundation.layout.c_2.c
                    val measurePolicy = D.z_2.a(D.n_2.e, i0.b_2.n, composer, 54)
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    val materialized = i0.a_2.d(composer, fill)
                    val factory = H0.l_2.b
                    if (composer.a !is V.e_2) {
                        V.s_2.K()
                    }
                    composer.f0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.o0()
                    }
                    V.s_2.W(composer, H0.l_2.e, measurePolicy)
                    V.s_2.W(composer, H0.l_2.d, localMap)
                    val setCompositeKeyHash = H0.l_2.f
                    // The hash setter runs when O is true or when the value from Q() differs from
                    // P.
                    if (composer.O || composer.Q() != compositeKeyHash) {
                        q3.c_2.o(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    V.s_2.W(composer, H0.l_2.c, materialized)
                    T.b5_2.b(
                        "Žadný pokyn v SPO v celé trase vlaku ", null,
                        L7.f_2.s(R.color.textcolor, composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 6, 0, 131066,
                    )
                    composer.b0(351019901)
                    @Suppress("UNCHECKED_CAST")
                    val dismissAction = captured as () -> kotlin.Unit
                    val actionChanged = composer.g(dismissAction)
                    var remembered = composer.Q()
                    // A new ClickAction is stored with l0 only when g reports that dismissAction
                    // changed or Q() returns V.n_2.a. Otherwise the value read from Q() is passed
                    // to the button.
                    if (actionChanged || remembered === V.n_2.a) {
                        // captured must also implement CloseCallback, or this cast throws.
                        remembered = ClickAction(dismissAction as CloseCallback, 3)
                        composer.l0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as () -> kotlin.Unit
                    composer.r(false)
                    DialogButton("Zavřít", false, false, false, onClick, composer, 6, 14)
                    composer.r(true)
                } else {
                    composer.V()
                }
            }
            4 -> {
                if ((changed and 0x0000000b) != 0x00000002 || !composer.G()) {
                    val state = N5.v0_2.x(
                        (captured as TestSPOActivity).viewModel.value.uiState,
                        composer,
                    )
                    AppTheme(
                        384,
                        composer,
                        d0.d_2.c(51084735, FormContent(6, state), composer),
                        false,
                        false,
                    )
                } else {
                    composer.V()
                }
            }
            else -> {
                // Any kind outside 0 to 4 lands here. An empty screenshot list shows only the
                // heading.
                if ((changed and 0x0000000b) != 0x00000002 || !composer.G()) {
                    // Inlined Column with default arrangement and alignment
                    val modifier = i0.n_2.b
                    val measurePolicy = D.z_2.a(D.n_2.c, i0.b_2.m, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    val materialized = i0.a_2.d(composer, modifier)
                    val factory = H0.l_2.b
                    if (composer.a !is V.e_2) {
                        V.s_2.K()
                    }
                    composer.f0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.o0()
                    }
                    V.s_2.W(composer, H0.l_2.e, measurePolicy)
                    V.s_2.W(composer, H0.l_2.d, localMap)
                    val setCompositeKeyHash = H0.l_2.f
                    if (composer.O || composer.Q() != compositeKeyHash) {
                        q3.c_2.o(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    V.s_2.W(composer, H0.l_2.c, materialized)
                    T.b5_2.b(
                        "Snímky k odstranění: ", null, L7.f_2.s(R.color.textcolor, composer), 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066,
                    )
                    composer.b0(1988108837)
                    @Suppress("UNCHECKED_CAST")
                    for (screenshot in captured as List<ScreenshotData>) {
                        T.b5_2.b(
                            screenshot.displayName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 131070,
                        )
                    }
                    composer.r(false)
                    composer.r(true)
                } else {
                    composer.V()
                }
            }
        }
    }
}
