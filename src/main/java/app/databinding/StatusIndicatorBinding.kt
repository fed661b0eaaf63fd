/*
 * Shows a GPS status as either an image or a progress bar. setStatus stores the value and raises
 * bit 1, and invalidateAll raises bit 2. A pass with either bit picks the drawable from the status
 * ordinal and switches the two views so that exactly one is visible. A null status or SEARCHING
 * shows only the progress bar, and any other status shows only the image.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.content.res.AppCompatResources
import cz.melterel.etd.evmerio.R
import androidx.databinding.ViewDataBinding
import gps.GpsStatus

class StatusIndicatorBinding private constructor(view: View, os: Array<Any?>) :
    ViewDataBinding(null, view, 0) {
    @JvmField
    var status: GpsStatus? = null
    @JvmField
    val imageView: ImageView = os[1] as ImageView
    @JvmField
    val progressBar: ProgressBar = os[2] as ProgressBar
    /**
     * Holds -1 only until the init block's invalidateAll sets it to 2.
     */
    @JvmField
    var dirtyFlags = -1L

    override fun executeBindings() {
        val flags = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }
        val status2 = this.status
        // Mask 3 covers bit 1 from setStatus and bit 2 from invalidateAll.
        if ((flags and 3L) != 0L) {
            val imageView = this.imageView
            if (status2 == null) {
                imageView.visibility = View.GONE
            } else {
                val context = imageView.context
                // Chosen by ordinal, not by constant. Ordinal 0 and anything above 4 fall back to
                // the green_circle drawable, and reordering the enum's constants would change
                // which drawable each status gets.
                val drawable = when (status2.ordinal) {
                    1 -> AppCompatResources.getDrawable(context, R.drawable.green_circle)
                    2 -> AppCompatResources.getDrawable(context, R.drawable.yellow_circle)
                    3 -> AppCompatResources.getDrawable(context, R.drawable.red_circle)
                    4 -> AppCompatResources.getDrawable(context, R.drawable.blue_circle)
                    else -> AppCompatResources.getDrawable(context, R.drawable.green_circle)
                }
                // For SEARCHING the drawable is still loaded and set, just on a hidden view.
                imageView.visibility = if (status2 != GpsStatus.SEARCHING) View.VISIBLE else View.GONE
                imageView.setImageDrawable(drawable)
            }
            val progressBar = this.progressBar
            if (status2 == null) {
                progressBar.visibility = View.VISIBLE
            } else {
                progressBar.visibility = if (status2 != GpsStatus.SEARCHING) View.GONE else View.VISIBLE
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assignment drops any pending bit 1, which loses nothing because bit 2 alone passes
            // mask 3.
            this.dirtyFlags = 2L
        }
        requestRebind()
    }

    fun setStatus(status2: GpsStatus?) {
        this.status = status2
        synchronized(this) {
            // OR keeps any pending bit 2 from invalidateAll.
            this.dirtyFlags = this.dirtyFlags or 1L
        }
        notifyChange()
        requestRebind()
    }

    init {
        this.imageView.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        this.progressBar.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Three slots: 0 is the root, 1 the image and 2 the progress bar.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 3, null, null))

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
