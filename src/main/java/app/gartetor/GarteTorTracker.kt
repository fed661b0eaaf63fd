package app.gartetor

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of one row of the timetable's notes list (item_xml_note8), as Note8Adapter finds them. */
class GarteTorTracker(
    val holder: ConstraintLayout,
    val ivNote8: ImageView,
    val tvBrake: TextView,
    val tvBrake1: TextView,
    val tvBrake2: TextView,
    val tvNote8Item: TextView,
    val tvTrainSpeed: TextView
)
