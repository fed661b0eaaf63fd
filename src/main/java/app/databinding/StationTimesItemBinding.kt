/*
 * Binds one station row, plus an included arrival and departure layout, to a grid of dividers,
 * icons and texts. The header model drives most views, and the track model is handed to the
 * line-visibility and squiggle-icon adapters. executeBindings takes and clears mDirtyFlags under
 * the lock, picks which view groups to bind by the masks 0x16, 0x12 and 0x10, pushes the row into
 * the included binding and ends by running the include's pending bindings. invalidateAll and
 * hasPendingBindings also cover the include. Clicks and one long click come back through numbered
 * handlers that pass the header model to the view model.
 */
package app.databinding

import android.graphics.Typeface
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.ViewDataBinding
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel
import cz.melterel.etd.xmlttp.model.Pictogram
import cz.melterel.etd.xmlttp.model.row.ColumnBrake
import cz.melterel.etd.xmlttp.model.row.ColumnName
import androidx.databinding.ViewDataBinding.IncludedLayouts as BindingConfig
import app.callbacks.ClickCallbackListener
import app.callbacks.ClickHandler
import app.callbacks.ClickHandler2
import app.callbacks.LongClickHandler
import app.numeric.BitNumber
import app.model.rows.DisplaySettings
import app.stations.RowViewBindings
import java.util.ArrayList
import app.model.rows.DetailCallbacks
import app.model.rows.StationItem
import app.stations.visualData

// The row model and the row binding adapters under the names this class binds them by.
private val StationItem.tracksInfo get() = trackNumber
private val StationItem.displaySettings: DisplaySettings get() = settings
/**
 * Example: a pair whose first set holds one key gives true; an empty first set gives false
 * whatever the list holds.
 */
private fun Pair<MutableSet<String?>, MutableList<String?>>.hasPending() = first.isNotEmpty()
private fun cz.melterel.etd.xmlttp.model.row.ColumnKmPosition.getKmPositionTextInRow() = kmPositionTextInRow
private fun cz.melterel.etd.xmlttp.model.row.ColumnTrack.getTrackText() = trackText
private fun cz.melterel.etd.xmlttp.model.row.ColumnTrainNumber.getTrainNumberText() = trainNumberText
private fun cz.melterel.etd.xmlttp.model.row.ColumnPrecaution.getList() = list
/**
 * The RowViewBindings receiver only provides the call syntax used in executeBindings; the call
 * goes to the top-level function in app.stations.
 */
private fun RowViewBindings.updateTopLineVisibility(view: View, isVisible: Boolean, listSorting: DetailCallbacks?) =
    app.stations.updateTopLineVisibility(view, isVisible, listSorting)
private fun RowViewBindings.setSquiggleIcon(view: ImageView, pictogram: Pictogram?, columnName: ColumnName?, listSorting: DetailCallbacks?) =
    setPictogramWithSquiggle(view, pictogram, columnName, listSorting)
private fun RowViewBindings.updateMiddleLineVisibility(view: View, station: StationItem?) = setVisibleIfHoveredOrHasRemoteData(view, station)
private fun RowViewBindings.setInfoIconVisibility(view: ImageView, station: StationItem?) = setExtraInfoVisibility(view, station)
private fun RowViewBindings.setRowBackground(view: View, station: StationItem?) = setStationBackground(view, station)
private fun RowViewBindings.setDirectionText(view: TextView, station: StationItem?) = setStationActivity(view, station)

/**
 * Views and the include come from a 38-slot mapped array; slot 20 holds the included binding and
 * slots 21 to 37 only layout views.
 */
