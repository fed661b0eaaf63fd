package mapcontrols

import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The map panel's buttons (fragment_map's map_buttons): lock the camera to the own train, show or
 * hide the station names, and stop the sound alert.
 */
class MapControlsBinding(
    val fabLockMap: FloatingActionButton,
    val fabMapToggle: FloatingActionButton,
    val fabSoundStop: FloatingActionButton,
)
