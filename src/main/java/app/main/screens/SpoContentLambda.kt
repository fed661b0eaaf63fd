/*
 * Supplies two composable bodies chosen by branch, each invoked with a composer and an int flag.
 * Branch 0 reads data as an optional Company and extra as a Wa.a_2. Compact layouts get the
 * app_flavor_name string, plus the company's full name when there is one, while wider layouts get
 * CompanyChooser with a stored ClickCallback. Any other branch reads data as a RowRailCross and
 * extra as an XmlItemsAdapter. Its images and texts come first, then its instructions are split
 * into standalone and grouped records: the grouped ones go to InstructionRow or InstructionGroup
 * depending on their count, and each standalone one goes to InstructionRow.
 */
package app.main.screens

import Ia.Unit
import Wa.Function2
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import app.company.CompanyComposables
import app.components.AppUtils
import app.fontscale.TrainDecoderHelpers
import app.imagepicker.ImageComponents
import app.imagepicker.ScreenComponents
import app.json.ComposeHelpers
import app.model.rows.RowRailCross
import app.outline.Outlines
import app.search.screen.ClickCallback
import app.shared.SpoState
import app.spo.actions.InstructionCallback
import app.spo.cancelled.SpoMappingFunction
import app.spo.list.SpoListHelpers
import spo.model.SpoRecord
import app.stations.XmlItemsAdapter
import app.tasks3.UiHelpers
import app.theme.AssetHolder
import cz.melterel.etd.common.Company
import cz.melterel.etd.evmerio.R

/**
 * branch selects the body in invoke: 0 gives the company header, and every other value gives the
 * RowRailCross content. data and extra are cast again on every invoke, so a value of the wrong
 * type fails with ClassCastException at that point, not when the object is built.
 */
