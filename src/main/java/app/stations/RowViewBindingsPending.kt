package app.stations

import app.map4.ActivityType
import app.model.rows.DetailCallbacks
import app.model.rows.DisplaySettings
import app.model.rows.PointItem
import app.model.rows.RailCrossItem
import app.model.rows.RailItem
import app.model.rows.RowRailCross
import app.model.rows.StationItem
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableString
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.databinding.BindingAdapter
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.xmlttp.model.Pictogram
import cz.melterel.etd.xmlttp.model.row.ColumnBrake
import cz.melterel.etd.xmlttp.model.row.ColumnName
import cz.melterel.etd.xmlttp.model.row.NoteData
import errors.ETDCorruptFileException
import images.ImageLoader
import spo.model.SpoRecord
import zob.data.TextValue
import java.util.StringTokenizer
import kotlin.math.roundToInt

/**
 * The binding adapters of RowViewBindings (as they stood in the first commit) that still read row-model
 * members of another generation (visualData, position, hasBorder, trackInfo, extraInfo, SpoListCompose…).
 * Moved out so that the adapters that compile (setValueText, setStrikeText… of the ZOB and brake bindings)
 * are in the build; each goes back into RowViewBindings when it compiles. Not in the build.
 */
object RowViewBindings {


    @JvmStatic
    @BindingAdapter(value = ["notesItemWithAdditionalData"], requireAll = false)
    fun fillNotesWithAdditionalData(noteLinearLayout: LinearLayout, row: StationItem) {
        if (noteLinearLayout.childCount > 0) noteLinearLayout.removeAllViews()

        val additionalData = row.columns.details.additionalData

        if (additionalData.isNotEmpty()) {
            // Segments are split on ';' and blank ones are skipped. For example, "A; ;B" yields
            // the two lines "A" and "B". These lines come before the remote notes.
            val lines = additionalData.split(";")
            lines.forEach {
                if (it.trim().isNotEmpty()) addTextView(
                        noteLinearLayout, it.trim().toString()
                )
            }
        }

        val listRaw = row.remoteData
        Log.d("TEST_3", "adding note " + listRaw.joinToString { it.noteText })
        if (listRaw.isNotEmpty()) {
            listRaw.forEach {
                Log.d("TEST_3_ui", "adding note " + it.noteText)
                createNoteLayout(noteLinearLayout, it)?.let { noteLayout ->
                    noteLinearLayout.addView(noteLayout)
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter("precautionsItem")
    fun fillPrecautions(noteLinearLayout: LinearLayout, row: RailItem) {
        if (noteLinearLayout.childCount != 0) noteLinearLayout.removeAllViews()
        row.trackInfo.details.flaggedImages.forEach {
            // Each entry's second value must be a String, or the cast throws ClassCastException.
            addTextView(noteLinearLayout, it.second as String)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["spoNotificationXml"], requireAll = false)
    fun fillSpoLayout(spoLayout: LinearLayout, row: RailItem) {
        spoLayout.removeAllViews()
        if (row.pendingList.isEmpty()) return

        // --- ordinary SPOs (isSidePanel = false) ---
        val mainRecords = row.pendingList.filter { !it.isSidePanel }
        // The main ComposeView is added even when every record is a side-panel one, in which case
        // it gets an empty list.
        val composeView = ComposeView(spoLayout.context).apply {
            // With DisposeOnDetachedFromWindow, the views dropped by removeAllViews on the next
            // bind release their compositions once they are detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setContent {
                SpoListCompose(mainRecords);
            }
        }
        spoLayout.addView(composeView)

        // --- side panel SPOs (isSidePanel = true), one view each ---
        val sidePanelRecords = row.pendingList.filter { it.isSidePanel }
        // Each side-panel record gets its own ComposeView, added after the main list, in
        // pendingList order.
        sidePanelRecords.forEach { record ->
            Log.d("SET_SPO", "spo item ${record.instructionId} isSidePanel=${record.isSidePanel}")
            val sideComposeView = ComposeView(spoLayout.context).apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
                layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )
                setContent {
                    SpoSidePanelCompose(record);
                }
            }
            spoLayout.addView(sideComposeView)
        }

        spoLayout.requestLayout()
    }

    @JvmStatic
    @BindingAdapter("speedLimitIcon")
    fun setSquiggle(view: ImageView, rowXmlItem: RailItem) {
        val hasSpeedLimit = rowXmlItem.hasSpeedLimit
        Log.d("setSquiggle", "set squiggle to imageview:  $hasSpeedLimit for row: ${rowXmlItem.kmPosition}")
        if (hasSpeedLimit) {
            view.setImageDrawable(
                    ContextCompat.getDrawable(
                            view.context, R.drawable.squiggle
                    )
            )
            view.visibility = View.VISIBLE
        } else {
            view.setImageDrawable(null)
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter(
            value = ["visibleCrossingRail", "displaySettings"], requireAll = true
    )
    fun fillTextSegments(
            linearLayout: LinearLayout, rowRailCross: RowRailCross?, displaySettings: DisplaySettings
    ) {
        // A null row returns before removeAllViews, so any segments from the previous binding stay
        // visible.
        if (rowRailCross == null) return
        linearLayout.removeAllViews()
        val context = linearLayout.context
        val txtStationBgColor1 = ContextCompat.getColor(context, R.color.item_xml_color_1)
        val txtStationBgColor2 = ContextCompat.getColor(context, R.color.item_xml_color_2)

        // Even ascentPosition uses color 1 and odd uses color 2, giving alternating row stripes.
        // The highlight colour replaces the stripe, not just the border.
        var txtStationBgColor = if (rowRailCross.position.ascentPosition % 2 == 0) {
            txtStationBgColor1
        } else {
            txtStationBgColor2
        }

        if (rowRailCross.visualData.isHighLight) {
            txtStationBgColor = ContextCompat.getColor(context, R.color.svetleModraxmlradek)
        }
        rowRailCross.ttpImagesWithText.forEach {
            val theBitmap = it.bitmap
            // Within a segment, the image is added before its text. A segment with neither a
            // bitmap nor text adds nothing.
            if (theBitmap != null) {
                context.run {
                    val iv = ImageView(context)
                    // The 4dp left margin is converted to px and truncated, for example density
                    // 2.625 gives 10.5, which becomes 10 px.
                    val px = (4 * this.resources.displayMetrics.density).toInt()
                    iv.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                    ).apply {
                        leftMargin = px
                    }
                    iv.adjustViewBounds = true
                    iv.setImageBitmap(theBitmap)
                    linearLayout.addView(iv)
                }
            }
            val strText = it.text
            if (strText.isNotEmpty()) {
                context.run {
                    val tvTextView = TextView(context)
                    tvTextView.gravity = Gravity.CENTER
                    tvTextView.text = strText
                    tvTextView.setTextColor(ContextCompat.getColor(context, R.color.colorBlack))
                    val px = (4 * this.resources.displayMetrics.density).toInt()
                    tvTextView.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                    ).apply {
                        leftMargin = px
                    }
                    tvTextView.setBackgroundColor(txtStationBgColor)
                    if (displaySettings.isLargeTextSet) {
                        val sizeInPixels =
                                tvTextView.resources.getDimension(R.dimen.text_size_station_text_view_in_xml)
                        tvTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeInPixels)
                    } else {
                        val sizeInPixels =
                                tvTextView.resources.getDimension(R.dimen.text_size_station_text_view_in_xml_smaller)
                        tvTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeInPixels)
                    }

                    linearLayout.addView(tvTextView)
                }
            }
        }
    }










