/*
 * Binds a station row whose views are held by TrainDetailBase, but it carries no model of its own:
 * every value passed in executeBindings is null or false. The constructor maps 47 slots. Slot 0 is
 * the root ConstraintLayout, slots 1 to 27 feed the base constructor, and VIEWS assigns slots 28
 * to 46 to guidelines, barriers and dividers. It then builds eight click handlers, each tied to
 * this binding by an id, and calls invalidateAll. A pass with bit 8 attaches those handlers to
 * their views. Bit 1 or bit 8 resets every bound view, while bit 2 alone resets only the two lines
 * and the squiggle icon.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import cz.melterel.etd.evmerio.R
import databinding.ViewDataBindingBase as ViewDataBinding
import app.callbacks.ClickCallbackListener
import app.callbacks.ClickHandler
import app.callbacks.ClickHandler2
import app.callbacks.LongClickHandler
import app.stations.RowViewBindings
import app.model.rows.DetailCallbacks
import app.model.rows.StationItem
import cz.melterel.etd.xmlttp.model.Pictogram
import cz.melterel.etd.xmlttp.model.row.ColumnName

// The row binding adapters under the names this class calls them by.
private fun RowViewBindings.updateTopLineVisibility(view: View, isVisible: Boolean, listSorting: DetailCallbacks?) =
    app.stations.updateTopLineVisibility(view, isVisible, listSorting)
private fun RowViewBindings.setSquiggleIcon(view: ImageView, pictogram: Pictogram?, columnName: ColumnName?, listSorting: DetailCallbacks?) =
    setPictogramWithSquiggle(view, pictogram, columnName, listSorting)
private fun RowViewBindings.setTrainIcon(view: View, station: StationItem?) = setVisibleIfHoveredOrHasRemoteData(view, station)
private fun RowViewBindings.setDayNightPictogram(view: ImageView, pictogram: Pictogram?) = setPictogram(view, pictogram)
private fun RowViewBindings.setDirectionText(view: TextView, station: StationItem?) = setStationActivity(view, station)

class StationItemBinding private constructor(view: View, os: Array<Any?>) :
    TrainDetailBase(
        null, view, os[13] as View, os[14] as View, os[3] as View, os[25] as View, os[2] as View,
        os[24] as Group, os[1] as View, os[15] as ImageView, os[11] as ImageView, os[18] as ImageView,
        os[9] as ImageView, os[5] as ImageView, os[10] as LinearLayout, os[8] as TextView, os[20] as TextView,
        os[21] as TextView, os[23] as TextView, os[17] as TextView, os[16] as TextView, os[12] as TextView,
        os[19] as TextView, os[4] as TextView, os[7] as TextView, os[26] as TextView, os[27] as TextView,
        os[22] as TextView, os[6] as View
    ), ClickHandler, ClickCallbackListener {
    // Holds -1 only until the init block's invalidateAll replaces it with 8, which happens before
    // any pass can run.
    @JvmField
    var dirtyFlags = -1L
    // Assigned in init from slot 0 of the mapped array, a slot the base constructor does not take.
    @JvmField
    val rootLayout: ConstraintLayout
    // Each handler is built in init with this binding and the id in its name; id 5 is the only
    // long-click handler.
    @JvmField
    val clickHandler3: ClickHandler2
    @JvmField
    val clickHandler1: ClickHandler2
    @JvmField
    val clickHandler5: LongClickHandler
    @JvmField
    val clickHandler4: ClickHandler2
    @JvmField
    val clickHandler8: ClickHandler2
    @JvmField
    val clickHandler6: ClickHandler2
    @JvmField
    val clickHandler2: ClickHandler2
    @JvmField
    val clickHandler7: ClickHandler2

    // The base's views under the names this row binds them by.
    private val firstDivider get() = clickAreaStart
    private val secondDivider get() = clickAreaEnd
    private val thirdDivider get() = stateView
    private val fourthDivider get() = overlayView
    private val fifthDivider get() = highlightView
    private val infoGroup get() = detail
    private val separatorView get() = markerView
    private val frontIconOne get() = statusIcon
    private val frontIconTwo get() = warningIcon
    private val iconThree get() = bus
    private val iconFour get() = infoIcon
    private val iconFive get() = jzbIcon
    private val container get() = actionButtons
    private val departureLabel get() = brakePercentValueLabel
    private val arrivalLabel get() = brakeWarningLabel
    private val stayTimeLabel get() = configurationLabel
    private val stayTimeTextView get() = echopLabel
    private val stayTimeSecLabel get() = ekvit
    private val sixthLabel get() = eltlGroBrakeLabel
    private val seventhLabel get() = energyRecuperationLabel
    private val eighthLabel get() = lengthLabel
    private val precautionTextView get() = stationPictogram
    private val brakeTextView get() = textLabel
    private val eleventhLabel get() = weightLabel
    private val twelfthLabel get() = noteLabel
    private val thirteenthLabel get() = statusLabel
    private val detailRootView get() = clickArea

    init {
        this.firstDivider.setTag(null)
        this.secondDivider.setTag(null)
        this.thirdDivider.setTag(null)
        this.fourthDivider.setTag(null)
        this.fifthDivider.setTag(null)
        this.infoGroup.setTag(null)
        this.separatorView.setTag(null)
        this.frontIconOne.setTag(null)
        this.frontIconTwo.setTag(null)
        this.iconThree.setTag(null)
        this.iconFour.setTag(null)
        this.iconFive.setTag(null)
        this.container.setTag(null)
        rootLayout = os[0] as ConstraintLayout
        rootLayout.setTag(null)
        this.departureLabel.setTag(null)
        this.arrivalLabel.setTag(null)
        this.stayTimeLabel.setTag(null)
        this.stayTimeTextView.setTag(null)
        this.stayTimeSecLabel.setTag(null)
        this.sixthLabel.setTag(null)
        this.seventhLabel.setTag(null)
        this.eighthLabel.setTag(null)
        this.precautionTextView.setTag(null)
        this.brakeTextView.setTag(null)
        this.eleventhLabel.setTag(null)
        this.twelfthLabel.setTag(null)
        this.thirteenthLabel.setTag(null)
        this.detailRootView.setTag(null)
        setRootTag(view)
        // The handlers are built before invalidateAll, so the bit 8 pass never attaches a listener
        // field that is still unset.
        clickHandler3 = ClickHandler2(this, 3)
        clickHandler1 = ClickHandler2(this, 1)
        clickHandler5 = LongClickHandler(this, 5)
        clickHandler4 = ClickHandler2(this, 4)
        clickHandler8 = ClickHandler2(this, 8)
        clickHandler6 = ClickHandler2(this, 6)
        clickHandler2 = ClickHandler2(this, 2)
        clickHandler7 = ClickHandler2(this, 7)
        invalidateAll()
    }

    // Maps 47 view slots with no include table; VIEWS fills slots 28 to 46.
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 47, null, VIEWS))

    override fun executeBindings() {
        val flags = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }
        // Only bit 8, set by invalidateAll, attaches the listeners. brakeTextView gets both click
        // handler 4 and long-click handler 5.
        if ((flags and 8L) != 0L) {
            this.firstDivider.setOnClickListener(this.clickHandler7)
            this.secondDivider.setOnClickListener(this.clickHandler8)
            this.iconFour.setOnClickListener(this.clickHandler6)
            this.rootLayout.setOnClickListener(this.clickHandler1)
            this.precautionTextView.setOnClickListener(this.clickHandler2)
            this.brakeTextView.setOnClickListener(this.clickHandler4)
            this.brakeTextView.setOnLongClickListener(this.clickHandler5)
            this.detailRootView.setOnClickListener(this.clickHandler3)
        }
        // Worked cases: flags 2 gives 2 and 9 = 0 and 2 and 11 = 2, so only the lines and the
        // squiggle icon are reset before returning. Flags 0 returns with nothing done. Flags 8 or
        // 1 skips this block and runs the full reset below.
        if ((flags and 9L) == 0L) {
            if ((flags and 11L) != 0L) {
                RowViewBindings.updateBottomLineVisibility(this.thirdDivider, false, null)
                RowViewBindings.updateTopLineVisibility(this.fifthDivider, false, null)
                RowViewBindings.setSquiggleIcon(this.iconFive, null, null, null)
            }
            return
        }
        // Reached only when bit 1 or bit 8 is set. Each view is reset to an empty state by passing
        // null or false to its adapter.
        RowViewBindings.setTrainIcon(this.fourthDivider, null)
        RowViewBindings.setBrakeVisibility(this.infoGroup, null)
        RowViewBindings.setVisibleOrGone(this.separatorView, false)
        RowViewBindings.setDayNightPictogram(this.frontIconOne, null)
        RowViewBindings.setDayNightPictogram(this.frontIconTwo, null)
        RowViewBindings.setDayNightPictogram(this.iconThree, null)
        RowViewBindings.setStationInfoIcon(this.iconFour, false)
        RowViewBindings.fillPrecautionPictograms(this.container, null)
        RowViewBindings.setDirectionText(this.departureLabel, null)
        RowViewBindings.setBrakeAlternateText(this.arrivalLabel, null, false)
        RowViewBindings.setBrake1Text(this.stayTimeLabel, null, false)
        RowViewBindings.setBrake2Text(this.stayTimeTextView, null, false)
        // stayTimeSecLabel is bound twice, once for visibility and once for text, and both calls
        // pass empty values.
        RowViewBindings.setVisibleOrHidden(this.stayTimeSecLabel, false)
        RowViewBindings.setDisplayText(this.stayTimeSecLabel, null, null)
        // The full reset also clears the lines and the squiggle icon, as bit 2 alone does above.
        RowViewBindings.updateBottomLineVisibility(this.thirdDivider, false, null)
        RowViewBindings.updateTopLineVisibility(this.fifthDivider, false, null)
        RowViewBindings.setSquiggleIcon(this.iconFive, null, null, null)
    }

    // Checks only its own flags, since this binding has no includes to ask.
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
            // Assignment replaces every bit with 8, which by itself reaches both the listener
            // block and the full reset.
            this.dirtyFlags = 8L
        }
        requestRebind()
    }

    override fun _internalCallbackOnLongClick(sourceId: Int, callbackArg_0: View?): Boolean {
        return false
    }

    override fun _internalCallbackOnClick(i: Int, callbackArg_0: View?) {
    }

    // No variable id is accepted, and no setter in this class raises bits 1 or 2.
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmField
        val VIEWS = SparseIntArray()

        init {
            // These slots go to guidelines, barriers and dividers; the constructor reads none of
            // them.
            VIEWS.put(R.id.barrier_bottom_item_station_in_xml, 28)
            VIEWS.put(R.id.guideline_a_0, 29)
            VIEWS.put(R.id.divider_a_0, 30)
            VIEWS.put(R.id.guideline_a, 31)
            VIEWS.put(R.id.guideline_a2, 32)
            VIEWS.put(R.id.divider_a, 33)
            VIEWS.put(R.id.divider_a2, 34)
            VIEWS.put(R.id.guideline_b, 35)
            VIEWS.put(R.id.divider_b, 36)
            VIEWS.put(R.id.guideline_c, 37)
            VIEWS.put(R.id.divider_c, 38)
            VIEWS.put(R.id.guideline_c5, 39)
            VIEWS.put(R.id.divider_c5, 40)
            VIEWS.put(R.id.guideline_d, 41)
            VIEWS.put(R.id.guideline_d2, 42)
            VIEWS.put(R.id.divider_d, 43)
            VIEWS.put(R.id.guideline_brake_half_vertically, 44)
            VIEWS.put(R.id.guideline_brake_half_horizontally, 45)
            VIEWS.put(R.id.divider_horizon_a, 46)
        }
    }
}
