package app.ui.util

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Makes the dialog window percentage per cent of the screen width, with its height wrapping the
 * content. Call it once the dialog exists (onStart/onResume or later).
 */
fun DialogFragment.setWidthPercent(percentage: Int) {
    val width = resources.displayMetrics.widthPixels * percentage / 100
    dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
}