class SpoContentLambda(
    @JvmField val data: Any?,
    @JvmField val branch: Int,
    @JvmField val extra: Any?
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (branch) {
            0 -> {
                val composer = p1 as V.r_2
                val flag = (p2 as Number).toInt()
                // The mask 0xb keeps bits 0, 1 and 3 of flag, so flag 2 and flag 6 (0110 and 1011
                // = 0010) both give 2. Only then is composer.G() asked, and if it also returns
                // true the body is skipped and composer.V() is called instead. Flag 3 or 7 gives
                // 3, so the body always runs.
                if ((flag and 0xb) == 2 && composer.G()) {
                    composer.V()
                } else {
                    // compact is read on every pass, so a change in layout switches between the
                    // title texts and CompanyChooser on the next invoke.
                    val compact = ScreenComponents.isCompactLayout(composer)
                    val modifier = i0.n_2.b
                    // data is cast to a nullable type, so a null company is accepted in both
                    // layouts and is handed to CompanyChooser as null.
                    val company = data as Company?
                    if (compact) {
                        composer.b0(906249867)
                        val rowMeasurePolicy = D.i0_2.a(
                            D.n_2.a,
                            i0.b_2.j, composer, 0
                        )
                        val compositionLocalmap = composer.P
                        val scope = composer.n()
                        val composedModifier = i0.a_2.d(composer, modifier)
                        val factory = H0.l_2.b
                        // V.s_2.K() runs only when composer.a is not a V.e_2; the steps after it
                        // run in either case.
                        if (composer.a !is V.e_2<*>) {
                            V.s_2.K()
                        }
                        composer.f0()
                        // composer.O decides between composer.m(factory) and composer.o0(); the W
                        // calls that follow run after either one.
                        if (composer.O) {
                            composer.m(factory)
                        } else {
                            composer.o0()
                        }
                        V.s_2.W(composer, H0.l_2.e, rowMeasurePolicy)
                        V.s_2.W(composer, H0.l_2.d, scope)
                        val setter = H0.l_2.f
                        // Outlines.updateCompositeKey is skipped only when composer.O is false and
                        // composer.Q() equals the compositionLocalmap value read from composer.P
                        // above.
                        if (composer.O || composer.Q() != compositionLocalmap) {
                            Outlines.updateCompositeKey(
                                compositionLocalmap,
                                composer,
                                compositionLocalmap,
                                setter
                            )
                        }
                        V.s_2.W(composer, H0.l_2.c, composedModifier)
                        val title = TrainDecoderHelpers.stringRes(R.string.app_flavor_name, composer)
                        val textColor = p0.v_2.f
                        T.b5_2.b(
                            title, null,
                            textColor, 0L, null, null,
                            null, 0L, null, null, 0L, 0,
                            false, 0, 0, null,
                            null, composer, 384, 0, 131066
                        )
                        composer.b0(-1355741577)
                        // Without a company only the flavor title reaches T.b5_2.b; with one, a
                        // second call gets " - " followed by company.fullName, in the same
                        // textColor.
                        if (company != null) {
                            T.b5_2.b(
                                " - " + company.fullName, null, textColor, 0L,
                                null, null, null, 0L,
                                null, null, 0L, 2, false, 1, 0, null, null, composer, 384, 3120,
                                120826
                            )
                        }
                        // closeGroups is given false, true, false, the same sequence that the wide
                        // branch passes to composer.r in its last three calls.
                        ComposeHelpers.closeGroups(composer, false, true, false)
                    } else {
                        composer.b0(906846617)
                        val modifier2 = c_2.d(modifier, 1.0f)
                        val horizontalOrVertical = D.i0_2.a(
                            D.n_2.e,
                            i0.b_2.k, composer, 54
                        )
                        val compositionLocalMap2 = composer.P
                        val scope = composer.n()
                        val composedModifier2 = i0.a_2.d(composer, modifier2)
                        val nodeApplierFactory = H0.l_2.b
                        if (composer.a !is V.e_2<*>) {
                            V.s_2.K()
                        }
                        composer.f0()
                        if (composer.O) {
                            composer.m(nodeApplierFactory)
                        } else {
                            composer.o0()
                        }
                        V.s_2.W(composer, H0.l_2.e, horizontalOrVertical)
                        V.s_2.W(composer, H0.l_2.d, scope)
                        val nodeApplier2 = H0.l_2.f
                        if (composer.O || composer.Q() != compositionLocalMap2) {
                            Outlines.updateCompositeKey(
                                compositionLocalMap2,
                                composer,
                                compositionLocalMap2,
                                nodeApplier2
                            )
                        }
                        V.s_2.W(composer, H0.l_2.c, composedModifier2)
                        composer.b0(-1355723071)
                        // extra is cast to Wa.a_2 only in the wide layout. A new
                        // ClickCallback(onClick, 2) is built and stored with composer.l0 only when
                        // composer.g(onClick) returns true or composer.Q() yields the V.n_2.a
                        // marker. Otherwise the stored instance is reused, so CompanyChooser
                        // receives the same callback object across passes for as long as extra
                        // stays the same.
                        val onClick = extra as Wa.a_2<*>
                        val changed = composer.g(onClick)
                        var nextSlot = composer.Q()
                        if (changed || nextSlot === V.n_2.a) {
                            nextSlot = ClickCallback(onClick, 2)
                            composer.l0(nextSlot)
                        }
                        val callback = nextSlot as Wa.a_2<*>
                        composer.r(false)
                        CompanyComposables.CompanyChooser(company, callback, composer, 0)
                        composer.r(true)
                        composer.r(false)
                    }
                }
                return Unit
            }
            else -> {
                // This body reads data as a RowRailCross. extra is cast only inside the
                // standalone-record loop, so it is never cast when there are no standalone
                // records.
                val composer = p1 as V.r_2
                val flag = (p2 as Number).toInt()
                if ((flag and 0xb) == 2 && composer.G()) {
                    composer.V()
                } else {
                    val modifier = i0.n_2.b
                    val columnMeasurePolicy = D.z_2.a(
                        D.n_2.c,
                        i0.b_2.m, composer, 0
                    )
                    val compositionLocalMap = composer.P
                    val scope = composer.n()
                    val composedModifier = i0.a_2.d(composer, modifier)
                    val factory = H0.l_2.b
                    // hasApplier is computed once here and reused by the nested image row, so
                    // composer.a is not checked a second time there.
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
                    val setter = H0.l_2.f
                    if (composer.O || composer.Q() != compositionLocalMap) {
                        Outlines.updateCompositeKey(
                            compositionLocalMap,
                            composer,
                            compositionLocalMap,
                            setter
                        )
                    }
                    val setModifier = H0.l_2.c
                    V.s_2.W(composer, setModifier, composedModifier)
                    composer.b0(1106324244)
                    val rowRailCross = data as RowRailCross
                    // With no images, the whole image row is skipped, the T.H1_2.e call after it
                    // included; the instruction part below still runs.
                    if (!rowRailCross.images.isEmpty()) {
                        val modifier3 = c_2.e(
                            c_2.d(modifier, 1.0f),
                            60f
                        )
                        val rowMeasurePolicy = D.i0_2.a(
                            D.n_2.a,
                            i0.b_2.j, composer, 0
                        )
                        val compositionLocalmap = composer.P
                        val rowScope = composer.n()
                        val rowModifier = i0.a_2.d(composer, modifier3)
                        if (!hasApplier) {
                            V.s_2.K()
                        }
                        composer.f0()
                        if (composer.O) {
                            composer.m(factory)
                        } else {
                            composer.o0()
                        }
                        V.s_2.W(composer, setMeasurePolicy, rowMeasurePolicy)
                        V.s_2.W(composer, setLocalMap, rowScope)
                        if (composer.O || composer.Q() != compositionLocalmap) {
                            Outlines.updateCompositeKey(
                                compositionLocalmap,
                                composer,
                                compositionLocalmap,
                                setter
                            )
                        }
                        V.s_2.W(composer, setModifier, rowModifier)
                        composer.b0(-2004919105)
                        // For each image item, the b0 and r(false) calls around the bitmap and
                        // around the text run whether or not that part is shown. A null bitmap
                        // skips only the image, and an empty text skips only the text call.
                        for (ttpImageText in rowRailCross.images) {
                            val bitmap = ttpImageText.bitmap
                            composer.b0(-2004916442)
                            if (bitmap != null) {
                                ImageComponents.BitmapImage(
                                    p0.g_2(bitmap), null,
                                    a_2.n(c_2.b(modifier, 1.0f), 4f, 0f, 0f, 0f, 14),
                                    F0.k_2.b, composer, 25016, 232
                                )
                            }
                            composer.r(false)
                            composer.b0(-2004894649)
                            val text2 = ttpImageText.text
                            if (text2.length > 0) {
                                T.b5_2.b(
                                    text2,
                                    c_2.s(
                                        a_2.n(c_2.b(modifier, 1.0f), 4f, 0f, 0f, 0f, 14)
                                    ),
                                    UiHelpers.colorRes(R.color.colorBlack, composer),
                                    SpoListHelpers.textUnit(AssetHolder.textSize(composer), 4294967296L),
                                    null, null, null,
                                    0L, null, b1.i_2(3), 0L, 0, false,
                                    0, 0, null, null, composer, 48, 0, 130544
                                )
                            }
                            composer.r(false)
                        }
                        composer.r(false)
                        composer.r(true)
                        T.H1_2.e(null, 0.0f, 0L, composer, 0, 7)
                    }
                    composer.r(false)
                    // A null instructions list leaves both list2 and list3 null, so none of the
                    // instruction calls below run. An empty list gives two empty lists and the
                    // same visible result.
                    val list = rowRailCross.instructions
                    // Standalone records are listed one by one, the others are grouped.
                    val list2 = if (list != null) {
                        val arrayList = ArrayList<SpoRecord>()
                        for (next in list) {
                            if (next.isStandalone) {
                                arrayList.add(next)
                            }
                        }
                        arrayList
                    } else {
                        null
                    }
                    // Each record lands in exactly one of list2 and list3, because the two loops
                    // test opposite values of isStandalone. For instructions [A standalone, B, C],
                    // list2 is [A] and list3 is [B, C].
                    val list3 = if (list != null) {
                        val arrayList3 = ArrayList<SpoRecord>()
                        for (next in list) {
                            if (!next.isStandalone) {
                                arrayList3.add(next)
                            }
                        }
                        arrayList3
                    } else {
                        null
                    }
                    composer.b0(1106390979)
                    // The size of list3 decides the path. A size of 1 sends the value Ja.n_2.D0
                    // returns for the list to InstructionRow, a size above 1 goes to
                    // InstructionGroup below, and a size of 0 reaches neither call.
                    if (list3 != null && list3.size == 1) {
                        val spO2 = Ja.n_2.D0(list3)
                        val spO3 = SpoState.IN_XML
                        composer.b0(1106396130)
                        // SpoMappingFunction(7) is created and stored with composer.l0 only while
                        // the slot still holds the V.n_2.a marker. No key is compared, so later
                        // passes reuse the first instance.
                        var nextSlot = composer.Q()
                        if (nextSlot === V.n_2.a) {
                            nextSlot = SpoMappingFunction(7)
                            composer.l0(nextSlot)
                        }
                        val onStateChange = nextSlot as Wa.c_2<*, *>
                        composer.r(false)
                        AppUtils.InstructionRow(
                            spO2,
                            false,
                            spO3,
                            true,
                            null,
                            onStateChange,
                            composer, 200072,
                            18
                        )
                    }
                    composer.r(false)
                    val size = list3?.size
                    composer.b0(1106399726)
                    // size is null exactly when instructions is null. For [B, C], count is 2 and
                    // InstructionGroup receives the whole of list3 with SpoState.IN_XML.
                    if (size != null) {
                        val count = size.toInt()
                        composer.b0(1106400754)
                        if (count > 1) {
                            SpoListHelpers.InstructionGroup(
                                list3,
                                SpoState.IN_XML,
                                composer,
                                56
                            )
                        }
                        composer.r(false)
                    }
                    composer.r(false)
                    composer.b0(1106407866)
                    if (list2 != null) {
                        for (record in list2) {
                            // extra is cast once per record, so it has to be an XmlItemsAdapter
                            // whenever list2 holds at least one record.
                            val adapter = extra as XmlItemsAdapter
                            val viewModel = adapter.viewModel
                            val instructionId = record.instructionId
                            // A record is new until its id is known to the view model.
                            record.isNew = !viewModel.instructionStore.knownIds().contains(instructionId)
                            // isNew is written onto the SpoRecord itself, so every holder of that
                            // record sees the value taken from knownIds() on this pass.
                            // InstructionCallback(adapter, 7, record) is built anew on each pass,
                            // unlike the stored SpoMappingFunction used for a single grouped
                            // record.
                            AppUtils.InstructionRow(
                                record,
                                false,
                                SpoState.IN_XML,
                                false,
                                null,
                                InstructionCallback(adapter, 7, record),
                                composer, 392, 26
                            )
                            // The T.H1_2.e call follows every standalone record, including the
                            // last one.
                            T.H1_2.e(null, 0.5f, 0L, composer, 48, 5)
                        }
                    }
                    composer.r(false)
                    composer.r(true)
                }
                return Unit
            }
        }
    }
}
