/*
 * Binds rows of the station list to Android views. The top-level functions and the RowViewBindings
 * object hold data-binding adapters and static helpers that set text, text size, typeface,
 * visibility and background on a row's views, or build child views from row models. Many text
 * setters choose between a larger and a smaller dimension through DisplaySettings.isLargeTextSet.
 * Many backgrounds alternate two colours by the parity of ascentPosition, and highlight, border
 * and alert states, checked in a fixed order, override that. The container adapters (notes,
 * precautions, SPO, rail-cross segments, pictograms) clear the layout before adding children, so
 * rebinding a recycled row does not stack old children. Pictograms load day or night files through
 * ImageLoader, chosen by AppCompatDelegate's default night mode, and a failed load shows the
 * cross_out drawable.
 */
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
import exceptions.ETDCorruptFileException
import images.ImageLoader
import spo.model.SpoRecord
import zob.data.TextValue
import java.util.StringTokenizer
import kotlin.math.roundToInt
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

/**
 * requireAll = true makes data binding call this only on views that set both attributes. The line
 * is hidden when isVisible is false. When it is visible, only DSC sorting hides it, so ASC and
 * null sorting both show it. updateBottomLineVisibility hides on ASC instead, so for ASC or DSC at
 * most one of a top/bottom pair shows.
 */
@BindingAdapter(
        "visible", "listSorting", requireAll = true
)
fun updateTopLineVisibility(
        view: View, isVisible: Boolean, listSorting: DetailCallbacks?
) {
    if (!isVisible) {
        view.visibility = View.GONE
    } else {
        if (listSorting == DetailCallbacks.DSC) {
            Log.d("TopLineVisibleTop", "ListSorting.ASC - unvisible")
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    }
}

/**
 * With requireAll = false, a view that sets only setKmText gets the Boolean default false for
 * isZB.
 */
@BindingAdapter(
        value = ["setKmText", "isZB"], requireAll = false
)
fun setKmText(
        view: TextView, kmText: String?, isZb: Boolean
) {
    // A binding whose row is not set yet binds nothing, as data binding does with a null item.
    if (kmText == null) return
    // Example: kmText "12.345" with isZb true shows "12.345" and "ZB" on two lines over the
    // oranzova background.
    if (isZb) {
        view.text = kmText + "\n" + "ZB"
        view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.oranzova))
    } else {
        view.text = kmText
        // The transparent background is set explicitly so that a recycled view that last showed a
        // ZB row loses its orange.
        view.setBackgroundColor(
                ContextCompat.getColor(
                        view.context, android.R.color.transparent
                )
        )
    }
}

