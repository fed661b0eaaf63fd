package app.databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The view binding of one route (PA) row of the search screen (layout item_pa_idents), as
 * PaIdentAdapter builds it from the views it looked up.
 */
class PaIdentBinding(
    private val rootView: ConstraintLayout,
    val btnPDF: FloatingActionButton,
    val btnXML: FloatingActionButton,
    val btnXMLIntegrated: FloatingActionButton,
    val btnXMLPanel: FloatingActionButton,
    val tvPaDestination: TextView,
    val tvPaFrom: TextView,
    val tvPaId: TextView,
    val tvPaValidForDay: TextView,
    val tvTomorrowDateAlert: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
