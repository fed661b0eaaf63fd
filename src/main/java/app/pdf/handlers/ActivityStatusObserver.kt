/*
 * Feeds LiveData values to the PDF screens and picks the target by the variant given at
 * construction. Variant 0 shows a page-count text, and any other variant passes a download status
 * to the evmerio screen helper.
 */
package app.pdf.handlers

import cz.melterel.etd.model.network.DownloadStatus
import cz.melterel.etd.pdfactivity.PDFActivity
import cz.melterel.etd.pdfactivity.evmerio.PDFEvmerioActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import android.view.View

class ActivityStatusObserver(
    private val owner: AppCompatActivity,
    private val variant: Int
) : Observer<Any?> {
    /**
     * Variant 0 needs a PDFActivity owner and a String value. Other variants need a
     * PDFEvmerioActivity owner and a DownloadStatus.
     */
    override fun onChanged(value: Any?) {
        when (variant) {
            0 -> {
                // A null string is accepted and leaves the page-count view visible but empty.
                val text = value as String?
                (owner as PDFActivity).uiHelper.apply {
                    binding.pageCountText.visibility = View.VISIBLE
                    binding.pageCountText.text = text
                }
            }
            else -> {
                (owner as PDFEvmerioActivity).uiHelper.updateStatus(value as DownloadStatus)
            }
        }
    }
}
