/*
 * Provides three composable bodies chosen by branch, each taking a composer and an int flag.
 * Branch 0 wraps data and extra in a new ActionCallback and passes it, together with
 * EtcsItemListener.content, to T.H1_2.f. Branch 1 passes the vehicle taken from vehicles.value to
 * a compact or a full summary depending on screen width. It then calls VehicleActions and lays out
 * four fixed label/value pairs, one block per pair on narrow screens or nested in groups
 * otherwise. The last branch builds a counted section title from the attachment list and extra,
 * then hands the list on inside a MultiActionLambda0.
 */
package app.main.screens

import Ia.Unit
import Wa.Function2
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import app.spo.ui.MultiActionLambda0
import app.evmerio.MultiplexedCallback
import app.evmerio.ObserverAdapter
import app.components.AppUtils
import app.fontscale.TrainDecoderHelpers
import app.imagepicker.ScreenComponents
import app.json.ComposeHelpers
import norravex.VehicleUI
import app.outline.Outlines
import app.shared.ActionCallback
import app.tasks3.UiHelpers
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.norravex.viewmodel.NorraVexActivityViewModel

/**
 * Three renderings share this class. Branch 0 needs an mb.d_2 in data and a T.Y0_2 in extra.
 * Branch 1 needs a V.c1_2 whose value is a List, plus a NorraVexActivityViewModel. Any other branch
 * needs a List of attachments and a String.
 */
