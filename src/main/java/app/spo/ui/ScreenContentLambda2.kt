@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.spo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import app.compose.compose
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.ComposeUiNode
import app.actions.ClickAction
import app.callbacks.ActionDispatcher
import app.home.DisplayButtonsState
import app.home.DeviceStateHolder
import spo.model.FilterType
import app.theme.ColorUtils
import app.ui.common2.SharedUtils
import app.ui.common.ComposeHelpers
import app.imagepicker.IconResources
import app.imagepicker.ScreenComponents
import app.components.SectionTitle
import cz.melterel.etd.bluetooth.BluetoothTestActivity
import cz.melterel.etd.evmerio.R

/**
 * kind 0 draws a dismiss button, 1 the top bar, and anything else a title and row of text plus
 * icon button. payload and state are cast differently per kind.
 */
class ScreenContentLambda2(
    private val payload: Any,
    private val kind: Int,
    private val state: Any
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                // When the changed flags report nothing new and the composer is skipping, the
                // earlier output is kept.
                if ((p2 and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    p1.startReplaceableGroup(-935583502)
                    val onResult = payload as (Boolean) -> Unit
                    // The click action is remembered and rebuilt only when onResult changes or
                    // nothing is stored yet. This keeps the same instance across recompositions.
                    val changed = p1.changed(onResult)
                    var onClick = p1.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        // Kind 0 calls onResult(false), then sets the dialog state to false.
                        onClick = DialogAndShareAction(onResult, 0, state as MutableState<Boolean>)
                        p1.updateRememberedValue(onClick)
                    }
                    p1.endReplaceableGroup()
                    p1.compose { Button(onClick as () -> Unit, content = ButtonContents.dismissButtonContent) }
                }
            }
            1 -> {
                if ((p2 and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val deviceState = payload as Lazy<DeviceStateHolder>
                    SharedUtils.topAppBar(displayButtonsState = DisplayButtonsState(
                        showVisualVolumeButton = false,
                        showSPOButton = false,
                        showProfileButton = null,
                        showVisualLogsButton = false,
                        showTestButton = false,
                        showBluetoothIcon = deviceState.value.isConnected(),
                        showInfoButton = false,
                        showNetworkIcon = false,
                        showMoreButton = false,
                        filterType = FilterType.NONE,
                        activityType = app.map4.ActivityType.NORMAL_XML

                    ),
                        title = ScreenComponents.title(p1),
                        navigationActions = ActionDispatcher(6, state as BluetoothTestActivity),
                        composer = p1,
                        `$changed` = 8)
                }
            }
            else -> {
                if ((p2 and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    SectionTitle("Odes\u00edlatel", p1, 6)
                    val rowModifier = Modifier.padding(horizontal = 8.dp).fillMaxWidth(1f)
                    val measurePolicy = RowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically)
                    val compositeKeyHash = p1.compoundKeyHash
                    val localMap = p1.currentCompositionLocalMap
                    val materializedModifier = p1.materialize(rowModifier)
                    val constructor = ComposeUiNode.Constructor
                    // Emits the layout node that holds the text and the icon button
                    if (p1.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    p1.startReusableNode()
                    if (p1.inserting) {
                        p1.createNode(constructor)
                    } else {
                        p1.useNode()
                    }
                    Updater<ComposeUiNode>(p1).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(p1).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insert or when it differs from the
                    // remembered one.
                    if (p1.inserting || p1.rememberedValue() != compositeKeyHash) {
                        ComposeHelpers.setCompositeKeyHash(compositeKeyHash, p1, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(p1).set(materializedModifier, ComposeUiNode.SetModifier)
                    val textColor = ColorUtils.resourceColor(R.color.textcolor, p1)
                    p1.compose { Text(payload as String, color = textColor) }
                    // Same remember rule as kind 0: ClickAction is rebuilt only when onClick
                    // changes.
                    p1.startReplaceableGroup(1163334987)
                    val onClick = state as () -> Unit
                    val changed = p1.changed(onClick)
                    var clickAction = p1.rememberedValue()
                    if (changed || clickAction === Composer.Empty) {
                        clickAction = ClickAction(onClick, 3)
                        p1.updateRememberedValue(clickAction)
                    }
                    p1.endReplaceableGroup()
                    p1.compose { IconButton(clickAction as () -> Unit, content = IconResources.actionIcon) }
                    // This closes the node opened by startReusableNode, so the text and icon
                    // button become its children.
                    p1.endNode()
                }
            }
        }
    }
}