class StationTimesItemBinding private constructor(view: View, bindings: Array<Any?>) : XmlFragmentBinding5(null, view, bindings[3] as View, bindings[17] as View, bindings[2] as View, bindings[16] as Group, bindings[1] as View, bindings[20] as PictogramRowBinding, bindings[10] as ImageView, bindings[9] as ImageView, bindings[5] as ImageView, bindings[11] as LinearLayout, bindings[8] as TextView, bindings[12] as TextView, bindings[13] as TextView, bindings[15] as TextView, bindings[4] as TextView, bindings[7] as TextView, bindings[18] as TextView, bindings[19] as TextView, bindings[14] as TextView, bindings[6] as View), ClickHandler, ClickCallbackListener {
    // Starts with every bit set until the init block's invalidateAll replaces it with 0x10, the
    // full-invalidation bit; 0x2 and 0x4 are the other bits the masks in executeBindings test.
    @JvmField
    var mDirtyFlags: Long = -1L
    val rootLayout: ConstraintLayout
    val rowClickListener: ClickHandler2
    val trackClickListener: ClickHandler2
    val pictogramClickListener: ClickHandler2
    val brakeClickListener: ClickHandler2
    val kmClickListener: ClickHandler2
    val kmLongClickListener: LongClickHandler
    val rootClickListener: ClickHandler2
    // These getters read the superclass fields on every access, so a click handler sees the models
    // current at click time.
    private val viewModel get() = mViewModel
    private val headerModel get() = mHeaderModel
    private val trackModel get() = mTrackModel
    private val timesBinding get() = includedCards

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 38, INCLUDES, sViewsWithIds))

    init {
        // Views that only take part in the layout are still checked for their types
        val barrierBottom = bindings[21] as Barrier
        val dividerA = bindings[26] as View
        val dividerA0 = bindings[23] as View
        val dividerA2 = bindings[27] as View
        val dividerB = bindings[29] as View
        val dividerD = bindings[34] as View
        val dividerHorizonA = bindings[37] as View
        val guidelineA = bindings[24] as Guideline
        val guidelineA0 = bindings[22] as Guideline
        val guidelineA2 = bindings[25] as Guideline
        val guidelineB = bindings[28] as Guideline
        val guidelineBrakeHalfHorizontally = bindings[36] as Guideline
        val guidelineBrakeHalfVertically = bindings[35] as Guideline
        val guidelineC = bindings[30] as Guideline
        val guidelineC5 = bindings[31] as Guideline
        val guidelineD = bindings[32] as Guideline
        val guidelineD2 = bindings[33] as Guideline
        this.divider1.setTag(null as Any?)
        this.divider2.setTag(null as Any?)
        this.divider3.setTag(null as Any?)
        this.infoGroup.setTag(null as Any?)
        this.emptyView.setTag(null as Any?)
        val includedBinding = this.timesBinding
        // Registers the include as contained by this binding only when its slot was filled.
        if (includedBinding != null) {
            setContainedBinding(includedBinding)
        }
        this.navigationIcon.setTag(null as Any?)
        this.trainIcon.setTag(null as Any?)
        this.technicsIcon.setTag(null as Any?)
        this.infoContainer.setTag(null as Any?)
        this.rootLayout = bindings[0] as ConstraintLayout
        this.rootLayout.setTag(null as Any?)
        this.navigationTitle.setTag(null as Any?)
        this.navigationValue.setTag(null as Any?)
        this.trainTitle.setTag(null as Any?)
        this.trainValue.setTag(null as Any?)
        this.technicsTitle.setTag(null as Any?)
        this.technicsValue.setTag(null as Any?)
        this.timeText.setTag(null as Any?)
        this.dateText.setTag(null as Any?)
        this.statusText.setTag(null as Any?)
        this.footerDivider.setTag(null as Any?)
        setRootTag(view)
        // The second argument is the id _internalCallbackOnClick receives; 2 and 3 share the
        // kilometer branch, 4 and 7 both lead to onTtpInfo, and 5 goes to the long-click handler.
        this.rowClickListener = ClickHandler2(this, 6)
        this.trackClickListener = ClickHandler2(this, 2)
        this.pictogramClickListener = ClickHandler2(this, 7)
        this.brakeClickListener = ClickHandler2(this, 3)
        this.kmClickListener = ClickHandler2(this, 4)
        this.kmLongClickListener = LongClickHandler(this, 5)
        this.rootClickListener = ClickHandler2(this, 1)
        // Sets bit 0x10 so the first executeBindings binds every view group and attaches every
        // listener.
        invalidateAll()
    }

    override fun invalidateAll() {
        // Assigns rather than ORs, and invalidates the included binding as well, so both rebind
        // fully on the next pass.
        synchronized(this) { this.mDirtyFlags = 0x10 }
        this.timesBinding.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        // True while this binding has dirty bits or the included binding still has pending work.
        return this.timesBinding.hasPendingBindings()
    }

    override fun _internalCallbackOnClick(i: Int, callbackArg_0: View?) {
        var viewModel: XmlFragmentViewModel?
        when (i) {
            1 -> {
                viewModel = this.viewModel
                viewModel?.onRowClick(this.headerModel)
            }

            2, 3 -> {
                viewModel = this.viewModel
                viewModel?.onKilometerClick(this.headerModel)
            }

            4 -> {
                viewModel = this.viewModel
                viewModel?.onTtpInfo(this.headerModel)
            }

            6 -> {
                viewModel = this.viewModel
                viewModel?.onTtpInfoAlt(this.headerModel)
            }

            7 -> {
                viewModel = this.viewModel
                viewModel?.onTtpInfo(this.headerModel)
            }
        }
    }

    override fun _internalCallbackOnLongClick(sourceId: Int, callbackArg_0: View?): Boolean {
        // The sourceId is not checked because kmLongClickListener is the only long-click handler
        // created here. Returning false without a view model leaves the long click unconsumed,
        // while true consumes it.
        val xmlFragmentViewModel = this.viewModel
        if (xmlFragmentViewModel == null) {
            return false
        }
        xmlFragmentViewModel.onTtpInfoManual(this.headerModel)
        return true
    }

    override fun executeBindings() {
        // Reading and clearing in one locked step means a bit set during the bind stays for the
        // next pass.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val xmlStateHolder = this.headerModel
        val xmlActionState = this.trackModel
        // Example: with flags 0x10, both j2 and flags and 0x12 are nonzero, so every group binds.
        // With 0x4 alone, j2 is 0x4 but j3 is 0, so only dividers 1 and 3 and technicsIcon rebind.
        // With 0x2, both masks are nonzero.
        val j2 = 0x16L and dirtyFlags
        var columnBrake: ColumnBrake? = null
        var isLargeTextSet = false
        var precautionList: ArrayList<Pictogram>? = null
        var trackText: String? = null
        var imgFront: Pictogram? = null
        var hasTtpImages = false
        var kmPositionText: String? = null
        var hasPending = false
        var visualDataIsFocused = false
        var columnName: ColumnName? = null
        var displaySettings: DisplaySettings? = null
        var trainNumberText: String? = null
        // When the header model is null every local keeps its null or false default, and the
        // adapters below receive those.
        if (j2 != 0L) {
            val columns = xmlStateHolder?.columns
            val visualData = xmlStateHolder?.visualData
            val j3 = dirtyFlags and 0x12L
            if (j3 != 0L) {
                columnBrake = columns?.columnBrake
                kmPositionText = columns?.columnKmPosition?.getKmPositionTextInRow()
                trackText = columns?.columnTrack?.getTrackText()
                trainNumberText = columns?.columnTrainNumber?.getTrainNumberText()
                precautionList = columns?.columnPrecaution?.getList()
            }
            // Column name and focus are read outside the j3 check because the first view group
            // below also needs them when bit 0x4 is set alone.
            columnName = columns?.columnName
            visualDataIsFocused = visualData?.isFocused ?: false
            imgFront = columnName?.isImgFront
            if (j3 != 0L) {
                val tracksInfo = xmlStateHolder?.tracksInfo
                hasTtpImages = xmlStateHolder?.hasTtpImages ?: false
                displaySettings = xmlStateHolder?.displaySettings
                isLargeTextSet = displaySettings?.isLargeTextSet ?: false
                // True only when the track set's first set has an entry; a missing track number or
                // track set gives false, which emptyView then receives.
                hasPending = tracksInfo?.trackSet?.hasPending() ?: false
            }
        }
        // The two divider lines and the squiggle icon depend on focus, the column name and the
        // track model, so they rebind on any bit in 0x16.
        if (j2 != 0L) {
            RowViewBindings.updateBottomLineVisibility(this.divider1, visualDataIsFocused, xmlActionState)
            RowViewBindings.updateTopLineVisibility(this.divider3, visualDataIsFocused, xmlActionState)
            RowViewBindings.setSquiggleIcon(this.technicsIcon, imgFront, columnName, xmlActionState)
        }
        if ((dirtyFlags and 0x12L) != 0L) {
            RowViewBindings.updateMiddleLineVisibility(this.divider2, xmlStateHolder)
            RowViewBindings.setBrakeVisibility(this.infoGroup, xmlStateHolder)
            RowViewBindings.setVisibleOrGone(this.emptyView, hasPending)
            // The cast requires slot 20 to hold an ArrivalDepartureBindingImpl and throws
            // ClassCastException otherwise. The include gets the header model directly, then its
            // own bit 0x1 and an invalidation, and binds when executePendingBindings runs at the
            // end of this method.
            val includedBinding = this.timesBinding as ArrivalDepartureBindingImpl
            includedBinding.item = xmlStateHolder
            synchronized(includedBinding) { includedBinding.dirtyFlags = includedBinding.dirtyFlags or 0x1 }
            includedBinding.notifyChange()
            includedBinding.invalidateAll()
            RowViewBindings.setStationInfoIcon(this.navigationIcon, hasTtpImages)
            RowViewBindings.setInfoIconVisibility(this.trainIcon, xmlStateHolder)
            RowViewBindings.fillPrecautionPictograms(this.infoContainer, precautionList)
            RowViewBindings.setRowBackground(this.rootLayout, xmlStateHolder)
            RowViewBindings.setDirectionText(this.navigationTitle, xmlStateHolder)
            // All three brake texts read the same columnBrake and the same large-text flag, which
            // is false without display settings.
            RowViewBindings.setBrakeAlternateText(this.navigationValue, columnBrake, isLargeTextSet)
            RowViewBindings.setBrake1Text(this.trainTitle, columnBrake, isLargeTextSet)
            RowViewBindings.setBrake2Text(this.trainValue, columnBrake, isLargeTextSet)
            BitNumber.setTextIfChanged(this.technicsTitle, kmPositionText)
            RowViewBindings.setColumnName(this.technicsValue, columnName, displaySettings)
            val textView = this.timeText
            textView.setText(trainNumberText)
            // Without display settings the text is normal and takes the smaller size. Style 1 is
            // bold and 0 is normal.
            if (displaySettings?.isPDFVisualization == true) {
                textView.setTypeface(null as Typeface?, 1)
            } else {
                textView.setTypeface(null as Typeface?, 0)
            }
            if (displaySettings?.isLargeTextSet == true) {
                // Unit 0 is pixels, which matches getDimension returning the dimension already
                // converted to pixels.
                textView.setTextSize(0, textView.getResources().getDimension(R.dimen.text_size_station_text_view_in_xml))
            } else {
                textView.setTextSize(0, textView.getResources().getDimension(R.dimen.text_size_station_text_view_in_xml_smaller))
            }
            BitNumber.setTextIfChanged(this.dateText, trackText)
            RowViewBindings.setSpeedHtml(this.statusText, columnBrake)
        }
        // The listeners are fixed objects that read the models when clicked, so they are attached
        // only on full invalidation. technicsValue gets both a click (id 4) and a long click.
        if ((dirtyFlags and 0x10L) != 0L) {
            this.navigationIcon.setOnClickListener(this.pictogramClickListener)
            this.trainIcon.setOnClickListener(this.rowClickListener)
            this.rootLayout.setOnClickListener(this.rootClickListener)
            this.technicsTitle.setOnClickListener(this.trackClickListener)
            this.technicsValue.setOnClickListener(this.kmClickListener)
            this.technicsValue.setOnLongClickListener(this.kmLongClickListener)
            this.footerDivider.setOnClickListener(this.brakeClickListener)
        }
        // Runs on every pass, so the include binds in the same pass, including after its item and
        // dirty bit were set above.
        this.timesBinding.executePendingBindings()
    }

    companion object {
        /**
         * 38 is the slot count and equals the count passed to mapBindings.
         */
        private val INCLUDES = BindingConfig(38)
        val sViewsWithIds = SparseIntArray()

        init {
            // Declares the include inside the root layout (index 0): layout item_station_times_d3
            // fills slot 20, which the constructor casts to PictogramRowBinding.
            INCLUDES.setIncludes(0, arrayOf("item_station_times_d3"), intArrayOf(20), intArrayOf(R.layout.item_station_times_d3))
            // Slots 21 to 37 hold layout-only views; the init block reads them only to check their
            // types.
            sViewsWithIds.put(R.id.barrier_bottom_item_station_in_xml, 21)
            sViewsWithIds.put(R.id.guideline_a_0, 22)
            sViewsWithIds.put(R.id.divider_a_0, 23)
            sViewsWithIds.put(R.id.guideline_a, 24)
            sViewsWithIds.put(R.id.guideline_a2, 25)
            sViewsWithIds.put(R.id.divider_a, 26)
            sViewsWithIds.put(R.id.divider_a2, 27)
            sViewsWithIds.put(R.id.guideline_b, 28)
            sViewsWithIds.put(R.id.divider_b, 29)
            sViewsWithIds.put(R.id.guideline_c, 30)
            sViewsWithIds.put(R.id.guideline_c5, 31)
            sViewsWithIds.put(R.id.guideline_d, 32)
            sViewsWithIds.put(R.id.guideline_d2, 33)
            sViewsWithIds.put(R.id.divider_d, 34)
            sViewsWithIds.put(R.id.guideline_brake_half_vertically, 35)
            sViewsWithIds.put(R.id.guideline_brake_half_horizontally, 36)
            sViewsWithIds.put(R.id.divider_horizon_a, 37)
        }
    }

    // Widens requestRebind to public, so code outside the binding can request a rebind.
    public override fun requestRebind() = super.requestRebind()

    // Binds at once also as an include (see ViewDataBindingBase.executePendingBindings).
    override fun executePendingBindings() = executeBindingsOn(this)

    // Returns false for every id, so the models reach this binding only through the superclass
    // fields.
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    // Returns false for every field, so a reported field change never marks this binding dirty.
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
