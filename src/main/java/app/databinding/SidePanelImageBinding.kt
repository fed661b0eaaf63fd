/*
 * Binds a TrackItem to a side panel row. setItem and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings then reads and clears those bits, copies the item's km
 * position, name, terminal flag and links into the row's views, and passes the item to the
 * included status row. The included RowsBinding is flushed on every pass and counted by
 * hasPendingBindings, so its own changes are applied even when this row has nothing dirty. Until
 * setItem or invalidateAll is called, mDirtyFlags stays 0 and executeBindings only flushes the
 * included row.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import android.widget.ImageView
import android.widget.TextView
import app.map.items.TrackItem
import cz.melterel.etd.evmerio.R
import helpers.BindingHelper.highlightItemName
import helpers.BindingHelper.formatKmPosition as formatKm
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.numeric.BitNumber.setTextIfChanged
import app.stations.RowViewBindings.highlightSpo
import app.stations.RowViewBindings.setOrangeBackground

class SidePanelImageBinding : ItemCardBinding2 {

    /**
     * Bit 0x2 means the item changed and 0x4 means everything is invalid. executeBindings reacts
     * to either through the mask 6 and resets the field to 0.
     */
    @JvmField
    var mDirtyFlags: Long = 0

    companion object {
        /** Inflates item_side_panel (the side panel's row) through DataBinderMapperImpl. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SidePanelImageBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_side_panel, parent, attachToParent)

        @JvmField
        val includes: Any = IncludedLayouts(7)

        init {
            (includes as IncludedLayouts).setIncludes(0, arrayOf("railway_tracks_side_panel"), intArrayOf(6),
                    intArrayOf(R.layout.railway_tracks_side_panel))
        }
    }


    constructor(bindingComponent: Any?, root: View, iconImage: ImageView, statusBinding: RowsBinding,
                titleText: TextView, subtitleText: TextView, dividerView: View, footerView: View) : super(bindingComponent, root, iconImage, statusBinding,
        titleText, subtitleText, dividerView, footerView
    )

    override fun executeBindings() {
        val dirtyFlags: Long
        // The flags are read and cleared under the same lock that setItem uses, so a change made
        // during binding sets a bit again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        var railItemName: String? = null
        var kmPosition: String? = null
        var terminal = false
        var links: List<*>? = null
        val itemModel = item

        val jbFlag = (dirtyFlags and 6) != 0L
        if (jbFlag) {
            // With a null item every value stays null or false, so both texts are cleared, the
            // divider gets terminal = false and the status row gets null.
            if (itemModel != null) {
                railItemName = itemModel.name
                kmPosition = formatKm(itemModel.kmPosition)
                terminal = itemModel.isTerminal
                links = itemModel.links
            }
        }

        if (jbFlag) {
            // the side panel shows no icon
            iconImage.setImageDrawable(null)
            iconImage.visibility = View.GONE

            statusBinding.setViewModel(itemModel)

            setTextIfChanged(titleText, kmPosition)
            setTextIfChanged(subtitleText, railItemName)
            highlightItemName(subtitleText, itemModel)
            setOrangeBackground(dividerView, terminal)
            highlightSpo(footerView, links)
        }

        statusBinding.executePendingBindings()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return if (statusBinding.hasPendingBindings()) {
            true
        } else false

    }

    override fun setItem(item: TrackItem?) {
        this.item = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyChange()
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        statusBinding.invalidateAll()
        requestRebind()
    }

    /**
     * No variable ids are handled, so the item can only be set through setItem.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
