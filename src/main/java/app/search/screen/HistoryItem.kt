/*
 * Produces an item-content lambda whose behaviour depends on kind. Only kind 0 takes the
 * history-row branch, and any other value takes the screenshot branch. onSelect is untyped and is
 * cast per branch: to a history callback for kind 0, and otherwise to the shared SnapshotStateList
 * of selected screenshots. A mismatch between kind and the element or onSelect types throws
 * ClassCastException.
 */
package app.search.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.imagepicker.ImageComponents
import app.imagepicker.ScreenshotSelectionToggle
import app.email.ScreenshotData
import app.trainsearch.ui.HvHistoryItem
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.database.tables.HvHistoryEntity

/**
 * Obsah položky seznamu: řádek historie HV (kind 0) nebo náhled snímku obrazovky s výběrem (kind 1).
 */

fun HistoryItem(items: List<*>, onSelect: Any?, kind:Int): @Composable Any.(Int) -> Unit = { index ->
    if(kind == 0)
    {
        // The callback cast is unchecked because of type erasure, so a wrong function type only
        // fails when HvHistoryItem invokes it.
        HvHistoryItem(items[index] as HvHistoryEntity, onSelect as (HvHistoryEntity) -> Unit)
        HorizontalDivider()
    }
    else
    {
        val it = items[index] as ScreenshotData
        // Reading this snapshot list during composition makes the item recompose whenever
        // screenshots are added to or removed from the selection.
        val selected = onSelect as SnapshotStateList<ScreenshotData>
        // Membership uses ScreenshotData equality, and the result is captured at this composition
        // for both the toggle and the border.
        val contains =
            selected.contains(it)
        Box(
            modifier = Modifier
                .padding(4.dp)
                .clickable(onClick = ScreenshotSelectionToggle(contains, selected, it))
                .border(4.dp, if (contains) Color(0xFF002B59) else Color.Transparent)
        ) {
            ImageComponents.drawBitmap(
                it.bitmap.asImageBitmap(),
                "Screenshot $",
                Modifier.fillMaxSize(), null, currentComposer, 0, 0x10
            )
            // The check badge is drawn only on selected screenshots, centred over the image.
            if (contains) {
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(8.dp)
                        .size(60.dp)
                        .background(Color.Red, CircleShape)
                        .padding(4.dp)
                ) {
                    Icon(Icons.Filled.Check, "Selected", Modifier.fillMaxSize(), tint = Color.Blue)
                }
            }
            // The display-name label sits at the bottom centre, on top of the image.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(colorResource(R.color.color_cd_dark_blue))
                    .padding(4.dp)
            ) {
                Text(
                    text = it.displayName,
                    color = Color.Red
                )
            }
        }
    }
}
