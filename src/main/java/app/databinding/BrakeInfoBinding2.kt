/*
 * Binds one rail-signal row to a constraint layout. setRowState and setViewModel each store their
 * value, OR a bit into mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the lock and updates only the views the set bits call for. Row data fills the
 * group, the image strip, the two dividers, the icon, the background and two texts, while click
 * listeners are attached only after a full invalidation. Clicks come back through
 * _internalCallbackOnClick, which reads the current row and view model at click time and forwards
 * the row to the view model.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.ViewDataBinding
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel
import app.callbacks.ClickHandler
import app.callbacks.ClickHandler2
import app.model.rows.DisplaySettings
import app.model.rows.RowRailSignal
import app.stations.RowViewBindings
import app.stations.setKmText

/**
 * The views the superclass holds are taken from fixed slots of the mapped bindings array; slot 0
 * is the root, and slots 8 to 11 only take part in layout.
 */
class BrakeInfoBinding2 private constructor(view: View, bindings: Array<Any?>) : XmlFragmentBinding7(null, view, bindings[6] as Group, bindings[4] as LinearLayout, bindings[2] as View, bindings[1] as View, bindings[7] as ImageView, bindings[12] as TextView, bindings[13] as TextView, bindings[15] as TextView, bindings[14] as TextView, bindings[5] as TextView, bindings[3] as TextView), ClickHandler {
    /**
     * Starts with every bit set until the init block's invalidateAll replaces it with 0x8; 0x1
     * marks a new row, 0x4 a new view model and 0x8 a full invalidation.
     */
    var mDirtyFlags: Long = -1L
    val rootLayout: ConstraintLayout
    val toggleClickListener: ClickHandler2
    val rootClickListener: ClickHandler2

