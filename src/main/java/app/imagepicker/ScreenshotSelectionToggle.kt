package app.imagepicker

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.email.ScreenshotData

/** A screenshot's tap in the chooser: [selected] ones leave the [selection], others join it. */
class ScreenshotSelectionToggle(
    private val selected: Boolean,
    private val selection: SnapshotStateList<ScreenshotData>,
    private val screenshot: ScreenshotData,
) : () -> Unit {
    override fun invoke() {
        if (selected) selection.remove(screenshot) else selection.add(screenshot)
    }
}
