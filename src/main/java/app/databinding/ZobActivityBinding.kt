/*
 * Binds a detail item into an activity screen through DetailBindingBase and three included
 * bindings for the table, header and detail-data layouts. onDetailItemSet raises bit 8 and
 * invalidateAll raises bit 16. A pass with either bit derives visibilities and text values from
 * the item, hands the same item to each include, rebuilds the additional-info list and fills the
 * value views. Every pass then flushes the three includes, and hasPendingBindings also asks each
 * of them. The 52-slot mapping places the includes at 12 to 14, an optional loading view at 11 and
 * four buttons at 48 to 51.
 */
package app.databinding

import app.stations.RowViewBindings
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.ViewDataBinding.IncludedLayouts as BindingConfig
import cz.melterel.etd.evmerio.R
import androidx.databinding.ViewDataBinding
import app.privelor.ExtraInfoAdapter
import app.numeric.BitNumber
import zob.data.TextValue

/**
 * The base takes the mapped slots by index. Slot 11 may be null, in which case no LoadingBinding
 * is created and the base gets null.
 */
class ZobActivityBinding private constructor(view: View, os: Array<Any?>) :
    DetailBindingBase(
        null, view, os[14] as BrakeActivityBinding, os[50] as Button, os[49] as Button, os[51] as Button,
        os[48] as Button, os[9] as View, os[13] as BaseTextBinding,
        if (os[11] != null) LoadingBinding.bind(os[11] as View) else null, os[10] as RecyclerView,
        os[3] as TextView, os[2] as TextView, os[23] as TextView, os[41] as TextView, os[45] as TextView,
        os[4] as TextView, os[5] as TextView, os[22] as TextView, os[7] as TextView, os[8] as TextView,
        os[6] as TextView, os[12] as ZobTableBaseBinding
    ) {
    /**
     * Holds -1 only until the init block's invalidateAll sets it to 16.
     */
    @JvmField
    var dirtyFlags = -1L

    init {
        // Each include is registered as a contained binding of this one, and the androidx library
        // then routes the include's rebind requests through this parent.
        val brakeBinding: ViewDataBinding? = this.brakeActivityBinding
        if (brakeBinding != null) {
            setContainedBinding(brakeBinding)
        }
        this.speedometerGroup.setTag(null)
        val headerBinding: ViewDataBinding? = this.headerBinding
        if (headerBinding != null) {
            setContainedBinding(headerBinding)
        }
        (os[0] as ConstraintLayout).setTag(null)
        (os[1] as ConstraintLayout).setTag(null)
        this.additionalInfoRecycler.setTag(null)
        this.bridgingRescuedBrakeView.setTag(null)
        this.doorSystemView.setTag(null)
        this.powerSupplyView.setTag(null)
        this.speedometersView.setTag(null)
        this.vehiclesSection.setTag(null)
        this.vehiclesWithBrakeOffView.setTag(null)
        this.writtenInZstView.setTag(null)
        val tableBinding: ViewDataBinding? = this.zobTableBinding
        if (tableBinding != null) {
            setContainedBinding(tableBinding)
        }
        setRootTag(view)
        invalidateAll()
    }

    /**
     * 52 slots. INCLUDES marks 12 to 14 as the layouts included inside slot 1's ConstraintLayout,
     * and VIEWS assigns slot 11 and slots 15 to 51.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 52, INCLUDES, VIEWS))

    override fun executeBindings() {
        val flags = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }
        val detailItem = this.detailItem
        // With a null item both visibilities stay 0, which is View.VISIBLE, and every value stays
        // null, so the views stay shown but empty.
        var vehiclesVisibility = 0
        var additionalInfoVisibility = 0
        var bridgingRescuedBrake: TextValue? = null
        var writtenInZST: TextValue? = null
        var doorSystemControl: TextValue? = null
        var speedometers: TextValue? = null
        var powerSupply: TextValue? = null
        var vehiclesWithBrakeOffText: String? = null
        if ((flags and 24L) != 0L && detailItem != null) {
            val vehiclesWithBrakeOff = detailItem.vehiclesWithBrakeOff
            // An empty text gives GONE. That hides the speedometer group, the vehicles section
            // and this text view together.
            vehiclesVisibility = if ((vehiclesWithBrakeOff?.text?.length ?: 0) > 0) View.VISIBLE else View.GONE
            bridgingRescuedBrake = detailItem.bridgingRescuedBrake
            writtenInZST = detailItem.writtenInZST
            // 8 is View.GONE. A null or empty list hides the recycler, while a two-item list
            // leaves it at 0, which is visible.
            if (detailItem.additionalInfoList.isNullOrEmpty()) {
                additionalInfoVisibility = 8
            }
            doorSystemControl = detailItem.doorSystemControl
            speedometers = detailItem.speedometers
            powerSupply = detailItem.powerSupply
            vehiclesWithBrakeOffText = vehiclesWithBrakeOff?.text
        }
        if ((flags and 24L) != 0L) {
            // Casts the include to its Impl class, then sets its field and dirty bit 4 directly
            // before invalidating it. This relies on slot 14 holding a BrakeActivityBindingImpl.
            val brakeBinding = this.brakeActivityBinding as BrakeActivityBindingImpl
            brakeBinding.detailState = detailItem
            synchronized(brakeBinding) {
                brakeBinding.mDirtyFlags = brakeBinding.mDirtyFlags or 4L
            }
            brakeBinding.notifyChange()
            brakeBinding.invalidateAll()
            this.speedometerGroup.visibility = vehiclesVisibility
            // The header follows the same pattern with bit 1, relying on slot 13 holding a
            // BaseTextBindingImpl.
            val headerBinding = this.headerBinding as BaseTextBindingImpl
            headerBinding.viewModel = detailItem
            synchronized(headerBinding) {
                headerBinding.dirtyFlags = headerBinding.dirtyFlags or 1L
            }
            headerBinding.notifyChange()
            headerBinding.invalidateAll()
            this.additionalInfoRecycler.visibility = additionalInfoVisibility
            val rv = this.additionalInfoRecycler
            // A new layout manager and adapter are set on every pass. With a null item the
            // adapter is removed.
            if (detailItem != null) {
                val linearLayoutManager = LinearLayoutManager(rv.context)
                // Only the TextValue entries of the list reach the adapter, and a null list gives
                // an empty adapter.
                val adapter = ExtraInfoAdapter(detailItem.additionalInfoList.orEmpty().filterIsInstance<TextValue>())
                rv.layoutManager = linearLayoutManager
                rv.adapter = adapter
            } else {
                rv.adapter = null
            }
            RowViewBindings.setValueText(this.bridgingRescuedBrakeView, bridgingRescuedBrake)
            RowViewBindings.setValueText(this.doorSystemView, doorSystemControl)
            RowViewBindings.setValueText(this.powerSupplyView, powerSupply)
            RowViewBindings.setValueText(this.speedometersView, speedometers)
            this.vehiclesSection.visibility = vehiclesVisibility
            BitNumber.setTextIfChanged(this.vehiclesWithBrakeOffView, vehiclesWithBrakeOffText)
            this.vehiclesWithBrakeOffView.visibility = vehiclesVisibility
            RowViewBindings.setValueText(this.writtenInZstView, writtenInZST)
            this.zobTableBinding.setViewModel(detailItem)
        }
        // Flushed on every pass, after the models above are set, so each include binds in this
        // same pass. With no bit of mask 24 set, the includes still apply their own pending
        // changes.
        this.zobTableBinding.executePendingBindings()
        this.headerBinding.executePendingBindings()
        this.brakeActivityBinding.executePendingBindings()
    }

    /** Bit 8 of mask 24: the next pass binds the new report into the views and the includes. */
    override fun onDetailItemSet() {
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 8L
        }
    }

    /**
     * Reports pending if this binding or any of the three includes has work left.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
        }
        if (this.zobTableBinding.hasPendingBindings()) {
            return true
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true
        }
        if (this.brakeActivityBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assignment drops any pending bit 8, which loses nothing because bit 16 alone passes
            // mask 24.
            this.dirtyFlags = 16L
        }
        // Each include is invalidated too, so its next pass redoes all of its views.
        this.zobTableBinding.invalidateAll()
        this.headerBinding.invalidateAll()
        this.brakeActivityBinding.invalidateAll()
        requestRebind()
    }

    companion object {
        /**
         * Sized 52 to match the slot count passed to mapBindings.
         */
        private val INCLUDES = BindingConfig(52)
        @JvmField
        val VIEWS = SparseIntArray()

        init {
            val strArr2 = arrayOf("activity_zob_table", "header_zob_activity", "activity_zob_detail_data")
            // Index 1 is the ConstraintLayout in slot 1 that holds the three includes. Names,
            // slots and layouts are matched by their position across the three arrays.
            INCLUDES.setIncludes(1, strArr2, intArrayOf(12, 13, 14), intArrayOf(R.layout.activity_zob_table, R.layout.header_zob_activity, R.layout.activity_zob_detail_data))
            // loadingView gets slot 11, so the constructor can find it when the layout contains
            // it.
            VIEWS.put(R.id.loadingView, 11)
            VIEWS.put(R.id.tv_static_activity_zob_end_station, 15)
            VIEWS.put(R.id.tv_static_activity_zob_station_written_in, 16)
            VIEWS.put(R.id.tv_static_activity_zob_start_station, 17)
            VIEWS.put(R.id.tv_static_activity_zob_bridging_brake_system, 18)
            VIEWS.put(R.id.tv_static_activity_zob_door_system, 19)
            VIEWS.put(R.id.tv_static_activity_zob_power_supply, 20)
            VIEWS.put(R.id.tv_static_activity_zob_speedometer_vehicles, 21)
            VIEWS.put(R.id.tv_start_station_activity_zob, 22)
            VIEWS.put(R.id.tv_end_station_activity_zob, 23)
            VIEWS.put(R.id.barrier2, 24)
            VIEWS.put(R.id.guideline38, 25)
            VIEWS.put(R.id.guideline39, 26)
            VIEWS.put(R.id.guideline40, 27)
            VIEWS.put(R.id.guideline41, 28)
            VIEWS.put(R.id.guideline42, 29)
            VIEWS.put(R.id.divider55, 30)
            VIEWS.put(R.id.divider56, 31)
            VIEWS.put(R.id.divider57, 32)
            VIEWS.put(R.id.barrier_second_row_bottom, 33)
            VIEWS.put(R.id.divider58, 34)
            VIEWS.put(R.id.divider59, 35)
            VIEWS.put(R.id.divider_jzb, 36)
            VIEWS.put(R.id.barrier4, 37)
            VIEWS.put(R.id.divider61, 38)
            VIEWS.put(R.id.tv_static_additional_info_activity_zob, 39)
            VIEWS.put(R.id.divider62, 40)
            VIEWS.put(R.id.tvErrorMsg, 41)
            VIEWS.put(R.id.guideline_third_zob_activity, 42)
            VIEWS.put(R.id.guideline_2_third_zob_activity, 43)
            VIEWS.put(R.id.divider_uzb_right_col_11, 44)
            VIEWS.put(R.id.tv_invalidated, 45)
            VIEWS.put(R.id.barrier_invalidated, 46)
            VIEWS.put(R.id.buttonLayout, 47)
            VIEWS.put(R.id.btnShowDiff, 48)
            VIEWS.put(R.id.btnCloseWithouAcq, 49)
            VIEWS.put(R.id.btnAcq, 50)
            VIEWS.put(R.id.btnOpenVV, 51)
        }
    }

    /**
     * No variable id is accepted; the item is read from detailItem, not set through this method.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
