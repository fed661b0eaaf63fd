package app.dialogsection

import android.location.Location
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.compose.compose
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
) : Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Content is emitted unless the masked changed value equals 2 and G() returns
                // true, in which case only V() runs. Every branch uses the same test.
                if ((changed and 0x0000000b) != 0x00000002 || !composer.skipping) {
                    val content = FormContent(0, captured as ZstRatioFragment)
                    composer.compose { AppTheme(content = content) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if ((changed and 0x0000000b) != 0x00000002 || !composer.skipping) composer.compose {
                    val fragment = captured as XmlttpDialogFragment
                    val viewModel = fragment.viewModel.value
                    val observeAsState = viewModel.rows.value.observeAsState()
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
                                Log.d("ZSTDialogScreen", "findClosestIndex: " + helRailIndex)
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
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if ((changed and 0x0000000b) != 0x00000002 || !composer.skipping) {
                    val item = captured as SpoRecord
                    val composeFactory = SpoRecordContent(item,
                        1
                    )
                    composer.compose { AppTheme(content = composeFactory) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                if ((changed and 0x0000000b) != 0x00000002 || !composer.skipping) composer.compose {
                    // Inlined Column: fills the screen, content centered
                    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
                    Text("Žadný pokyn v SPO v celé trase vlaku ", color = colorResource(R.color.textcolor))
                    composer.startReplaceGroup(351019901)
                    @Suppress("UNCHECKED_CAST")
                    val dismissAction = captured as () -> kotlin.Unit
                    val actionChanged = composer.changed(dismissAction)
                    var remembered = composer.rememberedValue()
                    // A new ClickAction is stored with l0 only when g reports that dismissAction
                    // changed or Q() returns Composer.Empty. Otherwise the value read from Q() is passed
                    // to the button.
                    if (actionChanged || remembered === Composer.Empty) {
                        // captured must also implement CloseCallback, or this cast throws.
                        remembered = ClickAction(dismissAction as CloseCallback, 3)
                        composer.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as () -> kotlin.Unit
                    composer.endReplaceGroup()
                    DialogButton("Zavřít", false, false, false, onClick, composer, 6, 14)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                if ((changed and 0x0000000b) != 0x00000002 || !composer.skipping) composer.compose {
                    val state = (captured as TestSPOActivity).viewModel.value.uiState.collectAsState()
                    AppTheme(content = FormContent(6, state))
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any kind outside 0 to 4 lands here. An empty screenshot list shows only the
                // heading.
                if ((changed and 0x0000000b) != 0x00000002 || !composer.skipping) composer.compose {
                    // Inlined Column with default arrangement and alignment
                    Column {
                    Text("Snímky k odstranění: ", color = colorResource(R.color.textcolor))
                    composer.startReplaceGroup(1988108837)
                    @Suppress("UNCHECKED_CAST")
                    for (screenshot in captured as List<ScreenshotData>) {
                        Text(screenshot.displayName)
                    }
                    composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