object RowViewBindings {
    @JvmStatic
@BindingAdapter("highlight")
fun highlightSpo(view: View, spoList: List<*>?) {
    // Any non-empty list turns the view blue, whatever its element type. Null or empty resets it
    // to transparent, which clears a recycled highlight.
    if (!spoList.isNullOrEmpty()) view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.colorBlue)) else view.setBackgroundColor(
            ContextCompat.getColor(
                    view.context, android.R.color.transparent
            )
    )
}


    /**
     * This setter uses the "small" dimension pair, text_size_small_station_text_view_in_xml and
     * its _smaller variant. The other text setters here use text_size_station_text_view_in_xml.
     * PDF visualization switches the typeface to bold.
     */
    @JvmStatic
    @BindingAdapter(value = ["setStationText", "displaySettings"], requireAll = false)
    fun setStyledText(view: TextView, text: String?, displaySettings: DisplaySettings?) {
        // A binding whose row is not set yet binds nothing, as data binding does with a null item.
        if (text == null || displaySettings == null) return
        view.text = text
        view.setTypeface(null, if (displaySettings.isPDFVisualization) Typeface.BOLD else Typeface.NORMAL)
        if (displaySettings.isLargeTextSet) {
            val sizeInPixels =
                    view.resources.getDimension(R.dimen.text_size_small_station_text_view_in_xml)
            // getDimension already returns pixels for the current density, so the size is passed
            // as COMPLEX_UNIT_PX. Using SP here would scale it a second time.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeInPixels)
        } else {
            val sizeInPixels =
                    view.resources.getDimension(R.dimen.text_size_small_station_text_view_in_xml_smaller)
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeInPixels)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["setTextOrHide"], requireAll = false)
    fun setTextOrHide(view: TextView, text: String?) {
        // A binding whose row is not set yet binds nothing, as data binding does with a null item.
        if (text == null) return
        // Only the exact string "00" hides the view; "0" or "000" are shown as text. The hidden
        // branch leaves the previous text in place, which does no harm because GONE shows nothing.
        if (text == "00") {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.text = text
        }
    }

    @JvmStatic
    @BindingAdapter("valueText")
    fun setValueText(
            view: TextView, textValue: TextValue?
    ) {
        // A null TextValue or a null text both display "0", so a missing value looks like a zero
        // value.
        val str = textValue?.text ?: "0"

        view.text = str
        // Colour rule: "0" uses the normal textcolor and any other text uses red. A true flag
        // overrides both with svetleModraZob. Example: "5" without flag is red, and "0" with flag
        // is light blue.
        val color = if (str == "0") {
            ContextCompat.getColor(view.context, R.color.textcolor)
        } else {
            ContextCompat.getColor(view.context, R.color.colorRedStatic)
        }

        if (textValue?.flag == true) {
            val waterBlueColor = ContextCompat.getColor(view.context, R.color.svetleModraZob)
            view.setTextColor(waterBlueColor)
        } else {
            view.setTextColor(color)
        }
    }

    /**
     * Here the displaySettings attribute is a Boolean, not a DisplaySettings, and true picks the
     * larger text size. This adapter, setBrake2Text and setBrakeAlternateText split one
     * ColumnBrake across three views.
     */
    @JvmStatic
    @BindingAdapter(value = ["brake1Visibility", "displaySettings"], requireAll = false)
    fun setBrake1Text(
            tvBrake1: TextView,
            brake: ColumnBrake?,
            displaySettings: Boolean
    ) {
        // A null brake or a speed of "0" clears the text and returns before the text size is set,
        // so the view keeps whatever size it had.
        if (brake == null) {
            tvBrake1.text = ""
            return
        }
        if (brake.speedText == "0") {
            tvBrake1.text = ""
            return
        }

        // Emptiness of brakePercent2 decides the layout. Example: percent1 "80" with percent2 ""
        // gives brake1 "", brake2 "" and alternative "80". With percent2 "65", the result is
        // brake1 "80", brake2 "65" and alternative "". So either the pair or the alternative view
        // shows text, never both.
        if (brake.brakePercent2.isEmpty()) {
            tvBrake1.text = ""
        } else {
            tvBrake1.text = brake.brakePercent1
        }

        val resources = tvBrake1.resources
        if (displaySettings) {
            tvBrake1.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.text_size_station_text_view_in_xml)
            )
        } else {
            tvBrake1.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.text_size_station_text_view_in_xml_smaller)
            )
        }
    }

    /**
     * Same rules as setBrake1Text, but it shows brakePercent2. It stays empty when brakePercent2
     * is empty, and the alternative view takes over then.
     */
    @JvmStatic
    @BindingAdapter(value = ["brake2Visibility", "displaySettings"], requireAll = false)
    fun setBrake2Text(
            tvBrake2: TextView,
            brake: ColumnBrake?,
            displaySettings: Boolean
    ) {
        if (brake == null) {
            tvBrake2.text = ""
            return
        }
        if (brake.speedText == "0") {
            tvBrake2.text = ""
            return
        }

        if (brake.brakePercent2.isEmpty()) {
            tvBrake2.text = ""
        } else {
            tvBrake2.text = brake.brakePercent2
        }

        val resources = tvBrake2.resources
        if (displaySettings) {
            tvBrake2.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.text_size_station_text_view_in_xml)
            )
        } else {
            tvBrake2.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.text_size_station_text_view_in_xml_smaller)
            )
        }
    }

    /**
     * This is the counterpart of the brake1/brake2 pair. It shows brakePercent1 only when there is
     * no second percentage, and shows nothing when both percentages exist.
     */
    @JvmStatic
    @BindingAdapter(value = ["brakeAlternativeVisibility", "displaySettings"], requireAll = false)
    fun setBrakeAlternateText(
            tvBrake: TextView,
            brake: ColumnBrake?,
            displaySettings: Boolean
    ) {
        if (brake == null) {
            tvBrake.text = ""
            return
        }
        if (brake.speedText == "0") {
            tvBrake.text = ""
            return
        }

        if (brake.brakePercent2.isEmpty()) {
            tvBrake.text = brake.brakePercent1
        } else {
            tvBrake.text = ""
        }

        val resources = tvBrake.resources
        if (displaySettings) {
            tvBrake.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.text_size_station_text_view_in_xml)
            )
        } else {
            tvBrake.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.text_size_station_text_view_in_xml_smaller)
            )
        }
    }

    @JvmStatic
    @BindingAdapter(
            value = ["setHtmlSpeed"], requireAll = false
    )
    /**
     * The speed is drawn in bold followed by a plain "/". Example: speedText "100" renders as bold
     * 100 then "/". The text size is always the larger dimension, whatever the display settings.
     */
    fun setSpeedHtml(
            textView: TextView, brake: ColumnBrake?
    ) {
        if (brake == null) {
            textView.setText("")
            return
        }
        if (brake.speedText == "0") {
            textView.setText("")
            return
        }
        // speedText is concatenated into the markup as it is, so Html.fromHtml parses any tags it
        // contains.
        val text = "<b>" + brake.speedText + "</b>" + "/"
        val spanned = text.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }
        textView.setText(spanned ?: SpannableString(""))
        val sizeInPixels = textView.resources.getDimension(R.dimen.text_size_station_text_view_in_xml)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeInPixels)
    }

    @JvmStatic
    @BindingAdapter(value = ["setIamVisible"], requireAll = false)
    fun setVisibleIfFlagged(view: View, item: RailItem?) {
        // A null item leaves the view shown. isInvisible keeps the view's space in the layout when
        // hidden, so columns do not shift between highlighted and plain rows.
        if (item == null) view.isInvisible = false
        else if (item.signalState.isHighLight) {
            view.isInvisible = false

        } else {
            view.isInvisible = true
        }
    }

    @JvmStatic
    @BindingAdapter(
            value = ["setHiddenOrVisible"], requireAll = false
    )
    fun setVisibleOrHidden(
            view: View, isVisible: Boolean
    ) {
        // isInvisible maps false to VISIBLE and true to INVISIBLE, never GONE, so the hidden view
        // still takes up its space.
        view.isInvisible = !isVisible
    }

    @JvmStatic
    @BindingAdapter(
            value = ["setStrikeText", "isStrikeText"], requireAll = false
    )
    fun setStrikeText(
            textView: TextView, text: String?, isStrikeText: Boolean
    ) {
        // The text is set before styling, and a null text clears the view.
        val ctx = textView.context

        textView.text = text

        // struck text: strike-through, italic, gray
        if (isStrikeText) {
            // Strike-through is added with a bitwise or and removed with and-inv. This changes
            // only that flag and keeps others such as underline set by other adapters.
            textView.paintFlags = (textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
            textView.setTypeface(null, Typeface.ITALIC)
            textView.setTextColor(ContextCompat.getColor(ctx, R.color.textcolorGray));
        } else {
            textView.paintFlags = (textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv())
            // The non-struck state is bold and uses textcolor, which resets a recycled view that
            // last showed struck, italic, gray text.
            textView.setTypeface(null, Typeface.BOLD)
            textView.setTextColor(ContextCompat.getColor(ctx, R.color.textcolor));
        }
    }

    @JvmStatic
    @BindingAdapter(
            "isVisible"
    )
    fun setVisibleOrGone(
            view: View, isVisible: Boolean
    ) {
        // Unlike setVisibleOrHidden, GONE frees the view's space in the layout.
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter(
            "listSorting"
    )
    fun setVisibleIfAsc(view: View, listSorting: DetailCallbacks?) {
        // Only ASC shows the view; DSC and null both remove it.
        view.visibility = if (listSorting == DetailCallbacks.ASC) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter(
            "listSorting"
    )
    fun setVisibleIfDsc(view: View, listSorting: DetailCallbacks?) {
        // Only DSC shows the view; ASC and null both remove it.
        view.visibility = if (listSorting == DetailCallbacks.DSC) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setDisplayText(view: TextView, text: String?, displaySettings: DisplaySettings?) {
        // A binding whose row is not set yet binds nothing, as data binding does with a null item.
        if (text == null || displaySettings == null) return
        view.text = text
        view.setTypeface(null, if (displaySettings.isPDFVisualization) Typeface.BOLD else Typeface.NORMAL)
        if (displaySettings.activityType == ActivityType.CARGO) {
            view.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    view.resources.getDimension(R.dimen.text_size_xml_item_cargo)
            )
            return
        }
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
    fun setBackgroundColorRes(view: View, colorRes: Int) {
        view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
    }

    @JvmStatic
    fun setColumnName(view: TextView, columnName: ColumnName?, displaySettings: DisplaySettings?) {
        // A binding whose row is not set yet binds nothing, as data binding does with a null item.
        if (columnName == null || displaySettings == null) return
        view.text = columnName.nameText
        if (displaySettings.isPDFVisualization) {
            view.setTypeface(null, if (columnName.isBold) Typeface.BOLD else Typeface.NORMAL)
        }
        if (displaySettings.activityType == ActivityType.INTEGRATED) {
            if (columnName.isBold) {
                view.paintFlags = view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            } else {
                view.paintFlags = view.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            }
        }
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
    fun setRailCrossText(view: TextView, text: String?, displaySettings: DisplaySettings?, item: RailCrossItem?) {
        if (text == null || displaySettings == null || item == null) return
        view.text = text
        val context = view.context
        // Rows alternate colours by ascentPosition parity. Example: position 4 gives
        // item_xml_color_1 and 3 gives item_xml_color_2. A negative odd position gives -1 in
        // Kotlin, which is still not 0, so it also gets the second colour.
        val rowColor = if (item.position.ascentPosition % 2 == 0) {
            ContextCompat.getColor(context, R.color.item_xml_color_1)
        } else {
            ContextCompat.getColor(context, R.color.item_xml_color_2)
        }
        // The highlight colour replaces the stripe colour rather than mixing with it.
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
    fun setDividerBackground(view: View, item: RailItem?) {
        if (item == null) return
        val colorRes: Int
        // Black needs both secondaryList and pendingList to be non-empty. One or both empty gives
        // light gray.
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
    fun setBackgroundDrawableRes(view: View, drawableRes: Int) {
        // AppCompatResources also resolves vector drawables where the platform loader would not,
        // and the drawable replaces any background colour set earlier.
        view.background = AppCompatResources.getDrawable(view.context, drawableRes)
    }

    @JvmStatic
    fun setCrossingIcon(view: ImageView, qualifier: String?) {
        // A binding whose row is not set yet binds nothing, as data binding does with a null item.
        if (qualifier == null) return
        // Only the exact qualifier "0704" selects ttp_id_49. Every other non-null qualifier gets
        // crossing2.
        if (qualifier == "0704") {
            view.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.ttp_id_49))
        } else {
            view.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.crossing2))
        }
    }

    @JvmStatic
    fun setExtraInfoVisibility(view: ImageView, station: StationItem?) {
        // A null station and a station without extraInfo both remove the icon.
        view.visibility = if (station?.extraInfo != null) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setStationInfoIcon(view: ImageView, hasInfo: Boolean?) {
        // A null hasInfo counts as false. The icon drawable is set only when the view is shown.
        if (hasInfo == true) {
            view.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.station_info))
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter(
            value = ["visible", "listSorting"], requireAll = true
    )
    /**
     * Mirror of updateTopLineVisibility: when visible, ASC hides this bottom line, and DSC or null
     * sorting show it.
     */
    fun updateBottomLineVisibility(view: View, isVisible: Boolean, listSorting: DetailCallbacks?) {
        if (!isVisible) {
            view.visibility = View.GONE
        } else {
            if (listSorting == DetailCallbacks.ASC) {
                Log.d("TopLineVisibleBot", "ListSorting.DSC - unvisible")
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
            }
        }
    }

    @JvmStatic
    @BindingAdapter("isOrange")
    fun setOrangeBackground(view: View, isOrange: Boolean) {
        // Same colours as the ZB case of setKmText. The transparent branch clears orange left on a
        // recycled view.
        if (isOrange) {
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.oranzova))
        } else {
            view.setBackgroundColor(
                    ContextCompat.getColor(
                            view.context, android.R.color.transparent
                    )
            )
        }
    }

    @JvmStatic
    @BindingAdapter(
            value = ["notesItem"], requireAll = false
    )
    /**
     * Existing children are removed first, because a recycled row would otherwise keep the
     * previous row's notes. Each entry of remoteData goes through createNoteLayout, and notes with
     * empty text return null and add nothing. createNoteLayout also sets the container's
     * visibility for each note, so the final visibility follows the last note processed.
     */
    fun fillNotes(noteLinearLayout: LinearLayout, row: StationItem?) {
        // A binding whose row is not set yet binds nothing, as data binding does with a null item.
        if (row == null) return
        if (noteLinearLayout.childCount > 0) noteLinearLayout.removeAllViews()
        val listRaw = row.remoteData.orEmpty()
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
    @BindingAdapter(value = ["notesItemWithAdditionalData"], requireAll = false)
    fun fillNotesWithAdditionalData(noteLinearLayout: LinearLayout, row: StationItem?) {
        if (row == null) return
        if (noteLinearLayout.childCount > 0) noteLinearLayout.removeAllViews()

        val additionalData = row.columns.details.additionalData

        if (additionalData.isNotEmpty()) {
            val lines = additionalData.split(";")
            lines.forEach {
                if (it.trim().isNotEmpty()) addTextView(
                        noteLinearLayout, it.trim().toString()
                )
            }
        }

        val listRaw = row.remoteData.orEmpty()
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
    fun fillPrecautions(noteLinearLayout: LinearLayout, row: RailItem?) {
        // A binding whose row is not set yet binds nothing, as data binding does with a null item.
        if (row == null) return
        // Clearing first keeps rebinds from duplicating lines. If trackInfo, details or
        // flaggedImages is null, the container is left empty.
        if (noteLinearLayout.childCount != 0) noteLinearLayout.removeAllViews()
        row.trackInfo?.details?.flaggedImages?.forEach {
            // Each flaggedImages entry is a pair whose second element must be a String; any other
            // type fails the cast with ClassCastException.
            addTextView(noteLinearLayout, it.second as String)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["spoNotificationXml"], requireAll = false)
    fun fillSpoLayout(spoLayout: LinearLayout, row: RailItem?) {
        if (row == null) return
        spoLayout.removeAllViews()
        // An empty pendingList leaves the layout empty after the clear. When every record is a
        // side-panel record, the first ComposeView still gets added with an empty list.
        if (row.pendingList.isEmpty()) return

        // --- ordinary SPOs (isSidePanel = false) ---
        val mainRecords = row.pendingList.filter { !it.isSidePanel }
        val composeView = ComposeView(spoLayout.context).apply {
            // DisposeOnDetachedFromWindow disposes each composition when its view leaves the
            // window, so compositions removed by the next bind or by recycling do not stay alive.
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

        // Asks for a new layout pass so the row is measured again with the ComposeViews just
        // added.
        spoLayout.requestLayout()
    }

    @JvmStatic
    @BindingAdapter("speedLimitIcon")
    fun setSquiggle(view: ImageView, rowXmlItem: RailItem?) {
        if (rowXmlItem == null) return
        val hasSpeedLimit = rowXmlItem.hasSpeedLimit
        Log.d("setSquiggle", "set squiggle to imageview:  $hasSpeedLimit for row: ${rowXmlItem.kmPosition}")
        // With a speed limit the squiggle drawable is shown. Without one the image is cleared and
        // the view is GONE, so no stale squiggle stays on a recycled row.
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
    /**
     * Rebuilds the row from ttpImagesWithText: each segment adds its bitmap, if any, and then its
     * text, if not empty. The view order therefore follows segment order, image before text. Only
     * the TextViews get the stripe or highlight background; the ImageViews keep none.
     */
    fun fillTextSegments(
            linearLayout: LinearLayout, rowRailCross: RowRailCross?, displaySettings: DisplaySettings?
    ) {
        if (rowRailCross == null || displaySettings == null) return
        linearLayout.removeAllViews()
        val context = linearLayout.context
        val txtStationBgColor1 = ContextCompat.getColor(context, R.color.item_xml_color_1)
        val txtStationBgColor2 = ContextCompat.getColor(context, R.color.item_xml_color_2)

        // Same stripe rule as setRailCrossText: even ascentPosition uses color_1 and odd uses
        // color_2. Highlight then overrides it with svetleModraxmlradek.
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
            if (theBitmap != null) {
                context.run {
                    val iv = ImageView(context)
                    // The 4 dp left margin is converted to pixels and truncated. Example: density
                    // 2.75 gives 11 px, and 1.5 gives 6 px.
                    val px = (4 * this.resources.displayMetrics.density).toInt()
                    iv.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                    ).apply {
                        leftMargin = px
                    }
                    // adjustViewBounds with MATCH_PARENT height scales the bitmap to the row
                    // height and keeps its aspect ratio for the width.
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
    @BindingAdapter(
            value = ["setHoverVisible"], requireAll = false
    )
    fun setVisibleIfHoveredOrHasRemoteData(view: View, station: StationItem?) {
        // The cases are checked in order: a null station, a hovered station or one with remote
        // notes keep the view shown, and only the rest become INVISIBLE, which keeps their space.
        when {
            station == null -> {
                view.isInvisible = false
            }

            station.visualData.isHovered -> {
                view.isInvisible = false
            }

            !station.remoteData.isNullOrEmpty() -> {
                view.isInvisible = false
            }

            else -> {
                view.isInvisible = true
            }
        }
    }

    @JvmStatic
    @BindingAdapter(
            value = ["setBrakeVisibility"], requireAll = false
    )
    fun setBrakeVisibility(view: View, station: StationItem?) {
        // A null station, a highlighted station or one whose brakeInfo asks for the brake keep the
        // view shown. All others become INVISIBLE.
        when {
            station == null -> {
                view.isInvisible = false
            }

            station.visualData.isHighLight || station.columns.brakeInfo.showBrake -> {
                view.isInvisible = false
            }

            else -> {
                view.isInvisible = true
            }
        }
    }

    @JvmStatic
    private fun addTextView(layout: LinearLayout, text: String) {
        val context = layout.context
        val tvTextView = TextView(context)
        // The fixed sentence is compared against the raw text before the &quot; replacement, so it
        // must match exactly to get the bold style.
        tvTextView.text = text.replace("&quot;", "\"") + " "
        if (text == "Pro n\u00e1sleduj\u00edc\u00ed \u00fasek trasy vlaku byl vyd\u00e1n nov\u00fd TJ\u0158.") {
            tvTextView.setTextAppearance(R.style.item_xml_textview)
            // The bold typeface is applied after setTextAppearance, because the style applied
            // later could reset the typeface.
            tvTextView.setTypeface(tvTextView.typeface, Typeface.BOLD)
        } else {
            tvTextView.setTextAppearance(R.style.item_xml_textview)
        }
        tvTextView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layout.addView(tvTextView)
    }

    @JvmStatic
    private fun createNoteLayout(layout: LinearLayout, data: NoteData): LinearLayout? {
        if (data.noteText.isEmpty()) {
            Log.d("RowXmlDisplay", "displayNote is empty")
            // An empty note also hides the whole container. fillNotes then skips the null result.
            layout.visibility = View.GONE
            return null
        }
        val noteLayout = LinearLayout(layout.context)
        val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.topMargin = 5
        params.bottomMargin = 5
        params.marginEnd = 8
        noteLayout.layoutParams = params
        noteLayout.gravity = Gravity.CENTER
        noteLayout.orientation = LinearLayout.HORIZONTAL
        if (data.noteText.isEmpty()) {
            layout.visibility = View.GONE
            noteLayout.visibility = View.GONE
        } else {
            layout.visibility = View.VISIBLE
            noteLayout.visibility = View.VISIBLE
            val img = data.img
            if (img != null) {
                addPictogramView(noteLayout, img)
            }
        }
        if (data.listOfPictogramIds.isEmpty()) {
            addTextView(noteLayout, data.noteText)
            return noteLayout
        }
        // words starting with '#' reference a pictogram of the note by its id
        val tokenizer = StringTokenizer(data.noteText)
        // StringTokenizer's default delimiters are whitespace and it never returns empty tokens,
        // so token[0] below always exists.
        while (tokenizer.hasMoreTokens()) {
            // A pictogram after a comma comes as ",#id" (the notes put a space before each comma).
            val token = tokenizer.nextToken().let { if (it.startsWith(",#")) it.substring(1) else it }
            if (token[0] == '#') {
                val pictogramId = token.trimStart()
                // The lookup compares ids with the '#' included and requires an exact match.
                // Example: "Stop #P1 here" with a pictogram whose id is "#P1" gives "Stop ", the
                // image, then "here ". A token with an unknown id, or with trailing punctuation
                // such as "#P1,", adds nothing.
                val pictogram = data.listOfPictogramIds.firstOrNull { it.id == pictogramId }
                if (pictogram != null) {
                    addPictogramView(noteLayout, pictogram)
                }
                continue
            }
            addTextView(noteLayout, token)
        }
        Log.d("RowXmlDisplay", "displayNote add layout")
        return noteLayout
    }

    @JvmStatic
    fun setStationActivity(view: TextView, station: StationItem?) {
        // A binding whose row is not set yet binds nothing, as data binding does with a null item.
        if (station == null) return
        val activity = station.activity
        val hasArrival = activity.hasArrival
        val hasDeparture = activity.hasDeparture
        val hasPassage = activity.hasPassage
        // With none of the three activities the view is removed and its text cleared, so a
        // recycled row shows nothing.
        if (!hasArrival && !hasPassage && !hasDeparture) {
            view.visibility = View.GONE
            view.text = ""
            return
        }
        val arrivalText = if (hasArrival) "VJEZD" else ""
        val passageText = if (hasPassage) "PR\u016eJEZD" else ""
        val departureText = if (hasDeparture) "ODJEZD" else ""
        view.visibility = View.VISIBLE
        // The parts are joined with " - " in the fixed order arrival, passage, departure. Example:
        // arrival and departure give "VJEZD - ODJEZD", and passage alone gives "PRŮJEZD".
        val builder = StringBuilder()
        if (arrivalText.isNotEmpty()) {
            builder.append(arrivalText)
        }
        if (passageText.isNotEmpty()) {
            if (builder.isNotEmpty()) builder.append(" - ")
            builder.append(passageText)
        }
        if (departureText.isNotEmpty()) {
            if (builder.isNotEmpty()) builder.append(" - ")
            builder.append(departureText)
        }
        view.text = builder.toString()
    }

    @JvmStatic
    fun setStationBackground(view: View, station: StationItem?) {
        if (station == null) return
        val highlightState = station.highlightState
        if (highlightState.isPurple) {
            setBackgroundColorRes(view, R.color.color_purple)
            return
        }
        val visualData = station.visualData
        val position = station.position
        // Border drawables replace the colour background, so a highlighted bordered row gets
        // item_border_blue instead of the light blue colour.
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
        if (visualData.isHighLight) {
            if (station.isAlertActive) {
                setBackgroundColorRes(view, R.color.colorRed)
            } else {
                setBackgroundColorRes(view, R.color.svetleModraxmlradek)
            }
            return
        }
        if (station.isAlertActive) {
            setBackgroundColorRes(view, R.color.colorYellow)
            return
        }
        if (position.ascentPosition % 2 == 0) {
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.item_xml_color_1))
        } else {
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.item_xml_color_2))
        }
    }

    @JvmStatic
    fun setRailBackground(view: HorizontalScrollView, item: RailItem?) {
        if (item == null) return
        val signalState = item.signalState
        val position = item.position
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
        if (position.ascentPosition % 2 == 0) {
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.item_xml_color_1))
        } else {
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.item_xml_color_2))
        }
    }

    @JvmStatic
    fun setWhiteBackground(view: View, station: StationItem?) {
        if (station == null) return
        // Transparent rather than white in the false case lets the row background set by other
        // adapters show through.
        if (station.visualData.isWhiteBackground) {
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.colorWhite))
        } else {
            view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        }
    }

    @JvmStatic
    fun setRailCrossBackground(view: View, item: RailCrossItem?) {
        if (item == null) return
        val hasYellowBorder = item.hasYellowBorder
        val position = item.position
        val visualData = item.visualData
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
        if (signalState.hasBorder) {
            if (item.position.ascentPosition % 2 == 0) {
                setBackgroundDrawableRes(view, R.drawable.item_border)
            } else {
                setBackgroundDrawableRes(view, R.drawable.item_border_2)
            }
        }
    }

    @JvmStatic
    fun setPointBackground(view: ConstraintLayout, item: PointItem?) {
        if (item == null) return
        val visualData = item.visualData
        val position = item.position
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
        if (visualData.isHighLight) {
            setBackgroundColorRes(view, R.color.svetleModraxmlradek)
            return
        }
        if (position.ascentPosition % 2 == 0) {
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.item_xml_color_1))
        } else {
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.item_xml_color_2))
        }
    }

    @JvmStatic
    private fun addPictogramView(layout: LinearLayout, pictogram: Pictogram) {
        val context = layout.context
        val imgV = ImageView(context)
        loadPictogram(imgV, pictogram)
        val density = context.resources.displayMetrics.density
        val sizeDp = 18f
        val width = (density * sizeDp).roundToInt()
        val height = (sizeDp * context.resources.displayMetrics.density).roundToInt()
        imgV.layoutParams = LinearLayout.LayoutParams(width, height)
        layout.addView(imgV)
    }

    @JvmStatic
    private fun loadPictogram(view: ImageView, pictogram: Pictogram) {
        // Only an explicit MODE_NIGHT_YES counts as night; follow-system and any other mode load
        // the day file.
        val isNightMode = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
        view.visibility = View.VISIBLE
        val file = if (!isNightMode) pictogram.dayFile else pictogram.nightFile
        // A null file for the chosen mode leaves the view VISIBLE with no image.
        if (file != null) {
            try {
                ImageLoader(file).loadInto(view)
                return
            } catch (e: Exception) {
                // A failed load shows cross_out and then throws ETDCorruptFileException, so the
                // caller's bind stops at that pictogram.
                view.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.cross_out))
                throw ETDCorruptFileException("")
            }
        }
    }

    @JvmStatic
    fun setPictogramWithSquiggle(
            view: ImageView, pictogram: Pictogram?, columnName: ColumnName?, listSorting: DetailCallbacks?
    ) {
        val isNightMode = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
        val context = view.context
        val file = if (isNightMode) pictogram?.nightFile else pictogram?.dayFile
        if (file != null) {
            try {
                ImageLoader(file).loadInto(view)
            } catch (e: Exception) {
                view.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.cross_out))
            }
            view.visibility = View.VISIBLE
        } else {
            view.setImageDrawable(null)
            view.visibility = View.GONE
        }
        if (columnName?.squiggleType == ColumnName.SquiggleType.UP) {
            view.visibility = View.VISIBLE
            if (listSorting == DetailCallbacks.ASC) {
                view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.jinatratpulhor))
            } else {
                view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.jinatratpuldol))
            }
        }
        if (columnName?.squiggleType == ColumnName.SquiggleType.DOWN) {
            view.visibility = View.VISIBLE
            if (listSorting == DetailCallbacks.ASC) {
                view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.jinatratpuldol))
            } else {
                view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.jinatratpulhor))
            }
        }
    }

    @JvmStatic
    fun setNightPictogram(view: ImageView, pictogram: Pictogram?) {
        // Always uses the night file, whatever the current night mode. Without a night file the
        // view is cleared and GONE.
        if (pictogram?.nightFile != null) {
            try {
                val nightFile = pictogram.nightFile!!
                ImageLoader(nightFile).loadInto(view)
            } catch (e: Exception) {
                view.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.cross_out))
            }
            view.visibility = View.VISIBLE
        } else {
            view.setImageDrawable(null)
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    fun setPictogram(view: ImageView, pictogram: Pictogram?) {
        // Same day/night choice as loadPictogram, but a failed load only shows cross_out and does
        // not throw, and a missing file hides the view.
        val isNightMode = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
        val file = if (isNightMode) pictogram?.nightFile else pictogram?.dayFile
        if (file != null) {
            try {
                ImageLoader(file).loadInto(view)
            } catch (e: Exception) {
                view.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.cross_out))
            }
            view.visibility = View.VISIBLE
        } else {
            view.setImageDrawable(null)
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("col2")
    fun fillPrecautionPictograms(mLayoutCol2: LinearLayout, list: ArrayList<Pictogram>?) {
        // Children are removed before the null check, so binding null leaves the layout empty.
        if (mLayoutCol2.childCount > 0) mLayoutCol2.removeAllViews()
        // A binding whose row is not set yet binds nothing, as data binding does with a null item.
        if (list == null) return

        // Up to two pictograms sit side by side and three or more stack vertically. Example: a
        // size of 2 stays horizontal and 3 turns vertical.
        if (list.size > 2) mLayoutCol2.orientation = LinearLayout.VERTICAL
        else mLayoutCol2.orientation = LinearLayout.HORIZONTAL

        list.forEach {
            val context = mLayoutCol2.context
            val imgV = ImageView(mLayoutCol2.context)
            loadPictogram(imgV, it)
            val theDimension = context.resources.getDimension(R.dimen.img_item_track_size)
            Log.d("RowXmlDisp", "displayColPrecaution: dimension $theDimension")
            // The img_item_track_size dimension is truncated to whole pixels, and each square
            // image gets that width and height.
            val layoutSize = theDimension.toInt()
            imgV.layoutParams =
                    LinearLayout.LayoutParams(layoutSize, layoutSize)
            mLayoutCol2.addView(imgV)
        }
    }
}

/** The SPO records that end at a row, listed under it, each with its stretch, speed, text and validity. */
@Composable
private fun SpoListCompose(records: List<SpoRecord>) {
    // Each record is drawn the same way as a side-panel record. The main list differs only in
    // stacking all records in one Column inside a single ComposeView.
    Column { records.forEach { SpoSidePanelCompose(it) } }
}

/** One SPO record under a row: its stretch, km, speed and text. */
@Composable
private fun SpoSidePanelCompose(record: SpoRecord) {
    // numberLabel becomes "km first - second" followed by two spaces, or nothing when null. The
    // speed appears only when above 0. Example: sections "A" and "B", label (1.2, 3.4), speed 60
    // and body "text" give "A - B  km 1.2 - 3.4  60 km/h  text".
    val km = record.numberLabel?.let { "km ${it.first} - ${it.second}  " } ?: ""
    Text(
        text = "${record.firstTrackSectionName} - ${record.secondTrackSectionName}  $km" +
            (if (record.speedLimit > 0) "${record.speedLimit} km/h  " else "") + record.bodyText,
        modifier = Modifier.fillMaxWidth().padding(4.dp),
        color = colorResource(R.color.textcolor)
    )
}
