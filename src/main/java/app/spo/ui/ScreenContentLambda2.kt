/*
 * Composable lambda body with three variants picked by kind. Kind 0 emits a remembered dismiss
 * action together with ButtonContents.dismissButtonContent. Kind 1 draws the top app bar, whose
 * Bluetooth icon follows the device connection. Any other kind builds a layout node holding a
 * section title, a text and an icon action. payload and state are cast per kind, and each variant
 * first tests the changed flags so that the whole group can be skipped.
 */
package app.spo.ui

import androidx.compose.runtime.Applier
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

class ScreenContentLambda2(
    private val payload: Any,
    private val kind: Int,
    private val state: Any
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                // Masking with 0xb keeps bits 0, 1 and 3 of p2. A result of exactly 2 means the
                // force bit is clear and the inputs are reported unchanged, so when the composer
                // allows skipping, the previous output is kept. A value such as 3, with the force
                // bit set, runs the body.
                if ((p2 and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    // This group scopes the remembered slot below. Its fixed key and the matching
                    // endReplaceableGroup call must stay paired, so the same slot is found again
                    // on recomposition.
                    p1.startReplaceableGroup(-935583502)
                    val onResult = payload as (Boolean) -> Unit
                    val changed = p1.changed(onResult)
                    var onClick = p1.rememberedValue()
                    // A new action is built only on first composition, while the slot still holds
                    // Composer.Empty, or when a different onResult instance arrives. Otherwise the
                    // same object is reused and stays stable for the callee.
                    if (changed || onClick === Composer.Empty) {
                        // With kind 0, DialogAndShareAction calls onResult(false) and then clears
                        // the dialog flag stored in state.
                        onClick = DialogAndShareAction(onResult, 0, state as MutableState<Boolean>)
                        p1.updateRememberedValue(onClick)
                    }
                    p1.endReplaceableGroup()
                    T.H1_2.a(onClick as () -> Unit, null, false, null, null, null, null, null, null,
                        ButtonContents.dismissButtonContent, p1, 805306368, 510)
                }
            }
            1 -> {
                if ((p2 and 0xb) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    // Because payload is a Lazy, the holder is created on its first read here. The
                    // Bluetooth icon reflects isConnected() at the moment of composition.
                    val deviceState = payload as Lazy<DeviceStateHolder>
                    // Every button is switched off and showProfileButton is left null, so only the
                    // Bluetooth icon depends on state. The activity held in state is handed to
                    // ActionDispatcher for the bar's navigation actions.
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
                    // The row's modifier, measure policy, key hash and composition locals are all
                    // gathered before the node starts, because the node setup below consumes them.
                    val rowModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.a_2.m(i0.n_2.b, 8f, 0f, 2), 1f)
                    val measurePolicy = D.i0_2.a(D.n_2.g, i0.b_2.k, p1, 54)
                    val compositeKeyHash = p1.compoundKeyHash
                    val localMap = p1.currentCompositionLocalMap
                    val materializedModifier = i0.a_2.d(p1, rowModifier)
                    val constructor = ComposeUiNode.Constructor
                    // Emits the layout node that holds the text and the icon button
                    if (p1.applier !is Applier<*>) {
                        V.s_2.K()
                    }
                    // When inserting, a new node is created from ComposeUiNode.Constructor;
                    // otherwise the existing node is reused through useNode. startReusableNode
                    // must be balanced by endNode, and everything emitted in between becomes a
                    // child of this node.
                    p1.startReusableNode()
                    if (p1.inserting) {
                        p1.createNode(constructor)
                    } else {
                        p1.useNode()
                    }
                    V.s_2.W(p1, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                    V.s_2.W(p1, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered value
                    // differs from the current hash, so an unchanged node skips this update.
                    if (p1.inserting || p1.rememberedValue() != compositeKeyHash) {
                        ComposeHelpers.setCompositeKeyHash(compositeKeyHash, p1, compositeKeyHash, setCompositeKeyHash)
                    }
                    V.s_2.W(p1, ComposeUiNode.SetModifier, materializedModifier)
                    val textColor = ColorUtils.resourceColor(R.color.textcolor, p1)
                    // In this variant payload must be a String; it is passed on together with the
                    // textcolor resource color.
                    T.b5_2.b(payload as String, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, p1, 0, 0, 131066)
                    p1.startReplaceableGroup(1163334987)
                    val onClick = state as () -> Unit
                    val changed = p1.changed(onClick)
                    var clickAction = p1.rememberedValue()
                    // As in kind 0, the ClickAction wrapping onClick is rebuilt only on first
                    // composition or when a different onClick instance arrives.
                    if (changed || clickAction === Composer.Empty) {
                        clickAction = ClickAction(onClick, 3)
                        p1.updateRememberedValue(clickAction)
                    }
                    p1.endReplaceableGroup()
                    T.H1_2.f(clickAction as () -> Unit, null, false, null, null, IconResources.actionIcon, p1, 196608, 30)
                    // Closes the node opened above; leaving this out would unbalance the
                    // composer's node structure.
                    p1.endNode()
                }
            }
        }
    }
}