    @JvmStatic
    fun setWhiteBackground(view: View, station: StationItem?) {
        if (station == null) return
        // The transparent background lets the row colour underneath show through.
        if (station.visualData.isWhiteBackground) {
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.colorWhite))
        } else {
            view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        }
    }

    @JvmStatic
    fun setRailCrossBackground(view: View, item: RailCrossItem) {
        val hasYellowBorder = item.hasYellowBorder
        val position = item.position
        val visualData = item.visualData
        // A yellow border takes priority over highlighting. Highlight only selects which yellow
        // border is used.
        if (hasYellowBorder) {
            if (visualData.isHighLight) {
                view.background = AppCompatResources.getDrawable(view.context, R.drawable.border_yellow_highlight)
            } else if (position.ascentPosition % 2 == 0) {
                view.background = AppCompatResources.getDrawable(view.context, R.drawable.border_yellow)
            } else {
                view.background = AppCompatResources.getDrawable(view.context, R.drawable.border_yellow_2)
            }
        } else if (visualData.isHighLight) {
            setBackgroundColorRes(view, R.color.svetleModraxmlradek)
        } else if (position.ascentPosition % 2 == 0) {
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.item_xml_color_1))
        } else {
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.item_xml_color_2))
        }
    }

    @JvmStatic
    fun setRailBorder(view: LinearLayout, item: RailItem?) {
        Log.d("backgroundRowBasicS", "called: ")
        if (item == null) return
        val signalState = item.signalState
        Log.d("backgroundRowBasicS", "called: " + signalState.hasBorder + " - " + signalState.isHighLight)
        // Without a border the background is left untouched, so a previous bind's drawable can
        // remain.
        if (signalState.hasBorder) {
            if (item.position.ascentPosition % 2 == 0) {
                setBackgroundDrawableRes(view, R.drawable.item_border)
            } else {
                setBackgroundDrawableRes(view, R.drawable.item_border_2)
            }
        }
    }


    @JvmStatic
    fun setRailCrossText(view: TextView, text: String, displaySettings: DisplaySettings, item: RailCrossItem) {
        view.text = text
        val context = view.context
        val rowColor = if (item.position.ascentPosition % 2 == 0) {
            ContextCompat.getColor(context, R.color.item_xml_color_1)
        } else {
            ContextCompat.getColor(context, R.color.item_xml_color_2)
        }
        view.setBackgroundColor(
                if (item.visualData.isHighLight) ContextCompat.getColor(context, R.color.svetleModraxmlradek) else rowColor
        )
        if (displaySettings.isLargeTextSet) {
            view.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    view.resources.getDimension(R.dimen.text_size_station_text_view_in_xml)
            )
        } else {
            view.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    view.resources.getDimension(R.dimen.text_size_station_text_view_in_xml_smaller)
            )
        }
    }

    @JvmStatic
    fun setDividerBackground(view: View, item: RailItem) {
        val colorRes: Int
        // The divider is black only when both secondaryList and pendingList are non-empty, and
        // gray otherwise.
        if (item.secondaryList.isNotEmpty() && item.pendingList.isNotEmpty()) {
            Log.d("setDividerBg", "black - " + item.describe())
            colorRes = R.color.textcolor
        } else {
            Log.d("setDividerBg", "gray - " + item.describe())
            colorRes = R.color.svetleSeda
        }
        view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
    }


    @JvmStatic
    fun setExtraInfoVisibility(view: ImageView, station: StationItem) {
        view.visibility = if (station.extraInfo != null) View.VISIBLE else View.GONE
    }


    // setStationBackground: the states no row model holds
    fun setStationBackgroundPending(view: View, station: StationItem, highlightState: Any, visualData: Any, position: Any, signalState: Any) {
        val highlightState = station.highlightState
        if (highlightState.isPurple) {
            setBackgroundColorRes(view, R.color.color_purple)
            return
        }
        val visualData = station.visualData
        val position = station.position
        if (visualData.hasBorder) {
            if (visualData.isHighLight) {
                setBackgroundDrawableRes(view, R.drawable.item_border_blue)
            } else if (position.ascentPosition % 2 == 0) {
                setBackgroundDrawableRes(view, R.drawable.item_border)
            } else {
                setBackgroundDrawableRes(view, R.drawable.item_border_2)
            }
            return
        }
        if (station.isGreenRow()) {
            setBackgroundColorRes(view, R.color.colorGreenRow)
            return
        }
        if (highlightState.isBordered) {
            if (position.ascentPosition % 2 == 0) {
                setBackgroundDrawableRes(view, R.drawable.item_border)
            } else {
                setBackgroundDrawableRes(view, R.drawable.item_border_2)
            }
            return
        }
    }
    // setRailBackground: the states no row model holds
    fun setRailBackgroundPending(view: View, station: StationItem, highlightState: Any, visualData: Any, position: Any, signalState: Any) {
        if (signalState.hasBorder) {
            if (signalState.isHighLight) {
                setBackgroundDrawableRes(view, R.drawable.item_border_blue)
            } else if (position.ascentPosition % 2 == 0) {
                setBackgroundDrawableRes(view, R.drawable.item_border)
            } else {
                setBackgroundDrawableRes(view, R.drawable.item_border_2)
            }
            return
        }
    }
    // setPointBackground: the states no row model holds
    fun setPointBackgroundPending(view: View, station: StationItem, highlightState: Any, visualData: Any, position: Any, signalState: Any) {
        if (visualData.hasBorder) {
            if (visualData.isHighLight) {
                setBackgroundDrawableRes(view, R.drawable.item_border_blue)
            } else if (position.ascentPosition % 2 == 0) {
                setBackgroundDrawableRes(view, R.drawable.item_border)
            } else {
                setBackgroundDrawableRes(view, R.drawable.item_border_2)
            }
            return
        }
    }
}
