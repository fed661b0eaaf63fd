@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.main.screens

import kotlin.Unit
import kotlin.Function2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.DrawerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.compose.compose
import kotlinx.coroutines.CoroutineScope

/**
 * Three renderings share this class. Branch 0 needs a CoroutineScope in data and a DrawerState in extra.
 * Branch 1 needs a State whose value is a List, plus a NorraVexActivityViewModel. Any other branch
 * needs a List of attachments and a String.
 */
class VehicleDetailContent(
    @JvmField val data: Any?,
    @JvmField val branch: Int,
    @JvmField val extra: Any?
) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (branch) {
            0 -> {
                val composer = p1 as Composer
                val flag = (p2 as Number).toInt()
                // This is the same mask as in SpoContentLambda: only flags with bit 1 set and bits
                // 0 and 3 clear, such as 2 or 6, consult composer.G().
                if ((flag and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else composer.compose {
                    val drawerState = extra as DrawerState
                    val scope = data as CoroutineScope
                    // scope and drawerState are handed to ActionCallback, and
                    // EtcsItemListener.content is passed as the content.
                    IconButton(
                        ActionCallback(
                            scope,
                            1, drawerState
                        ),
                        content = EtcsItemListener.content
                    )
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                val flag = (p2 as Number).toInt()
                if ((flag and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else composer.compose {
                    val modifier = Modifier
                    // f is reused for every 8f spacing below, so changing it moves all of them
                    // together.
                    val f = 8f
                    Spacer(modifier.height(f.dp))
                    val narrow = TrainDecoderHelpers.isNarrowScreen(composer)
                    val vehicles = data as State<*>
                    val viewModel = extra as NorraVexActivityViewModel
                    // Narrow screens get VehicleSummaryCompact with ObserverAdapter(10,
                    // viewModel). Wider screens get VehicleSummary with MultiplexedCallback(7,
                    // viewModel).
                    if (narrow) {
                        composer.startReplaceGroup(835937736)
                        // A null result from firstOrNull is replaced by VehicleUI(""), so the
                        // summary never receives null. vehicles.value must be a List or the cast
                        // fails.
                        val fromJson = (vehicles.value as List<*>).firstOrNull() as VehicleUI?
                        AppUtils.VehicleSummaryCompact(
                            fromJson ?: VehicleUI(""),
                            ObserverAdapter(
                                10, viewModel
                            ), composer, 64, 0
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(836153806)
                        val vehicle = (vehicles.value as List<*>).firstOrNull() as VehicleUI?
                        AppUtils.VehicleSummary(
                            vehicle ?: VehicleUI(""),
                            MultiplexedCallback(
                                7, viewModel
                            ), composer, 64, 0
                        )
                        composer.endReplaceGroup()
                    }
                    HorizontalDivider(
                        modifier.padding(
                            vertical = f.dp
                        )
                    )
                    val modifier2 = modifier.padding(horizontal = f.dp)
                    val topArrangement = Arrangement.Top
                    val startAlignment = Alignment.Start
                    val columnMeasurePolicy = columnMeasurePolicy(topArrangement, startAlignment)
                    val compositionLocalMap = composer.compoundKeyHash
                    val scope = composer.currentCompositionLocalMap
                    val composedModifier = composer.materialize(modifier2)
                    val factory = ComposeUiNode.Constructor
                    // This is read once and reused for every nested node in this branch, including
                    // each row and column in the loops.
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
                    val nodeApplier = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositionLocalMap) {
                        Outlines.updateCompositeKey(
                            compositionLocalMap,
                            composer,
                            compositionLocalMap,
                            nodeApplier
                        )
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(composedModifier, setModifier)
                    // VehicleActions sits alone in this column, between the two HorizontalDivider calls.
                    AppUtils.VehicleActions(viewModel, composer, 72)
                    composer.endNode()
                    HorizontalDivider(
                        modifier.padding(
                            vertical = f.dp
                        )
                    )
                    // Fixed vehicle parameters shown as label/value pairs.
                    val list = listOf(
                        arrayOf(
                            Pair(
                                "Hmotnost \u017dKV",
                                "22t"
                            ), Pair(
                                "D\u00e9lka p\u0159es n\u00e1razn\u00edky",
                                "14,22m"
                            ), Pair(
                                "Dopravn\u00ed hmotnost", "26t"
                            ), Pair("Max. rychlost", "80km/h")
                        )
                    )
                    // isNarrowScreen is asked again here, so the parameter layout follows its own
                    // check rather than the summary's.
                    val narrowList = TrainDecoderHelpers.isNarrowScreen(composer)
                    val topAlignment = Alignment.Top
                    if (narrowList) {
                        composer.startReplaceGroup(836976887)
                        // On narrow screens each pair gets its own row. pair.d and pair.e must be
                        // Strings and are passed in that order.
                        for (pair in list as List<Pair<*, *>>) {
                            val rowModifier = modifier.padding(horizontal = f.dp)
                            val rowMeasurePolicy = rowMeasurePolicy(
                                Arrangement.SpaceBetween,
                                topAlignment
                            )
                            val rowKey = composer.compoundKeyHash
                            val rowScope = composer.currentCompositionLocalMap
                            val composedRowModifier = composer.materialize(rowModifier)
                            val rowFactory = ComposeUiNode.Constructor
                            if (!hasApplier) {
                                invalidApplier()
                            }
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(rowFactory)
                            } else {
                                composer.useNode()
                            }
                            Updater<ComposeUiNode>(composer).set(rowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                            Updater<ComposeUiNode>(composer).set(rowScope, ComposeUiNode.SetResolvedCompositionLocals)
                            val nodeApplierFactory = ComposeUiNode.SetCompositeKeyHash
                            if (composer.inserting || composer.rememberedValue() != rowKey) {
                                Outlines.updateCompositeKey(
                                    rowKey,
                                    composer,
                                    rowKey,
                                    nodeApplierFactory
                                )
                            }
                            Updater<ComposeUiNode>(composer).set(composedRowModifier, ComposeUiNode.SetModifier)
                            com.google.android.play.core.appupdate.b_2.j(
                                pair.first as String,
                                pair.second as String, composer, 0
                            )
                            composer.endNode()
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(837860263)
                        // On wider screens one row holds a column for each element of iterable,
                        // and each element must be a List of pairs.
                        val iterable = list.chunked(2)
                        val rowModifier = modifier.fillMaxWidth(1.0f)
                        val rowMeasurePolicy2 = rowMeasurePolicy(
                            Arrangement.Start,
                            topAlignment
                        )
                        val compositionLocalMap2 = composer.compoundKeyHash
                        val rowScope = composer.currentCompositionLocalMap
                        val composedModifier2 = composer.materialize(rowModifier)
                        if (!hasApplier) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(rowMeasurePolicy2, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(rowScope, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != compositionLocalMap2) {
                            Outlines.updateCompositeKey(
                                compositionLocalMap2,
                                composer,
                                compositionLocalMap2,
                                nodeApplier
                            )
                        }
                        Updater<ComposeUiNode>(composer).set(composedModifier2, setModifier)
                        // composer.b0 here is closed only after the loop, so all columns share one
                        // group whatever their count.
                        composer.startReplaceGroup(186423211)
                        for (chunk in iterable as Iterable<List<*>>) {
                            val columnModifier = with(RowScopeInstance) { modifier.weight(1.0f) }.padding(horizontal = f.dp)
                            val boxMeasurePolicy = columnMeasurePolicy(
                                Arrangement.Top,
                                startAlignment
                            )
                            val chunkKey = composer.compoundKeyHash
                            val chunkScope = composer.currentCompositionLocalMap
                            val composedChunkModifier = composer.materialize(columnModifier)
                            val chunkFactory = ComposeUiNode.Constructor
                            if (!hasApplier) {
                                invalidApplier()
                            }
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(chunkFactory)
                            } else {
                                composer.useNode()
                            }
                            Updater<ComposeUiNode>(composer).set(boxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                            Updater<ComposeUiNode>(composer).set(chunkScope, ComposeUiNode.SetResolvedCompositionLocals)
                            val setter = ComposeUiNode.SetCompositeKeyHash
                            if (composer.inserting || composer.rememberedValue() != chunkKey) {
                                Outlines.updateCompositeKey(
                                    chunkKey,
                                    composer,
                                    chunkKey,
                                    setter
                                )
                            }
                            Updater<ComposeUiNode>(composer).set(composedChunkModifier, ComposeUiNode.SetModifier)
                            composer.startReplaceGroup(-1998654207)
                            // Inside a column, each pair becomes one row holding two texts: pair.d
                            // first, then pair.e.
                            for (pair in chunk as List<Pair<*, *>>) {
                                val modifier3 = modifier.fillMaxWidth(1.0f)
                                val rowMeasurePolicy3 = rowMeasurePolicy(
                                    Arrangement.SpaceBetween,
                                    topAlignment
                                )
                                val itemKey = composer.compoundKeyHash
                                val itemScope = composer.currentCompositionLocalMap
                                val composedModifier3 = composer.materialize(modifier3)
                                val factory2 = ComposeUiNode.Constructor
                                if (!hasApplier) {
                                    invalidApplier()
                                }
                                composer.startReusableNode()
                                if (composer.inserting) {
                                    composer.createNode(factory2)
                                } else {
                                    composer.useNode()
                                }
                                Updater<ComposeUiNode>(composer).set(rowMeasurePolicy3, ComposeUiNode.SetMeasurePolicy)
                                Updater<ComposeUiNode>(composer).set(itemScope, ComposeUiNode.SetResolvedCompositionLocals)
                                val nodeApplierFactory3 = ComposeUiNode.SetCompositeKeyHash
                                if (composer.inserting || composer.rememberedValue() != itemKey) {
                                    Outlines.updateCompositeKey(
                                        itemKey,
                                        composer,
                                        itemKey,
                                        nodeApplierFactory3
                                    )
                                }
                                Updater<ComposeUiNode>(composer).set(composedModifier3, ComposeUiNode.SetModifier)
                                // Both texts take the plain modifier, not modifier3, which was
                                // used only for the row.
                                Text(
                                    pair.first as String, modifier,
                                    UiHelpers.colorRes(R.color.textcolor, composer)
                                )
                                Text(
                                    pair.second as String, modifier,
                                    UiHelpers.colorRes(R.color.textcolor, composer)
                                )
                                composer.endNode()
                            }
                            composer.endReplaceGroup()
                            composer.endNode()
                        }
                        ComposeHelpers.closeGroups(composer, false, true, false)
                    }
                    TrainDecoderHelpers.isNarrowScreen(composer)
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
                    val boxMeasurePolicy = columnMeasurePolicy(
                        Arrangement.Top, Alignment.Start
                    )
                    val node = composer.compoundKeyHash
                    val scope = composer.currentCompositionLocalMap
                    val composedModifier = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(scope, ComposeUiNode.SetResolvedCompositionLocals)
                    val nodeApplier = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != node) {
                        Outlines.updateCompositeKey(
                            node,
                            composer,
                            node,
                            nodeApplier
                        )
                    }
                    Updater<ComposeUiNode>(composer).set(composedModifier, ComposeUiNode.SetModifier)
                    // data must be a List. Only its size feeds the title, and the whole list goes
                    // to MultiActionLambda0.
                    val attachments = data as List<*>
                    // The title is built from the attachment count with the fixed prefix and
                    // suffix, and extra is then appended. extra must be a String or the cast
                    // fails.
                    ScreenComponents.SectionTitle(
                        Outlines.countBuilder(
                            attachments.size,
                            "P\u0159\u00edlohy(",
                            ") - "
                        ).append(extra as String)
                            .toString(), composer, 0
                    )
                    // This runs whatever the list size, so an empty attachment list still shows
                    // the title with a count of 0.
                    LazyColumn(
                        modifier.fillMaxWidth(1.0f),
                        content = MultiActionLambda0(15, attachments)
                    )
                    composer.endNode()
                }
                return Unit
            }
        }
    }
}
