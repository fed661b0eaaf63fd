/*
 * Binds a CrossingItem to a crossing row of the side panel. setViewModel and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings then copies the item's km position,
 * name, terminal flag and links into the row, picks the crossing icon and border from the item's
 * trackRef, and passes the item to the included status row. The init block registers the included
 * RowsBinding as a contained binding; it is flushed at the end of every pass and counted by
 * hasPendingBindings.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import cz.melterel.etd.evmerio.R
import helpers.BindingHelper.formatKmPosition as formatKm
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.map.items.CrossingItem
import androidx.core.content.ContextCompat
import app.model.rows.RailCrossItem
import app.numeric.BitNumber.setTextIfChanged
import app.stations.RowViewBindings.highlightSpo
import app.stations.RowViewBindings.setCrossingIcon
import app.stations.RowViewBindings.setOrangeBackground
import app.stations.RowViewBindings.setVisibleOrHidden

class VehicleItemBinding private constructor(root: View, bindings: Array<Any?>) : ImageTextItemBinding(
    null, root,
    bindings[4] as ImageView,
    bindings[7] as ImageView,
    bindings[8] as RowsBinding,
    bindings[6] as TextView,
    bindings[5] as TextView,
    bindings[1] as View,
    bindings[2] as View
) {

    /**
     * The all-bits start value is replaced by 4 when init calls invalidateAll. executeBindings
     * reacts to bits 0x2 and 0x4.
     */
    var mDirtyFlags: Long = -0x1
    val divider: View


    companion object   {
        /** Inflates item_side_panel_crossing (the side panel's row) through DataBinderMapperImpl. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VehicleItemBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_side_panel_crossing, parent, attachToParent)

        private val sIncludes: IncludedLayouts
        private val viewsWithIds: SparseIntArray

        init {
            // There are ten binding slots: the root's include railway_tracks_side_panel lands in
            // slot 8, read as the RowsBinding, and the view with id divider35 in slot 9.
            sIncludes = IncludedLayouts(10)
            sIncludes.setIncludes(0, arrayOf("railway_tracks_side_panel"), intArrayOf(8),
                intArrayOf(R.layout.railway_tracks_side_panel))
            viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.divider35, 9)
        }
    }

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 10, sIncludes, viewsWithIds))

init {
    bindings[9] as View
    imageFirst.setTag(null)
    imageSecond.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    // Slot 3 is not passed to the superclass, so this class keeps that view in its own field.
    divider = bindings[3] as View
    divider.setTag(null)
    // setContainedBinding makes this binding the included one's container, so a rebind requested
    // by the included row is routed through this binding.
    val includedBinding: ViewDataBinding? = includedItem
    if (includedBinding != null) {
        setContainedBinding(includedBinding)
    }
    textFirst.setTag(null)
    textSecond.setTag(null)
    dividerFirst.setTag(null)
    dividerSecond.setTag(null)
    setRootTag(root)
    invalidateAll()
}

    override fun invalidateAll() {
        synchronized(this) {
            // This replaces the flags with 4 rather than OR-ing them, which still falls inside the
            // mask 6 that executeBindings tests.
            mDirtyFlags = 4
        }
        includedItem.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return if (includedItem.hasPendingBindings()) {
            true
        } else false
    }

    override fun setViewModel(viewModel: CrossingItem?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyChange()
        requestRebind()
    }


    override fun executeBindings() {
        val dirtyFlags: Long
        var kmPosition: String? = null
        var name: String? = null
        var terminal = false
        var links: List<*>? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val itemModel = viewModel
        var railCrossItem: RailCrossItem? = null
        var crossing = false
        var iconName: String? = null
        val jbFlag = dirtyFlags and 6L != 0L


        if (jbFlag) {
            if (itemModel != null) {
                name = itemModel.name
                kmPosition = formatKm(itemModel.kmPosition)
                terminal = itemModel.isTerminal
                links = itemModel.links
                railCrossItem = itemModel.trackRef
            }
            // trackRef is read only from a non-null item. Without one, setCrossingIcon receives
            // null, setVisibleOrHidden receives false and the divider gets no border.
            if (railCrossItem != null) {
                crossing = railCrossItem.selected
                iconName = railCrossItem.qualifier
            }
        }
        if (jbFlag) {
            setCrossingIcon(imageFirst, iconName)
            setVisibleOrHidden(imageSecond, crossing)
            // crossings get a yellow border
            if (crossing) {
                divider.setBackground(ContextCompat.getDrawable(divider.context, R.drawable.border_yellow_transparent_fill))
            } else {
                // Clearing the background matters: otherwise the divider keeps the yellow border
                // from a previous pass.
                divider.setBackground(null)
            }
            includedItem.setViewModel(itemModel)
            setTextIfChanged(textFirst, kmPosition)
            setTextIfChanged(textSecond, name)
            setOrangeBackground(dividerFirst, terminal)
            highlightSpo(dividerSecond, links)
        }
        // This runs on every pass, so changes pending in the included row are applied even when
        // this row's own flags were clear.
        includedItem.executePendingBindings()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
