/*
 * Binds a TrackItem into a side-panel row. setItem stores the item and raises bit 2, while
 * invalidateAll raises bit 4 and also invalidates the included footer binding. A pass with either
 * bit hides the icon, writes the formatted km position and the subtitle, and styles the two
 * dividers from the item's terminal flag and links. The footer binding gets the same item and is
 * flushed at the end of every pass. Its pending state also counts toward this binding's.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import android.widget.ImageView
import android.widget.TextView
import app.map.items.TrackItem
import androidx.databinding.ViewDataBinding.IncludedLayouts as BindingConfig
import cz.melterel.etd.evmerio.R
import helpers.BindingHelper
import app.numeric.BitNumber
import app.stations.RowViewBindings

class RailwayTracksBinding(bindingComponent: Any?, view: View, imageView: ImageView, railwayTracksSidePanelBinding: RowsBinding, textView: TextView, textView2: TextView, view2: View, view3: View) :
    ImageAndTextBinding(bindingComponent, view, imageView, railwayTracksSidePanelBinding, textView, textView2, view2, view3) {
    /**
     * Starts at 0, so nothing binds until invalidateAll or another setter raises a bit.
     */
    @JvmField
    var dirtyFlags = 0L

    override fun executeBindings() {
        // The flags are read and cleared under the lock, so bits that a setter raises during the
        // pass survive for the next one.
        val flags = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }
        val trackInfoUIData = this.viewModel
        // Mask 6 covers bits 2 and 4, and invalidateAll sets 4. A null item gives a null title,
        // null links and a false terminal flag.
        val changed = (flags and 6L) != 0L
        val str = if (changed && trackInfoUIData != null) BindingHelper.formatKmPosition(trackInfoUIData.kmPosition) else null
        val z = if (changed && trackInfoUIData != null) trackInfoUIData.terminal else false
        val list = if (changed && trackInfoUIData != null) trackInfoUIData.links else null
        if (changed) {
            this.iconImage.setImageDrawable(null)
            this.iconImage.visibility = View.GONE
            this.footerBar.setViewModel(trackInfoUIData)
            BitNumber.setTextIfChanged(this.titleText, str)
            BindingHelper.setTrackSubtitle(this.subtitleText, trackInfoUIData)
            RowViewBindings.setOrangeBackground(this.topDivider, z)
            RowViewBindings.highlightSpo(this.bottomDivider, list)
        }
        // Runs even when no bit of mask 6 is set, so changes pending only in the footer are still
        // applied.
        this.footerBar.executePendingBindings()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
        }
        if (this.footerBar.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setItem(item: TrackItem?) {
        this.viewModel = item
        synchronized(this) {
            // OR keeps any pending bit 4 from invalidateAll.
            this.dirtyFlags = this.dirtyFlags or 2L
        }
        notifyChange()
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assignment drops any pending bit 2. Nothing is lost, because bit 4 alone passes mask
            // 6 and reruns the same full branch.
            this.dirtyFlags = 4L
        }
        this.footerBar.invalidateAll()
        requestRebind()
    }

    companion object {
        /** Inflates item_side_panel_main (the side panel's row) through DataBinderMapperImpl. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RailwayTracksBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_side_panel_main, parent, attachToParent)

        @JvmField
        val INCLUDES: Any = BindingConfig(8)
        @JvmField
        val VIEWS = SparseIntArray()

        init {
            val strArr2 = arrayOf("railway_tracks_side_panel")
            (INCLUDES as BindingConfig).setIncludes(0, strArr2, intArrayOf(6), intArrayOf(R.layout.railway_tracks_side_panel))
            VIEWS.put(R.id.divider35, 7)
        }
    }

    /**
     * No variable id is accepted here; the item arrives only through setItem.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
