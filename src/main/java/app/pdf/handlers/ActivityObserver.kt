package app.pdf.handlers

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.databinding.BasePdfBinding
import cz.melterel.etd.pdfactivity.evmerio.PDFEvmerioActivity

// kind selects which activity this observer updates
class ActivityObserver(
    val activity: AppCompatActivity,
    val kind: Int
) : Observer<String?> {

    /**
     * kind 0 expects a PDFActivity, 1 a PDFEvmerioActivity and any other value a MainActivity. A
     * mismatched activity throws ClassCastException on the first cast.
     * Kinds 0 and else wait in ActivityObserverPending.kt until what they read is in the build.
     */
    override fun onChanged(s: String?) {
        when (kind) {
            1 -> {
                val activity = activity as PDFEvmerioActivity
                val base: BasePdfBinding = activity.uiHelper.binding
                base.errorMessage.visibility = View.VISIBLE
                base.errorMessage.text = s
            }

        }
    }
}
