package app.bindings

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of one row of the map's warning list (map_warning). */
class MapWarningViews(
    val root: ConstraintLayout,
    val distanceView: TextView,
    val trainNumberView: TextView,
)
