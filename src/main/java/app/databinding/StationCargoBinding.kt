/*
 * Binds a station cargo screen: an included item row plus three horizontal scroll areas and
 * section layouts, all fed from three state objects. Each setter stores its value, ORs its own bit
 * into mDirtyFlags and requests a rebind. executeBindings takes and clears the flags under the
 * lock, then refreshes only the views tied to the bits that were set. Values meant for the
 * included row are copied into it with that row's own dirty bit, and the row is bound at the end
 * of every pass. invalidateAll sets bit 0x20, which every mask tests, so the call in init makes
 * the first pass a full one.
 */
package app.databinding

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts as LayoutIncludes
import app.databinding.SpoXmlFragmentBinding as XmlFragmentBinding4
import app.databinding.TrainDetailBinding as ItemStationCargoBindingImpl
import app.databinding.XmlFragmentBinding4 as ItemStationCargoBinding
import app.model.rows.DetailCallbacks as XmlActionState
import app.model.rows.StationItem as XmlStateHolder
import app.stations.RowViewBindings
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel

// The row binding adapters under the names this class calls them by.
private fun LinearLayout.setItemBackground(row: XmlStateHolder?) = RowViewBindings.fillNotes(this, row)
private fun HorizontalScrollView.setScrollBackground(row: XmlStateHolder?) = RowViewBindings.setRailBackground(this, row)
private fun LinearLayout.setDividerBackground(row: XmlStateHolder?) = RowViewBindings.fillPrecautions(this, row)
private fun android.view.View.setVisibleIfAsc(sorting: XmlActionState?) = RowViewBindings.setVisibleIfAsc(this, sorting)
private fun android.view.View.setVisibleIfDsc(sorting: XmlActionState?) = RowViewBindings.setVisibleIfDsc(this, sorting)
private fun LinearLayout.fillSpoLayout(row: XmlStateHolder?) = RowViewBindings.fillSpoLayout(this, row)

/**
 * Takes the ten slots mapBindings filled: slot 9 is the included row and slots 1, 3, 5, 7 and 8 go
 * to the base as layouts. Slots 0, 2, 4 and 6 are the root and the three scroll views, which init
 * reads.
 */
class StationCargoBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : XmlFragmentBinding4(
    null,
    root,
    bindings[9] as ItemStationCargoBinding?,
    bindings[5] as LinearLayout?,
    bindings[1] as LinearLayout?,
    bindings[8] as LinearLayout?,
    bindings[3] as LinearLayout?,
    bindings[7] as LinearLayout?
) {

    @JvmField
    val ascendingScrollView: HorizontalScrollView

    @JvmField
    val scrollView: HorizontalScrollView

    @JvmField
    val descendingScrollView: HorizontalScrollView

    // Starts at -1, but init's invalidateAll replaces it with 0x20 before any pass. The bits are
    // 0x2 spo view model, 0x4 xmlState, 0x8 actionState, 0x10 fragment view model and 0x20
    // invalidateAll.
    @JvmField
    var mDirtyFlags: Long = -1L

    // The base's include and section layouts under the names this class binds them by.
    private val mContainedBinding0 get() = toolbarBinding
    // These are getters, so each access reads the base's current property rather than a copy taken
    // at construction.
    private val itemLayout get() = sectionLayout1
    private val ascendingLayout get() = sectionLayout2
    private val spoLayout get() = sectionLayout3
    private val firstDivider get() = sectionLayout4
    private val secondDivider get() = sectionLayout5

    // Maps ten slots, using includedLayouts so that slot 9 receives the binding of the included
    // item_station_cargo layout.
    constructor(root: View) : this(
        root,
        ViewDataBinding.mapBindings(null, root, 10, includedLayouts, null)
    )

    init {
        val includedBinding = mContainedBinding0
        if (includedBinding != null) {
            // Registers the included row as contained in this binding, so the two are linked
            // before any pass runs.
            setContainedBinding(includedBinding)
        }
        // Once mapBindings has read the layout tags they are no longer needed, so each bound
        // view's tag is cleared.
        itemLayout.tag = null
        (bindings[0] as LinearLayout).tag = null
        ascendingScrollView = bindings[2] as HorizontalScrollView
        ascendingScrollView.tag = null
        scrollView = bindings[4] as HorizontalScrollView
        scrollView.tag = null
        descendingScrollView = bindings[6] as HorizontalScrollView
        descendingScrollView.tag = null
        ascendingLayout.tag = null
        spoLayout.tag = null
        firstDivider.tag = null
        secondDivider.tag = null
        setRootTag(root)
        // Sets bit 0x20, so the first pass runs every block below and also invalidates the
        // included row.
        invalidateAll()
    }

    override fun executeBindings() {
        // Copying and clearing the flags in one locked step means a setter called during this pass
        // leaves its bit for the next pass.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val xmlState = this.mXmlState
        val actionState = this.mActionState
        val xmlFragmentViewModel = this.mXmlFragmentViewModel

        // Runs for xmlState (0x4) or a full invalidation (0x20). The row receives the state with
        // its own bit 1, and four section views are redrawn from the same state.
        if (dirtyFlags and 0x24L != 0L) {
            // Hands the state to the included item binding and marks it dirty.
            val itemBinding = mContainedBinding0 as ItemStationCargoBindingImpl
            itemBinding.stateHolder = xmlState
            synchronized(itemBinding) {
                itemBinding.dirtyFlags = itemBinding.dirtyFlags or 1L
            }
            itemBinding.notifyChange()
            itemBinding.requestRebind()
            itemLayout.setItemBackground(xmlState)
            scrollView.setScrollBackground(xmlState)
            firstDivider.setDividerBackground(xmlState)
            secondDivider.setDividerBackground(xmlState)
        }
        // Runs for 0x10 or 0x20 and only forwards the fragment view model to the row with the
        // row's bit 4. No view of this binding depends on it.
        if (dirtyFlags and 0x30L != 0L) {
            val itemBinding = mContainedBinding0 as ItemStationCargoBindingImpl
            itemBinding.viewModel = xmlFragmentViewModel
            synchronized(itemBinding) {
                itemBinding.dirtyFlags = itemBinding.dirtyFlags or 4L
            }
            itemBinding.notifyChange()
            itemBinding.requestRebind()
        }
        // Runs for 0x8 or 0x20. Example: a lone setActionState (0x8) matches only this mask, so
        // the state and view-model blocks are skipped.
        if (dirtyFlags and 0x28L != 0L) {
            val itemBinding = mContainedBinding0 as ItemStationCargoBindingImpl
            itemBinding.actionState = actionState
            synchronized(itemBinding) {
                itemBinding.dirtyFlags = itemBinding.dirtyFlags or 2L
            }
            itemBinding.notifyChange()
            itemBinding.requestRebind()
            ascendingScrollView.setVisibleIfAsc(actionState)
            descendingScrollView.setVisibleIfDsc(actionState)
            ascendingLayout.setVisibleIfAsc(actionState)
            spoLayout.setVisibleIfDsc(actionState)
        }
        // 0x26 adds setSpoViewModel's bit to xmlState and invalidateAll. ascendingLayout is
        // refilled, and spoLayout is emptied, skipping removeAllViews when it has no children,
        // then refilled.
        if (dirtyFlags and 0x26L != 0L) {
            ascendingLayout.fillSpoLayout(xmlState)
            if (spoLayout.childCount != 0) {
                spoLayout.removeAllViews()
            }
            spoLayout.fillSpoLayout(xmlState)
        }
        // Runs the row's pending bindings immediately, so the values handed over above appear in
        // this same pass. The !! requires the included row to exist.
        mContainedBinding0!!.executePendingBindings()
    }

    // Reports pending work if this binding has flags set or the included row still has bindings of
    // its own waiting.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }

        return if (mContainedBinding0!!.hasPendingBindings()) true else false

    }

    // Also invalidates the included row, so all of its views refresh on the next pass and not only
    // those whose bits were forwarded.
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 32
        }
        mContainedBinding0!!.invalidateAll()
        requestRebind()
    }

    // Bit 8 matches only the 0x28 mask.
    override fun setActionState(actionState: XmlActionState?) {
        this.mActionState = actionState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyChange()
        requestRebind()
    }

    // Bit 4 matches both the 0x24 and the 0x26 masks, so a new state redraws the backgrounds and
    // also refills the spo layouts.
    override fun setXmlState(xmlState: XmlStateHolder?) {
        this.mXmlState = xmlState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyChange()
        requestRebind()
    }

    // Bit 0x10 matches only the 0x30 mask.
    override fun setXmlFragmentViewModel(xmlFragmentViewModel: XmlFragmentViewModel?) {
        this.mXmlFragmentViewModel = xmlFragmentViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyChange()
        requestRebind()
    }

    // Bit 2 matches only the 0x26 mask, so this call refills the two spo layouts from the current
    // xmlState.
    override fun setSpoViewModel(spoViewModel: SPOXMLViewModel) {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyChange()
        requestRebind()
    }

    // No variable is set by id; the typed setters are the only way to pass values in.
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * Ten slots are declared. The root (slot 0) includes item_station_cargo, whose binding is
         * placed in slot 9.
         */
        private val includedLayouts = LayoutIncludes(10).apply {
            setIncludes(
                0,
                arrayOf("item_station_cargo"),
                intArrayOf(9),
                intArrayOf(R.layout.item_station_cargo)
            )
        }
    }
}
