/*
 * Binds one train info row, a ConstraintLayout whose indicators, icons, texts and a strip of
 * images and labels are drawn from trainInfoState, and whose clicks are routed back to the view
 * model. executeBindings takes and clears the dirty flags under the lock and reads the state's
 * fields once into locals. It then redraws the whole row when bit 0x1 or 0x8 is set, but attaches
 * listeners only on bit 0x8, which invalidateAll sets. Three listener objects, created in init,
 * call _internalCallbackOnClick or _internalCallbackOnLongClick with a source id that selects the
 * view model method. The 36 binding slots come from mapBindings and idToIndex.
 */
package app.databinding

import android.util.SparseIntArray
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.stations.RowViewBindings.setCrossingIcon
import app.stations.setKmText
import app.stations.RowViewBindings
import app.stations.RowViewBindings.setVisibleOrGone
import app.stations.RowViewBindings.setVisibleOrHidden
import androidx.databinding.ViewDataBinding
import app.callbacks.ClickCallbackListener
import app.callbacks.ClickHandler
import app.callbacks.ClickHandler2
import app.callbacks.LongClickHandler
import androidx.core.content.ContextCompat
import app.model.rows.DisplaySettings
import cz.melterel.etd.evmerio.R

/**
 * Slot 0 is the root layout, which init reads. Slots 1 to 10, 27 to 30 and 34 are passed to the
 * base constructor.
 */
class TrainXmlBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : FragmentTrainInfoBinding(
    null,
    root,
    bindings[34] as ComposeView?,
    bindings[9] as Group?,
    bindings[7] as LinearLayout?,
    bindings[2] as View?,
    bindings[1] as View?,
    bindings[10] as ImageView?,
    bindings[5] as ImageView?,
    bindings[6] as ImageView?,
    bindings[27] as TextView?,
    bindings[28] as TextView?,
    bindings[30] as TextView?,
    bindings[29] as TextView?,
    bindings[4] as TextView?,
    bindings[3] as TextView?,
    bindings[8] as View?
), ClickCallbackListener, ClickHandler {

    /**
     * Starts at -1, and init's invalidateAll sets it to 0x8 before any pass runs.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    // The row's views under the names this class binds them by.
    val group: Group get() = headerGroup
    val dangerIndicator: View get() = divider
    val parallelTrackIndicator: View get() = divider2
    val stateImage: ImageView get() = iconView
    val crossingIcon: ImageView get() = iconView2
    val crossingMarker: ImageView get() = iconView3
    val displayTextView: TextView get() = detailText
    val kmText: TextView get() = statusText
    val longClickArea: View get() = bottomDivider

    @JvmField
    val rootLayout: ConstraintLayout

    /**
     * The three listeners are created once in init and the same objects are reused on every pass
     * that attaches them.
     */
    @JvmField
    val onLongClickListener: LongClickHandler

    @JvmField
    val onClickListener: ClickHandler2

    @JvmField
    val onClickListener2: ClickHandler2

    /**
     * Maps 36 slots with no included layouts; the views listed in idToIndex fill slots 11 to 35.
     */
    constructor(root: View) : this(
        root,
        ViewDataBinding.mapBindings(null, root, 36, null, idToIndex)
    )

    init {
        // Once mapBindings has run the layout tags are no longer needed, so every bound view's tag
        // is cleared.
        group.tag = null
        linearLayout.tag = null
        dangerIndicator.tag = null
        parallelTrackIndicator.tag = null
        stateImage.tag = null
        crossingIcon.tag = null
        crossingMarker.tag = null
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.tag = null
        displayTextView.tag = null
        kmText.tag = null
        longClickArea.tag = null
        setRootTag(root)
        // Source ids: 1 = click on the row, 2 = click on the km text, 3 = long click.
        onLongClickListener = LongClickHandler(this, 3)
        onClickListener = ClickHandler2(this, 1)
        onClickListener2 = ClickHandler2(this, 2)
        invalidateAll()
    }

    override fun executeBindings() {
        // Copying and clearing the flags in one locked step means a change made during the pass
        // leaves its bit for the next pass.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val trainInfoState = this.trainInfoState
        // These defaults apply when bits 0x1 and 0x8 are both clear or the state is null. In that
        // case both indicators end up gone and the keys and settings stay null.
        var isParallelTrackPresent = false
        var isInDanger = false
        var trackKey: String? = null
        var kmPositionKey: String? = null
        var trainSpeedAsString: String? = null
        var isKmTextSelected = false
        var isKmTextCrossing = false
        var displaySettings: DisplaySettings? = null
        if (dirtyFlags and 0x9L != 0L) {
            if (trainInfoState != null) {
                trainSpeedAsString = trainInfoState.railCrossName
                trackKey = trainInfoState.qualifier
                kmPositionKey = trainInfoState.stripped
                isKmTextCrossing = trainInfoState.selected
                isKmTextSelected = trainInfoState.isExpanded
                displaySettings = trainInfoState.settings
                val trackInfo = trainInfoState.trackNumber
                if (trackInfo != null) {
                    val parallelTrack = trackInfo.parallelTrack
                    if (parallelTrack != null) {
                        // True only when trackNumber and its parallelTrack are both non-null and
                        // parallelTrack is non-empty.
                        isParallelTrackPresent = parallelTrack.isNotEmpty()
                    }
                    val set = trackInfo.trackSet
                    if (set != null) {
                        // True when the first component of trackSet is non-empty. An empty first
                        // component leaves isInDanger false and the danger indicator gone.
                        isInDanger = set.first.isNotEmpty()
                    }
                }
            }
        }
        if (dirtyFlags and 0x9L != 0L) {
            // As in the D3 twin (BrakeDetailBinding): the group shows on the highlighted row.
            RowViewBindings.setVisibleIfFlagged(group, trainInfoState)
            // Rebuilds the row content: an image and/or a text label for every station item.
            val state = trainInfoState
            // The content is rebuilt only for a non-null state whose displaySettings is also non-null.
            val settings = displaySettings
            // Views are removed before the null check, so a null state or null settings leaves the
            // strip empty instead of keeping the previous row's content.
            linearLayout.removeAllViews()
            if (state != null && settings != null) {
            val context = linearLayout.context
            // Picks the color by parity: ascentPosition 4 gives item_xml_color_1 and 5 gives
            // item_xml_color_2, and a highlighted signal state overrides both. stateInfo must be
            // non-null here, or the !! throws.
            var rowColor = if (state.stateInfo!!.ascentPosition % 2 == 0) ContextCompat.getColor(context, R.color.item_xml_color_1)
            else ContextCompat.getColor(context, R.color.item_xml_color_2)
            if (state.signalState.isHighLight) {
                rowColor = ContextCompat.getColor(context, R.color.svetleModraxmlradek)
            }
            // Each item adds up to two views, image first and then text. An item with no bitmap
            // and empty text adds nothing.
            for (item in state.ttpImagesWithText) {
                val icon = item.bitmap
                if (icon != null) {
                    val view = ImageView(context)
                    val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    // Converts 4 dp to pixels. Example: a density of 2.0 gives 8.0, which toInt
                    // makes a left margin of 8 px.
                    params.leftMargin = (context.resources.displayMetrics.density * 4.0f).toInt()
                    view.layoutParams = params
                    view.adjustViewBounds = true
                    view.setImageBitmap(icon)
                    linearLayout.addView(view)
                }
                val text = item.text
                if (text.length > 0) {
                    val view = TextView(context)
                    view.gravity = Gravity.CENTER
                    view.text = text
                    view.setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
                    val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    params.leftMargin = (context.resources.displayMetrics.density * 4.0f).toInt()
                    view.layoutParams = params
                    // Only the text labels get the row color; image views keep no background.
                    view.setBackgroundColor(rowColor)
                    if (settings.isLargeTextSet) {
                        // getDimension already returns pixels, which is why COMPLEX_UNIT_PX is
                        // used. Large text picks the larger resource and otherwise the smaller
                        // one.
                        view.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            context.resources.getDimension(R.dimen.text_size_station_text_view_in_xml)
                        )
                    } else {
                        view.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            context.resources.getDimension(R.dimen.text_size_station_text_view_in_xml_smaller)
                        )
                    }
                    linearLayout.addView(view)
                }
            }
            }
            setVisibleOrGone(dangerIndicator, isInDanger)
            setVisibleOrGone(parallelTrackIndicator, isParallelTrackPresent)
            RowViewBindings.setSquiggle(stateImage, trainInfoState)
            // A null key skips the call, so the icon keeps what it showed before. The km text
            // below follows the same rule.
            if (trackKey != null) setCrossingIcon(crossingIcon, trackKey)
            setVisibleOrHidden(crossingMarker, isKmTextCrossing)
            RowViewBindings.setRailCrossBackground(rootLayout, trainInfoState)
            RowViewBindings.setRailCrossText(displayTextView, trainSpeedAsString, displaySettings, trainInfoState)
            if (kmPositionKey != null) setKmText(kmText, kmPositionKey, isKmTextSelected)
        }
        // Listeners are attached only on the invalidateAll bit, so a pass that has only bit 0x1
        // leaves them unchanged.
        if (dirtyFlags and 0x8L != 0L) {
            rootLayout.setOnClickListener(onClickListener)
            kmText.setOnClickListener(onClickListener2)
            longClickArea.setOnLongClickListener(onLongClickListener)
        }
    }

    /**
     * Only this binding's own flags count, since there is no included layout to ask.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x8 matches both masks, so the next pass redraws the row and attaches all listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8
        }
        requestRebind()
    }

    /**
     * Uses the ids given in init: 1 calls onCrossingClick and 2 calls onKilometerClick. Without a
     * view model nothing happens; with one, trainInfoState must be non-null or the !! throws.
     */
    override fun _internalCallbackOnClick(i: Int, view: View?) {
        when (i) {
            1 -> {
                val trainInfoState = this.trainInfoState
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.onCrossingClick(trainInfoState!!)
                }
            }
            2 -> {
                val trainInfoState = this.trainInfoState
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.onKilometerClick(trainInfoState!!)
                }
            }
        }
    }

    /**
     * The source id is not checked because only the id 3 handler calls this. It returns true,
     * consuming the long click, only when a view model received it.
     */
    override fun _internalCallbackOnLongClick(sourceId: Int, view: View?): Boolean {
        val trainInfoState = this.trainInfoState
        val viewModel = this.viewModel
        if (viewModel != null) {
            viewModel.onTtpClick(trainInfoState!!)
            return true
        }
        return false
    }

    companion object {
        /**
         * Maps view ids to slots 11 to 35 for mapBindings. Slots 27 to 30 and 34 from this table
         * are also handed to the base constructor.
         */
        @JvmField
        val idToIndex = SparseIntArray().apply {
            put(R.id.divider_b, 11)
            put(R.id.guideline_a3, 12)
            put(R.id.guideline_b2, 13)
            put(R.id.divider_b2, 14)
            put(R.id.guideline_c3, 15)
            put(R.id.divider_c3, 16)
            put(R.id.guideline_c4, 17)
            put(R.id.divider_c4, 18)
            put(R.id.guideline_d3, 19)
            put(R.id.divider_d3, 20)
            put(R.id.divider_a3, 21)
            put(R.id.divider_horizon_a, 22)
            put(R.id.guideline46, 23)
            put(R.id.guideline47, 24)
            put(R.id.guideline_brake_start_vertically, 25)
            put(R.id.guideline_brake_half_vertically, 26)
            put(R.id.tv_brake_, 27)
            put(R.id.tv_brake1, 28)
            put(R.id.tv_train_speed, 29)
            put(R.id.tv_brake_2, 30)
            put(R.id.guideline_a_, 31)
            put(R.id.guideline50, 32)
            put(R.id.barrier_compose_bottom, 33)
            put(R.id.composeView, 34)
            put(R.id.guideline11, 35)
        }
    }

    /**
     * No variable is set by id here, and no observable field is tracked.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
