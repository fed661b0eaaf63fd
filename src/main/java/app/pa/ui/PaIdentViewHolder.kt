/*
 * Keeps direct references to one row's views, taken from a `PaIdentBinding`, so `onBindViewHolder`
 * can fill and tag them without lookups.
 */
package app.pa.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PaIdentBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton

class PaIdentViewHolder(binding: PaIdentBinding) : RecyclerView.ViewHolder(binding.root) {
    val paId: TextView = binding.tvPaId
    val validForDay: TextView = binding.tvPaValidForDay
    val destination: TextView = binding.tvPaDestination
    /**
     * Only this view may be null; when it is, the adapter shows the track in `destination`.
     */
    val from: TextView? = binding.tvPaFrom
    val btnXml: FloatingActionButton = binding.btnXML
    val btnXmlIntegrated: FloatingActionButton = binding.btnXMLIntegrated
    val btnXmlPanel: FloatingActionButton = binding.btnXMLPanel
    val btnPdf: FloatingActionButton = binding.btnPDF
    val tomorrowDateAlert: TextView = binding.tvTomorrowDateAlert
}
