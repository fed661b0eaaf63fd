/*
 * Holds six composable bodies selected by kind, each reading captured as the one object it needs:
 * the ratio fragment, the timetable dialog fragment, an SPO record, a dismiss callback, the test
 * activity, or a screenshot list. Each branch first applies the Compose skip test on changed. When
 * nothing changed and the composer may skip, it only calls skipToGroupEnd; otherwise it emits its
 * content. Kind 1 also works out which station lies nearest the ride's last position before it
 * shows StationList.
 */
package app.dialogsection

import android.location.Location
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.callbacks.CallbackHandler
import app.compose.compose
import app.devices.ClickAction
import app.dialogs.CloseTextButton
import app.email.ScreenshotData
import app.model.rows.RailItem
import app.model.rows.StationItem
import spo.model.SpoRecord
import app.spo.ui.SpoRecordContent
import app.station.StationList
import app.station.XmlttpDialogFragment
import app.ui.theme.AppTheme
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.spo.ui.TestSPOActivity

class ZstContentLambda(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The mask 0xb leaves 2 only when the caller reports the parameters unchanged;
                // changed 0 gives 0, so the body runs, while changed 2 with a skipping composer
                // jumps to the group end.
                if ((changed and 0x0000000b) != 0x00000002 || !composer.skipping) {
                    val compose = FormContent(0, captured as ZstRatioFragment)
                    composer.compose { AppTheme(false, false) { compose() } }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if ((changed and 0x0000000b) != 0x00000002 || !composer.skipping) composer.compose {
                    val fragment = captured as XmlttpDialogFragment
                    val viewModel = fragment.viewModel.value
                    // The timetable's rows and the ride's last position, as the screen has them.
                    val observeAsState = viewModel.crossingManager.rows.observeAsState()
                    val userLocation = (viewModel.rideState.positionLive.value as ride.RideData?)?.location as Location?

                    val filteredStations = (observeAsState.value as List<*>?)?.filterIsInstance<StationItem>()

                    // The distance search runs over every row, not just stations, so a rail row
                    // can be nearest and the station after it is then chosen; every row must be a
                    // RailItem or the cast below throws.
                    val railItems = observeAsState.value as List<*>?

                    Log.d("ZSTDialogScreen", "findClosestIndex called with loc: $userLocation")
                    var name = ""
                    if (railItems != null && userLocation != null) {
                        // An empty row list gives null here and so -1, which the coerce turns into
                        // 0, and the loop then ends at once on size.
                        val helRailIndex = railItems.withIndex().minByOrNull { (_, item) ->
                            (item as RailItem).location.distanceTo(userLocation)
                        }?.index ?: -1

                        // Take the first station at or after the closest row
                        var i = helRailIndex.coerceAtLeast(0)
                        // With rows [rail, rail, station A, station B] and the nearest at index 1,
                        // i checks 1, then 2, takes A's sr70 and stops; if no station follows the
                        // nearest row, i runs past the end and only the log is written.
                        while (true) {
                            if (i >= railItems.size) {
                                Log.d("ZSTDialogScreen", "findClosestIndex: $helRailIndex")
                                break
                            }
                            val item = railItems[i] as RailItem
                            if (item is StationItem) {
                                name = item.alertDistances.sr70
                                break
                            }
                            i++
                        }
                    }

                    // In the example A is at 0 in filteredStations; the result is -1 when the list
                    // is null or no station's sr70 equals name.
                    val closestIndex = filteredStations?.indexOfFirst { s -> s.alertDistances.sr70 == name } ?: -1

                    // observeAsState gives null until rows has a value, and then no list is drawn.
                    if (filteredStations != null) {
                        StationList(filteredStations, closestIndex, CallbackHandler(3, fragment))
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if ((changed and 0x0000000b) != 0x00000002 || !composer.skipping) {
                    val item = captured as SpoRecord
                    val composeFactory = SpoRecordContent(item,
                        1
                    )
                    composer.compose { AppTheme(false, false) { composeFactory(currentComposer, 0) } }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                if ((changed and 0x0000000b) != 0x00000002 || !composer.skipping) composer.compose {
                    // Column: fills the screen, content centered
                    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
                        Text("Žadný pokyn v SPO v celé trase vlaku ", color = colorResource(R.color.textcolor))
                        @Suppress("UNCHECKED_CAST")
                        val dismissAction = captured as () -> kotlin.Unit
                        // A new ClickAction is stored only when dismissAction changed; otherwise the
                        // remembered one is passed to the button.
                        val onClick = remember(dismissAction) { ClickAction(dismissAction, 3) }
                        Button(onClick = onClick) { CloseTextButton(this, currentComposer, 0) }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                if ((changed and 0x0000000b) != 0x00000002 || !composer.skipping) composer.compose {
                    // collectAsState keeps this branch subscribed to items while it stays in
                    // composition, so each emission recomposes it and FormContent(6, state) is
                    // built again.
                    val state = (captured as TestSPOActivity).viewModelLazy.value.items.collectAsState()
                    AppTheme(false, false) { FormContent(6, state)() }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if ((changed and 0x0000000b) != 0x00000002 || !composer.skipping) composer.compose {
                    // Column with default arrangement and alignment
                    Column {
                        Text("Snímky k odstranění: ", color = colorResource(R.color.textcolor))
                        @Suppress("UNCHECKED_CAST")
                        for (screenshot in captured as List<ScreenshotData>) {
                            Text(screenshot.displayName)
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