    /**
     * Maps 16 slots from the inflated view tree; the views listed in sViewsWithIds land in slots 8
     * to 15.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 16, null, sViewsWithIds))

    init {
        // Views that only take part in the layout are still checked for their types
        val dividerHorizonA = bindings[8] as View
        val guideline46 = bindings[9] as Guideline
        val guidelineBrakeHalfVertically = bindings[11] as Guideline
        val guidelineBrakeStartVertically = bindings[10] as Guideline
        this.rowGroup.setTag(null as Any?)
        this.rowContainer.setTag(null as Any?)
        this.dividerLeft.setTag(null as Any?)
        this.dividerRight.setTag(null as Any?)
        this.iconImage.setTag(null as Any?)
        this.rootLayout = bindings[0] as ConstraintLayout
        this.rootLayout.setTag(null as Any?)
        this.quinaryText.setTag(null as Any?)
        this.senaryText.setTag(null as Any?)
        setRootTag(view)
        // The second argument is the id _internalCallbackOnClick receives: 2 leads to
        // onKilometerClick and 1 to onTtpClick.
        this.toggleClickListener = ClickHandler2(this, 2)
        this.rootClickListener = ClickHandler2(this, 1)
        // Sets the full-invalidation bit so the first executeBindings both fills the views and
        // attaches the listeners.
        invalidateAll()
    }

    override fun setRowState(railSignal: RowRailSignal?) {
        this.rowState = railSignal
        // Bit 0x1 is inside the mask 9 that executeBindings tests, so a new row rebinds every
        // row-driven view but leaves the listeners as they are.
        synchronized(this) { this.mDirtyFlags = mDirtyFlags or 0x1 }
        notifyChange()
        requestRebind()
    }

    override fun setViewModel(xmlFragmentViewModel: XmlFragmentViewModel?) {
        this.viewModel = xmlFragmentViewModel
        // Bit 0x4 is tested by no branch of executeBindings, so a new view model changes no view;
        // it is read only when a click arrives.
        synchronized(this) { this.mDirtyFlags = mDirtyFlags or 0x4 }
        notifyChange()
        requestRebind()
    }

    override fun invalidateAll() {
        // Assigns rather than ORs, so pending 0x1 or 0x4 bits are replaced; 0x8 is covered by both
        // the row mask 9 and the listener mask 8.
        synchronized(this) { this.mDirtyFlags = 0x8 }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun executeBindings() {
        // Reading and clearing in one locked step means a setter running during the bind sets a
        // fresh bit that stays for the next pass instead of being wiped.
        val j = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val railSignal2 = rowState
        var signalText: String? = null
        var kmPositionKey: String? = null
        var displaySettings: DisplaySettings? = null
        var isSelected = false
        var trackStateActive = false
        var hasPending = false
        // Example: after setRowState alone, j is 0x1 and 0x1 and 9 gives 1, so this block runs;
        // after setViewModel alone, j is 0x4 and both masks give 0, so nothing is bound.
        if ((j and 9L) != 0L) {
            val tracksInfo = if (railSignal2 != null) railSignal2.trackNumber else null
            if (railSignal2 != null) {
                signalText = railSignal2.signalText
                kmPositionKey = railSignal2.stripped
                isSelected = railSignal2.isExpanded
                displaySettings = railSignal2.settings
            }
            val trackState = tracksInfo?.trackState
            val trackSet = tracksInfo?.trackSet
            // Each value falls back to false when the row, its track number or the inner value is
            // null, so a null row gives both dividers false.
            trackStateActive = trackState?.get() ?: false
            hasPending = trackSet?.first?.isNotEmpty() ?: false
        }
        if ((j and 9L) != 0L) {
            RowViewBindings.setVisibleIfFlagged(this.rowGroup, railSignal2)
            val linearLayout = this.rowContainer
            // Clearing first keeps a rebind from stacking the new images after those of the
            // previous row.
            linearLayout.removeAllViews()
            // Without a row (or its display settings) no images are added and the text takes the
            // smaller size.
            for (bitmap in railSignal2?.items.orEmpty()) {
                val imageView = ImageView(linearLayout.getContext())
                // Each image is a square the height of the container. Before layout that height is
                // 0, so the images are resized once the container has been laid out.
                imageView.setLayoutParams(LinearLayout.LayoutParams(linearLayout.getHeight(), linearLayout.getHeight()))
                imageView.setImageBitmap(bitmap)
                linearLayout.addView(imageView)
            }
            if (linearLayout.getHeight() == 0) {
                linearLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // Example: a container laid out 48 pixels high gives every image 48 by 48
                        // layout params; a pass that still reports height 0 is skipped and the
                        // listener stays attached.
                        val size = bottom - top
                        if (size == 0) return
                        // Removed after the first nonzero height, so later layout changes do not
                        // resize the images again.
                        v.removeOnLayoutChangeListener(this)
                        for (k in 0 until linearLayout.getChildCount()) {
                            linearLayout.getChildAt(k).setLayoutParams(LinearLayout.LayoutParams(size, size))
                        }
                    }
                })
            }
            RowViewBindings.setVisibleOrGone(this.dividerLeft, hasPending)
            RowViewBindings.setVisibleOrGone(this.dividerRight, trackStateActive)
            RowViewBindings.setSquiggle(this.iconImage, railSignal2)
            RowViewBindings.setPointBackground(this.rootLayout, railSignal2)
            val textView = this.quinaryText
            textView.setText(signalText)
            if (displaySettings?.isLargeTextSet == true) {
                // Unit 0 is pixels, which matches getDimension returning the dimension already
                // converted to pixels.
                textView.setTextSize(0, textView.getResources().getDimension(R.dimen.text_size_station_text_view_in_xml))
            } else {
                textView.setTextSize(0, textView.getResources().getDimension(R.dimen.text_size_station_text_view_in_xml_smaller))
            }
            // Without a row the km text gets null and a false selection state.
            setKmText(this.senaryText, kmPositionKey, isSelected)
        }
        if ((j and 8L) != 0L) {
            // The listener objects are fixed and read the row only when clicked, so attaching them
            // once per full invalidation is enough.
            this.rootLayout.setOnClickListener(this.rootClickListener)
            this.senaryText.setOnClickListener(this.toggleClickListener)
        }
    }

    /**
     * Id 1 comes from the root layout and id 2 from senaryText; other ids do nothing. Without a
     * view model the click is ignored, while with a view model but no row the !! assertion throws
     * a NullPointerException.
     */
    override fun _internalCallbackOnClick(i: Int, view: View?) {
        if (i != 1) {
            if (i == 2) {
                val railSignal = this.rowState
                val viewModel = this.viewModel
                viewModel?.onKilometerClick(railSignal!!)
            }
        } else {
            val railSignal = this.rowState
            val viewModel = this.viewModel
            viewModel?.onTtpClick(railSignal!!)
        }
    }

    companion object {
        /**
         * Maps the ids of layout-only views to slots 8 to 15 of the 16-slot bindings array; slots
         * 12 to 15 are text views handed to the superclass.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.divider_horizon_a, 8)
            sViewsWithIds.put(R.id.guideline46, 9)
            sViewsWithIds.put(R.id.guideline_brake_start_vertically, 10)
            sViewsWithIds.put(R.id.guideline_brake_half_vertically, 11)
            sViewsWithIds.put(R.id.tv_brake_, 12)
            sViewsWithIds.put(R.id.tv_brake1, 13)
            sViewsWithIds.put(R.id.tv_train_speed, 14)
            sViewsWithIds.put(R.id.tv_brake_2, 15)
        }
    }

    /**
     * Returns false for every id, so rowState and viewModel reach this binding only through their
     * setters.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * Returns false for every field, so a field change reported here never marks the binding
     * dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
