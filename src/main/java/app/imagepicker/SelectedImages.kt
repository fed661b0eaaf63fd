package app.imagepicker

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.email.ScreenshotData

/** The screenshots chosen for a bug report, shared by its steps. */
typealias SelectedImages = SnapshotStateList<ScreenshotData>
