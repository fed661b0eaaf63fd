@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.main.screens

import kotlin.Unit
import kotlin.Function2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.compose

/**
 * Two renderings share this class and branch picks one. Branch 0 needs a Company? in data, and its
 * wide layout also needs a Function0 in extra. Any other branch needs a RowRailCross in data and an
 * XmlItemsAdapter in extra. A wrong type fails with ClassCastException at the cast.
 */
class SpoContentLambda(
    @JvmField val data: Any?,
    @JvmField val branch: Int,
    @JvmField val extra: Any?
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (branch) {
            0 -> {
                val composer = p1 as Composer
                val flag = (p2 as Number).toInt()
                // 0xb is binary 1011, so the test holds only when bit 1 is set and bits 0 and 3
                // are clear. For example, flag 2 or 6 gives 2 and passes, while 3 gives 3 and 10
                // gives 10. Only then is composer.G() consulted; otherwise the body always runs.
                if ((flag and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else composer.compose {
                    // Compact screens get the flavor title with an optional company name, and
                    // other screens get CompanyChooser instead.
                    val compact = ScreenComponents.isCompactLayout(composer)
                    val modifier = Modifier
                    val company = data as Company?
                    if (compact) {
                        composer.startReplaceGroup(906249867)
                        val rowMeasurePolicy = rowMeasurePolicy(
                            Arrangement.Start,
                            Alignment.Top
                        )
                        val compositionLocalmap = composer.compoundKeyHash
                        val scope = composer.currentCompositionLocalMap
                        val composedModifier = composer.materialize(modifier)
                        val factory = ComposeUiNode.Constructor
                        // If composer.applier is not an Applier, invalidApplier() runs before the node is opened;
                        // every node in this file repeats this check.
                        if (composer.applier !is Applier<*>) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        // The setters that follow run after both composer.m(factory) and
                        // composer.o0(), so they must stay outside this if.
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        // Every node in this file calls the setters in the same order: SetMeasurePolicy,
                        // then SetResolvedCompositionLocals, then the SetCompositeKeyHash update, then SetModifier.
                        Updater<ComposeUiNode>(composer).set(rowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(scope, ComposeUiNode.SetResolvedCompositionLocals)
                        val setter = ComposeUiNode.SetCompositeKeyHash
                        // updateCompositeKey runs only when composer.O is set or composer.Q()
                        // differs from the value read from composer.P before the node was opened.
                        if (composer.inserting || composer.rememberedValue() != compositionLocalmap) {
                            Outlines.updateCompositeKey(
                                compositionLocalmap,
                                composer,
                                compositionLocalmap,
                                setter
                            )
                        }
                        Updater<ComposeUiNode>(composer).set(composedModifier, ComposeUiNode.SetModifier)
                        val title = TrainDecoderHelpers.stringRes(R.string.app_flavor_name, composer)
                        val textColor = Color.White
                        Text(
                            title,
                            color = textColor
                        )
                        // composer.b0 runs whether or not company is null, so the calls after it
                        // see the same sequence on both paths.
                        composer.startReplaceGroup(-1355741577)
                        // With no company only the title is drawn. With one, " - " plus fullName
                        // follows it, for example title then " - " then fullName.
                        if (company != null) {
                            Text(
                                " - " + company.fullName, color = textColor,
                                overflow = TextOverflow.Ellipsis, maxLines = 1
                            )
                        }
                        ComposeHelpers.closeGroups(composer, false, true, false)
                    } else {
                        composer.startReplaceGroup(906846617)
                        val modifier2 = modifier.fillMaxWidth(1.0f)
                        val horizontalOrVertical = rowMeasurePolicy(
                            Arrangement.Center,
                            Alignment.CenterVertically
                        )
                        val compositionLocalMap2 = composer.compoundKeyHash
                        val scope = composer.currentCompositionLocalMap
                        val composedModifier2 = composer.materialize(modifier2)
                        val nodeApplierFactory = ComposeUiNode.Constructor
                        if (composer.applier !is Applier<*>) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeApplierFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(horizontalOrVertical, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(scope, ComposeUiNode.SetResolvedCompositionLocals)
                        val nodeApplier2 = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != compositionLocalMap2) {
                            Outlines.updateCompositeKey(
                                compositionLocalMap2,
                                composer,
                                compositionLocalMap2,
                                nodeApplier2
                            )
                        }
                        Updater<ComposeUiNode>(composer).set(composedModifier2, ComposeUiNode.SetModifier)
                        composer.startReplaceGroup(-1355723071)
                        // extra is cast only here, so the compact layout never reads it.
                        val onClick = extra as Function0<*>
                        val changed = composer.changed(onClick)
                        var nextSlot = composer.rememberedValue()
                        // A new ClickCallback is made only when composer.g reports true for
                        // onClick or the slot holds Composer.Empty. Otherwise the stored instance is
                        // reused, so CompanyChooser gets the same callback across calls.
                        if (changed || nextSlot === Composer.Empty) {
                            nextSlot = ClickCallback(onClick, 2)
                            composer.updateRememberedValue(nextSlot)
                        }
                        val callback = nextSlot as Function0<*>
                        composer.endReplaceGroup()
                        CompanyComposables.CompanyChooser(company, callback, composer, 0)
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val flag = (p2 as Number).toInt()
                if ((flag and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else composer.compose {
                    val modifier = Modifier
                    val columnMeasurePolicy = columnMeasurePolicy(
                        Arrangement.Top,
                        Alignment.Start
                    )
                    val compositionLocalMap = composer.compoundKeyHash
                    val scope = composer.currentCompositionLocalMap
                    val composedModifier = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // This is read once and reused, together with factory and the setters, for the
                    // nested image row.
                    val hasApplier = composer.applier is Applier<*>
                    if (!hasApplier) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(scope, setLocalMap)
                    val setter = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositionLocalMap) {
                        Outlines.updateCompositeKey(
                            compositionLocalMap,
                            composer,
                            compositionLocalMap,
                            setter
                        )
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(composedModifier, setModifier)
                    composer.startReplaceGroup(1106324244)
                    val rowRailCross = data as RowRailCross
                    // An empty image list skips the whole row, including the HorizontalDivider call after
                    // it.
                    if (!rowRailCross.images.isEmpty()) {
                        val modifier3 = modifier.fillMaxWidth(1.0f).height(60.dp)
                        val rowMeasurePolicy = rowMeasurePolicy(
                            Arrangement.Start,
                            Alignment.Top
                        )
                        val compositionLocalmap = composer.compoundKeyHash
                        val rowScope = composer.currentCompositionLocalMap
                        val rowModifier = composer.materialize(modifier3)
                        if (!hasApplier) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(rowMeasurePolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(rowScope, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != compositionLocalmap) {
                            Outlines.updateCompositeKey(
                                compositionLocalmap,
                                composer,
                                compositionLocalmap,
                                setter
                            )
                        }
                        Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
                        composer.startReplaceGroup(-2004919105)
                        for (ttpImageText in rowRailCross.images) {
                            val bitmap = ttpImageText.bitmap
                            // Each b0 in this loop is matched by a composer.r(false) placed
                            // outside its if, so the sequence is the same whether or not bitmap or
                            // text is present.
                            composer.startReplaceGroup(-2004916442)
                            // Images without a bitmap draw no picture, but their text is still
                            // shown if it is non-empty.
                            if (bitmap != null) {
                                ImageComponents.BitmapImage(
                                    bitmap.asImageBitmap(), null,
                                    modifier.fillMaxHeight(1.0f).padding(start = 4.dp),
                                    ContentScale.FillHeight, composer, 25016, 232
                                )
                            }
                            composer.endReplaceGroup()
                            composer.startReplaceGroup(-2004894649)
                            val text2 = ttpImageText.text
                            // Empty text draws nothing. An image with a null bitmap and empty text
                            // therefore adds nothing to the row.
                            if (text2.length > 0) {
                                Text(
                                    text2,
                                    modifier.fillMaxHeight(1.0f).padding(start = 4.dp).wrapContentWidth(),
                                    UiHelpers.colorRes(R.color.colorBlack, composer),
                                    SpoListHelpers.textUnit(AssetHolder.textSize(composer), 4294967296L),
                                    textAlign = TextAlign.Center
                                )
                            }
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                        composer.endNode()
                        HorizontalDivider()
                    }
                    composer.endReplaceGroup()
                    // instructions may be null; then list2 and list3 are both null and no
                    // instruction is drawn.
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
                    // The two passes keep the original order within each part. For example, [A
                    // standalone, B, C] gives list2 [A] and list3 [B, C].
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
                    composer.startReplaceGroup(1106390979)
                    // One non-standalone record is drawn as a plain row, two or more as one
                    // InstructionGroup, and none draws nothing. All of them come before the
                    // standalone rows.
                    if (list3 != null && list3.size == 1) {
                        val spO2 = list3.first()
                        val spO3 = SpoState.IN_XML
                        composer.startReplaceGroup(1106396130)
                        var nextSlot = composer.rememberedValue()
                        // No key is compared, so once stored, the same SpoMappingFunction(7) is
                        // reused on every later call.
                        if (nextSlot === Composer.Empty) {
                            nextSlot = SpoMappingFunction(7)
                            composer.updateRememberedValue(nextSlot)
                        }
                        val onStateChange = nextSlot as Function1<*, *>
                        composer.endReplaceGroup()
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
                    composer.endReplaceGroup()
                    val size = list3?.size
                    composer.startReplaceGroup(1106399726)
                    // size is null only when instructions is null. A size of 1 was already drawn
                    // above, so only counts above 1 reach InstructionGroup.
                    if (size != null) {
                        val count = size.toInt()
                        composer.startReplaceGroup(1106400754)
                        if (count > 1) {
                            SpoListHelpers.InstructionGroup(
                                list3,
                                SpoState.IN_XML,
                                composer,
                                56
                            )
                        }
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1106407866)
                    if (list2 != null) {
                        for (record in list2) {
                            // extra is cast only when at least one standalone record exists.
                            val adapter = extra as XmlItemsAdapter
                            val viewModel = adapter.viewModel
                            val instructionId = record.instructionId
                            // A record is new until its id is known to the view model.
                            record.isNew = !viewModel.instructionStore.knownIds().contains(instructionId)
                            AppUtils.InstructionRow(
                                record,
                                false,
                                SpoState.IN_XML,
                                false,
                                null,
                                InstructionCallback(adapter, 7, record),
                                composer, 392, 26
                            )
                            // HorizontalDivider follows every standalone row, including the last.
                            HorizontalDivider(thickness = 0.5f.dp)
                        }
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
                return Unit
            }
        }
    }
}
