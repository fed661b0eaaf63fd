/*
 * Draws one of six Compose contents, picked by variant, for the XML timetable and SPO screens: the
 * themed SPO tracks screen, a close icon button, an SPO record's instruction id, a route's icon,
 * the adaptive button bar built from the fragment's view models, and a button that runs a captured
 * action. Like ScreenLambda, it is a composable lambda over a Composer and a change mask, and each
 * branch casts captured to its own type. Variant 0 hands its fragment to ScreenLambda's variant 0,
 * so both must keep taking an SPOTracksFragment.
 */
package app.callbacks

import android.bluetooth.BluetoothDevice
import android.util.Log
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.bluetooth.DialogActionCallback
import app.compose.compose
import app.flow.Screen
import app.home.DisplayButtonsState
import app.map4.ActivityType
import app.spo.ui.SetFlagAction
import app.spo.ui.SpoIconSet
import app.stations.XmlFragmentActions
import app.tasks3.UiHelpers
import app.ui.common2.SharedUtils
import app.ui.theme.AppTheme
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.spo.ui.fragments.SPOTracksFragment
import cz.melterel.etd.xmlttp.activities.XmlTTPActivity
import cz.melterel.etd.xmlttp.activities.XmlTTPActivityA16
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import devicesettings.isGarminEnabled
import app.dialogs.IconHolder as IconResources
import spo.model.FilterType
import spo.model.SpoRecord

/**
 * Variants 0 to 4 pick their own branch, and any other value reaches the action-button branch;
 * captured is the only input each branch reads.
 */
class XmlScreenLambda(@JvmField val variant: Int, @JvmField val captured: Any?) : Function2<Composer, Int, Unit> {

    /**
     * The skip test matches ScreenLambda's: changedArg masked by 11 must equal 2 (as for 2 or 6)
     * before composer.skipping is even consulted.
     */
    override fun invoke(composerArg: Composer, changedArg: Int) {
        // Each branch skips its content when nothing changed and the composer allows skipping
        when (this.variant) {
            0 -> {
                val composer = composerArg
                if (((changedArg and 11) xor 2) != 0 || !composer.skipping) {
                    // AppTheme gets ScreenLambda variant 0 over the same fragment, wrapped by
                    // rememberComposableLambda under the fixed key -898955150.
                    composer.compose { AppTheme(content = rememberComposableLambda(-898955150, true, ScreenLambda(0, captured as SPOTracksFragment)) as @Composable () -> Unit) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer2 = composerArg
                if (((changedArg and 11) xor 2) != 0 || !composer2.skipping) {
                    composer2.compose {
                    // The SetFlagAction with action id 0 is remembered without a key, so the state
                    // captured on the first composition stays in use afterwards.
                    val onClick = remember { SetFlagAction(0, captured as MutableState<Boolean>) }
                    IconButton(onClick, content = SpoIconSet.closeIcon)
                    }
                } else {
                    composer2.skipToGroupEnd()
                }
            }
            2 -> {
                val composer3 = composerArg
                if (((changedArg and 11) xor 2) != 0 || !composer3.skipping) {
                    composer3.compose { Text((captured as SpoRecord).instructionId) }
                } else {
                    composer3.skipToGroupEnd()
                }
            }
            3 -> {
                val composer4 = composerArg
                if (((changedArg and 11) xor 2) != 0 || !composer4.skipping) {
                    // The icon is 24 dp, has no content description, and takes the color_cdt_blue
                    // tint from UiHelpers.getColor.
                    composer4.compose { Icon(painterResource((captured as Screen).iconRes), null, Modifier.size(24.dp), UiHelpers.getColor(R.color.color_cdt_blue)) }
                } else {
                    composer4.skipToGroupEnd()
                }
            }
            4 -> {
                val composer5 = composerArg
                if (((changedArg and 11) xor 2) != 0 || !composer5.skipping) composer5.compose {
                    val xmlFragment = this.captured as XMLFragment
                    val etcsController = xmlFragment.mainViewModel.etcsController
                    var etcsState: State<Boolean?>? = null
                    val liveData: LiveData<Boolean>? = etcsController?.statusLiveData
                    if (liveData != null) {
                        // observeAsState(true) yields true until the LiveData emits; with no
                        // controller or no LiveData, etcsState stays null.
                        etcsState = liveData.observeAsState(true)
                    }
                    val isXmlActivity = xmlFragment.requireActivity() is XmlTTPActivity
                    // enabled below becomes true once this flow holds a non-null timetable, and
                    // the initial null counts as none.
                    val enabledState = xmlFragment.mainViewModel.rideState.timetableFlow.collectAsState(null)
                    val gpsViewModel = xmlFragment.gpsViewModel
                    val deviceState = gpsViewModel.connectedDevice.collectAsState()
                    val connectedState = gpsViewModel.hasDevice.collectAsState()
                    val filterState = xmlFragment.mainViewModel.rideState.availableFilterType.collectAsState()
                    val activeState = gpsViewModel.isScanning.collectAsState()
                    Log.d("filtertest", "received filter in dispatchers: " + filterState.value as FilterType)
                    // The activity type tested here comes from the XML view model, while the one
                    // passed last to DisplayButtonsState comes from the main view model.
                    val notNormalXml = xmlFragment.xmlViewModel.activityType != ActivityType.NORMAL_XML
                    val enabled = enabledState.value != null
                    val connected = connectedState.value
                    val bluetoothDevice = deviceState.value as BluetoothDevice?
                    // The "Garmin" setting (the GPSCOM GPS chosen) shows the GPS button.
                    val preferenceValue = isGarminEnabled(xmlFragment.requireContext())
                    // This test and isXmlActivity both go through requireActivity, which throws
                    // IllegalStateException while the fragment is not attached.
                    val isA16Activity = xmlFragment.requireActivity() is XmlTTPActivityA16
                    // True only when a controller exists and its status is false (the train's ETCS
                    // documents came): the menu then offers ETCS; with no controller it does not.
                    val etcsInactive = etcsState != null && etcsState.value == false
                    val active = activeState.value
                    val filterType = filterState.value as FilterType
                    val activityType = xmlFragment.mainViewModel.activityType
                    // The eleven values are passed by position, so their order has to follow
                    // DisplayButtonsState's constructor.
                    val displayButtonsState = DisplayButtonsState(isXmlActivity, notNormalXml, bluetoothDevice, connected, active, preferenceValue, etcsInactive, enabled, isA16Activity, filterType, activityType)
                    val xmlFragmentActions = XmlFragmentActions(2, xmlFragment)
                    // loadingState's current value is read directly, not collected as state, and a
                    // null value counts as not loading.
                    val bool: Boolean? = xmlFragment.spoViewModel.loadingState.value
                    SharedUtils.AdaptiveContent(displayButtonsState, if (bool != null) bool else false, xmlFragmentActions)
                } else {
                    composer5.skipToGroupEnd()
                }
            }
            else -> {
                val composer6 = composerArg
                if (((changedArg and 11) xor 2) != 0 || !composer6.skipping) {
                    composer6.compose {
                    val action = this.captured as () -> Unit
                    // The DialogActionCallback with action id 5 is remembered per captured action,
                    // so a different action yields a new callback.
                    val function0 = remember(action) { DialogActionCallback(action, 5) }
                    Button(function0, content = IconResources.lambda as @Composable RowScope.() -> Unit)
                    }
                } else {
                    composer6.skipToGroupEnd()
                }
            }
        }
    }
}

// A route's icon in variant 3.
private val Screen.iconRes get() = icon
