package app.ui.util

import android.widget.ImageView
import cz.melterel.etd.evmerio.R

/** The close (cross) icon that the GPS delay test cards show in their two image slots. */
fun setCloseIcon(view: ImageView) {
    view.setImageResource(R.drawable.ic_cancel)
}