class VehicleDetailContent(
    @JvmField val data: Any?,
    @JvmField val branch: Int,
    @JvmField val extra: Any?
) :
    Function2<Any?, Any?, Any?> {
    /**
     * Each branch repeats the same flag test. If flag and 0xb equal 2 (for example flag 2 or 6)
     * and composer.G() is true, control goes to composer.V() and every cast of data and extra is
     * skipped; flag 3 always runs the body.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (branch) {
            0 -> {
                val composer = p1 as V.r_2
                val flag = (p2 as Number).toInt()
                if ((flag and 0xb) == 2 && composer.G()) {
                    composer.V()
                } else {
                    // data and extra are cast only once the body runs. A new ActionCallback, with
                    // 1 between scope and drawerState, is built on every pass.
                    val drawerState = extra as T.Y0_2
                    val scope = data as mb.d_2
                    T.H1_2.f(
                        ActionCallback(
                            scope,
                            1, drawerState
                        ),
                        null, false, null, null,
                        EtcsItemListener.content, composer, 196608, 30
                    )
                }
                // Unit is returned whether or not the body was skipped.
                return Unit
            }
            1 -> {
                val composer = p1 as V.r_2
                val flag = (p2 as Number).toInt()
                if ((flag and 0xb) == 2 && composer.G()) {
                    composer.V()
                } else {
                    val modifier = i0.n_2.b
                    // f is 8f and feeds c_2.e(modifier, f) here and every a_2.m call in this
                    // branch, whether as the first or the second number. Changing f therefore
                    // moves all of those values together.
                    val f = 8f
                    D.d_2.a(composer, c_2.e(modifier, f))
                    // narrow only decides the summary form. The pairs below call isNarrowScreen
                    // again into narrowList, so the two choices come from the same call but are
                    // evaluated separately.
                    val narrow = TrainDecoderHelpers.isNarrowScreen(composer)
                    val vehicles = data as V.c1_2<*>
                    val viewModel = extra as NorraVexActivityViewModel
                    if (narrow) {
                        composer.b0(835937736)
                        // Whatever Ja.n_2.F0 returns for vehicles.value is cast to a nullable
                        // VehicleUI. A null result is replaced by VehicleUI(""), so
                        // VehicleSummaryCompact still receives a value. vehicles.value must be a
                        // List, or the cast throws.
                        val fromJson = Ja.n_2.F0(vehicles.value as List<*>) as VehicleUI?
                        AppUtils.VehicleSummaryCompact(
                            fromJson ?: VehicleUI(""),
                            ObserverAdapter(
                                10, viewModel
                            ), composer, 64, 0
                        )
                        composer.r(false)
                    } else {
                        composer.b0(836153806)
                        // The wide path mirrors the narrow one, with the same null fallback, but
                        // passes MultiplexedCallback(7, viewModel) instead of ObserverAdapter(10,
                        // viewModel); both are built anew on each pass.
                        val vehicle = Ja.n_2.F0(vehicles.value as List<*>) as VehicleUI?
                        AppUtils.VehicleSummary(
                            vehicle ?: VehicleUI(""),
                            MultiplexedCallback(
                                7, viewModel
                            ), composer, 64, 0
                        )
                        composer.r(false)
                    }
                    // The same T.H1_2.e call, with a_2.m(modifier, 0f, f, 1), follows the summary
                    // here and follows VehicleActions again below.
                    T.H1_2.e(
                        a_2.m(
                            modifier,
                            0f, f, 1
                        ), 0.0f, 0L, composer, 6, 6
                    )
                    val modifier2 = a_2.m(modifier, f, 0f, 2)
                    val topArrangement = D.n_2.c
                    val startAlignment = i0.b_2.m
                    val columnMeasurePolicy = D.z_2.a(topArrangement, startAlignment, composer, 0)
                    val compositionLocalMap = composer.P
                    val scope = composer.n()
                    val composedModifier = i0.a_2.d(composer, modifier2)
                    val factory = H0.l_2.b
                    // hasApplier is computed once and reused by every nested block of this branch,
                    // every loop iteration included, so composer.a is checked only here.
                    val hasApplier = composer.a is V.e_2<*>
                    if (!hasApplier) {
                        V.s_2.K()
                    }
                    composer.f0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.o0()
                    }
                    val setMeasurePolicy = H0.l_2.e
                    V.s_2.W(composer, setMeasurePolicy, columnMeasurePolicy)
                    val setLocalMap = H0.l_2.d
                    V.s_2.W(composer, setLocalMap, scope)
                    val nodeApplier = H0.l_2.f
                    // updateCompositeKey is skipped only when composer.O is false and composer.Q()
                    // equals the compositionLocalMap value read from composer.P before this block.
                    if (composer.O || composer.Q() != compositionLocalMap) {
                        Outlines.updateCompositeKey(
                            compositionLocalMap,
                            composer,
                            compositionLocalMap,
                            nodeApplier
                        )
                    }
                    val setModifier = H0.l_2.c
                    V.s_2.W(composer, setModifier, composedModifier)
                    // VehicleActions receives the same viewModel cast from extra that the summary
                    // callbacks wrap.
                    AppUtils.VehicleActions(viewModel, composer, 72)
                    composer.r(true)
                    T.H1_2.e(
                        a_2.m(
                            modifier,
                            0f, f, 1
                        ), 0.0f, 0L, composer, 6, 6
                    )
                    // Fixed vehicle parameters shown as label/value pairs.
                    val list = Ja.o_2.m0(
                        arrayOf(
                            Ia.m_2(
                                "Hmotnost \u017dKV",
                                "22t"
                            ), Ia.m_2(
                                "D\u00e9lka p\u0159es n\u00e1razn\u00edky",
                                "14,22m"
                            ), Ia.m_2(
                                "Dopravn\u00ed hmotnost", "26t"
                            ), Ia.m_2("Max. rychlost", "80km/h")
                        )
                    )
                    val narrowList = TrainDecoderHelpers.isNarrowScreen(composer)
                    val topAlignment = i0.b_2.j
                    // narrowList picks the layout of the pairs. When it is true, each pair gets
                    // its own block and both of its strings go to b_2.j. When it is false, the
                    // groups from Ja.n_2.x0(list, 2) are nested inside one block, and each pair
                    // gets its own inner block.
                    if (narrowList) {
                        composer.b0(836976887)
                        // list is cast to a List of Ia.m_2, and pair.d and pair.e are each cast to
                        // String, so a pair with a non-String part would throw ClassCastException
                        // here and in the other layout.
                        for (pair in list as List<Ia.m_2<*, *>>) {
                            // Each pair's modifier comes from a_2.m(modifier, f, 0f, 2), the same
                            // call used for the outer block.
                            val rowModifier = a_2.m(modifier, f, 0f, 2)
                            val rowMeasurePolicy = D.i0_2.a(
                                D.n_2.g,
                                topAlignment, composer, 6
                            )
                            val rowKey = composer.P
                            val rowScope = composer.n()
                            val composedRowModifier = i0.a_2.d(composer, rowModifier)
                            val rowFactory = H0.l_2.b
                            if (!hasApplier) {
                                V.s_2.K()
                            }
                            composer.f0()
                            if (composer.O) {
                                composer.m(rowFactory)
                            } else {
                                composer.o0()
                            }
                            V.s_2.W(composer, H0.l_2.e, rowMeasurePolicy)
                            V.s_2.W(composer, H0.l_2.d, rowScope)
                            val nodeApplierFactory = H0.l_2.f
                            // Each pair's block repeats the whole sequence, including reading
                            // composer.P into rowKey and comparing it with composer.Q().
                            if (composer.O || composer.Q() != rowKey) {
                                Outlines.updateCompositeKey(
                                    rowKey,
                                    composer,
                                    rowKey,
                                    nodeApplierFactory
                                )
                            }
                            V.s_2.W(composer, H0.l_2.c, composedRowModifier)
                            com.google.android.play.core.appupdate.b_2.j(
                                pair.d as String,
                                pair.e as String, composer, 0
                            )
                            composer.r(true)
                        }
                        composer.r(false)
                    } else {
                        composer.b0(837860263)
                        val iterable = Ja.n_2.x0(list, 2)
                        val rowModifier = c_2.d(modifier, 1.0f)
                        val rowMeasurePolicy2 = D.i0_2.a(
                            D.n_2.a,
                            topAlignment, composer, 0
                        )
                        val compositionLocalMap2 = composer.P
                        val rowScope = composer.n()
                        val composedModifier2 = i0.a_2.d(composer, rowModifier)
                        // This block reuses hasApplier, factory, setMeasurePolicy, setLocalMap,
                        // nodeApplier and setModifier from the outer block, while the loop blocks
                        // below read the H0.l_2 values again in each iteration.
                        if (!hasApplier) {
                            V.s_2.K()
                        }
                        composer.f0()
                        if (composer.O) {
                            composer.m(factory)
                        } else {
                            composer.o0()
                        }
                        V.s_2.W(composer, setMeasurePolicy, rowMeasurePolicy2)
                        V.s_2.W(composer, setLocalMap, rowScope)
                        if (composer.O || composer.Q() != compositionLocalMap2) {
                            Outlines.updateCompositeKey(
                                compositionLocalMap2,
                                composer,
                                compositionLocalMap2,
                                nodeApplier
                            )
                        }
                        V.s_2.W(composer, setModifier, composedModifier2)
                        composer.b0(186423211)
                        // Each group from Ja.n_2.x0 is cast to a List, and its elements are cast
                        // to Ia.m_2, so every element of iterable must be a List of those.
                        for (chunk in iterable as Iterable<List<*>>) {
                            val columnModifier = a_2.m(D.l0_2.a(modifier, 1.0f), f, 0f, 2)
                            val boxMeasurePolicy = D.z_2.a(
                                D.n_2.c,
                                startAlignment, composer, 0
                            )
                            val chunkKey = composer.P
                            val chunkScope = composer.n()
                            val composedChunkModifier = i0.a_2.d(composer, columnModifier)
                            val chunkFactory = H0.l_2.b
                            if (!hasApplier) {
                                V.s_2.K()
                            }
                            composer.f0()
                            if (composer.O) {
                                composer.m(chunkFactory)
                            } else {
                                composer.o0()
                            }
                            V.s_2.W(composer, H0.l_2.e, boxMeasurePolicy)
                            V.s_2.W(composer, H0.l_2.d, chunkScope)
                            val setter = H0.l_2.f
                            if (composer.O || composer.Q() != chunkKey) {
                                Outlines.updateCompositeKey(
                                    chunkKey,
                                    composer,
                                    chunkKey,
                                    setter
                                )
                            }
                            V.s_2.W(composer, H0.l_2.c, composedChunkModifier)
                            composer.b0(-1998654207)
                            // Within a group, each pair gets two T.b5_2.b calls, first with pair.d
                            // and then with pair.e. Both look up R.color.textcolor again and take
                            // the base modifier, while modifier3 goes only to the enclosing block.
                            for (pair in chunk as List<Ia.m_2<*, *>>) {
                                val modifier3 = c_2.d(modifier, 1.0f)
                                val rowMeasurePolicy3 = D.i0_2.a(
                                    D.n_2.g,
                                    topAlignment, composer, 6
                                )
                                val itemKey = composer.P
                                val itemScope = composer.n()
                                val composedModifier3 = i0.a_2.d(composer, modifier3)
                                val factory2 = H0.l_2.b
                                if (!hasApplier) {
                                    V.s_2.K()
                                }
                                composer.f0()
                                if (composer.O) {
                                    composer.m(factory2)
                                } else {
                                    composer.o0()
                                }
                                V.s_2.W(composer, H0.l_2.e, rowMeasurePolicy3)
                                V.s_2.W(composer, H0.l_2.d, itemScope)
                                val nodeApplierFactory3 = H0.l_2.f
                                if (composer.O || composer.Q() != itemKey) {
                                    Outlines.updateCompositeKey(
                                        itemKey,
                                        composer,
                                        itemKey,
                                        nodeApplierFactory3
                                    )
                                }
                                V.s_2.W(composer, H0.l_2.c, composedModifier3)
                                T.b5_2.b(
                                    pair.d as String, modifier,
                                    UiHelpers.colorRes(R.color.textcolor, composer), 0L, null, null,
                                    null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, null, composer, 48, 0, 131064
                                )
                                T.b5_2.b(
                                    pair.e as String, modifier,
                                    UiHelpers.colorRes(R.color.textcolor, composer), 0L, null, null,
                                    null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, null, composer, 48, 0, 131064
                                )
                                composer.r(true)
                            }
                            composer.r(false)
                            composer.r(true)
                        }
                        // This runs after all groups; with an empty iterable, only the outer block
                        // calls and this closeGroups call remain.
                        ComposeHelpers.closeGroups(composer, false, true, false)
                    }
                    TrainDecoderHelpers.isNarrowScreen(composer)
                }
                return Unit
            }
            else -> {
                val composer = p1 as V.r_2
                val flag = (p2 as Number).toInt()
                if ((flag and 0xb) == 2 && composer.G()) {
                    composer.V()
                } else {
                    // data must be a List and extra a String. Both are cast only after the outer
                    // block's calls have started, so a wrong type fails after composer.f0() has
                    // already run.
                    val modifier = i0.n_2.b
                    val boxMeasurePolicy = D.z_2.a(
                        D.n_2.c, i0.b_2.m, composer, 0
                    )
                    val node = composer.P
                    val scope = composer.n()
                    val composedModifier = i0.a_2.d(composer, modifier)
                    val factory = H0.l_2.b
                    // As in every block of this file, V.s_2.K() runs only when composer.a is not a
                    // V.e_2.
                    if (composer.a !is V.e_2<*>) {
                        V.s_2.K()
                    }
                    composer.f0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.o0()
                    }
                    V.s_2.W(composer, H0.l_2.e, boxMeasurePolicy)
                    V.s_2.W(composer, H0.l_2.d, scope)
                    val nodeApplier = H0.l_2.f
                    if (composer.O || composer.Q() != node) {
                        Outlines.updateCompositeKey(
                            node,
                            composer,
                            node,
                            nodeApplier
                        )
                    }
                    V.s_2.W(composer, H0.l_2.c, composedModifier)
                    val attachments = data as List<*>
                    // The title comes from the StringBuilder that countBuilder returns for the
                    // attachment count and the two literal pieces, with extra appended. A
                    // non-String extra throws at the cast, before SectionTitle is called.
                    ScreenComponents.SectionTitle(
                        Outlines.countBuilder(
                            attachments.size,
                            "P\u0159\u00edlohy(",
                            ") - "
                        ).append(extra as String)
                            .toString(), composer, 0
                    )
                    // The attachment list is not walked here. It reaches Ib.d_2.f only inside
                    // MultiActionLambda0(15, attachments), together with the c_2.d(modifier, 1.0f)
                    // modifier.
                    Ib.d_2.f(
                        c_2.d(modifier, 1.0f), null, null, false,
                        null, null, null, false, MultiActionLambda0(15, attachments), composer,
                        6, 254
                    )
                    composer.r(true)
                }
                return Unit
            }
        }
    }
}
