/*
 * Lists a train's documentation rows below one header row, binding each row's time, station and
 * ZOB and VV buttons and styling it from the row's flags. The header takes adapter position 0 and
 * view type 0, so items[i] sits at position i + 1. Button clicks go to ClickHandler for the ZOB
 * and TrainClickListener for the VV, and both call into callback. Holders are recycled, so every
 * bind sets the typeface, colour and strike-through again instead of relying on what an earlier
 * row left.
 */
package app.ui.callbacks2

import android.graphics.Paint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.holders.ItemsHolder
import androidx.core.content.ContextCompat
import helper.BindingHelper
import androidx.viewbinding.ViewBindings as ViewFinder
import cz.melterel.etd.evmerio.R
import java.util.Calendar
import java.util.Date

class TrainDocumentationAdapter(var items: List<TrainItemData>?, val callback: FileNameFormatter, var highlighted: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One extra for the header row. items must be non-null, and an empty list gives a count of 1.
     */
    override fun getItemCount(): Int {
        return items!!.size + 1
    }

    /**
     * 0 marks the header at position 0 and 1 marks every data row; onCreateViewHolder inflates by
     * this value.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TrainHeaderViewHolder) {
            val rootView = holder.view.rootView
            // The header is hidden when there are no rows, so an empty list shows nothing.
            rootView.visibility = if (!items!!.isEmpty()) View.VISIBLE else View.GONE
        }
        if (holder is TrainItemViewHolder) {
            // Shifted by one for the header row, so position 1 reads items[0].
            val item = items!![position - 1]
            // The parsed millis are read back in the device's default time zone, so the shown hour
            // follows the phone's zone; for example, 14 h and 5 min gives "14:05".
            val millis = BindingHelper.parseTime(item.time)
            val c = Calendar.getInstance()
            c.time = Date(millis)

            val h = c.get(Calendar.HOUR_OF_DAY)
            val m = c.get(Calendar.MINUTE)
            // The hour is not padded, so 7 stays "7". Only minutes 0 to 9 get
            // a leading "0".
            val timeStr = h.toString() + ":" +
                (if (m <= 9) "0$m" else m.toString())

            val timeView = holder.timeView
            timeView.text = timeStr

            val station = item.station
            val stationView = holder.stationView
            stationView.text = station

            // With no ZOB the listener is set to null, which clears one left on a recycled holder.
            holder.zobButton.setOnClickListener(item.zob?.let { ClickHandler(this, 0, item) })

            val vvButton = holder.vvButton
            item.vv?.let { vvButton.setOnClickListener(TrainClickListener(this, item)) }
            // 4 is View.INVISIBLE, which keeps the button's space in the row, and 0 is
            // View.VISIBLE.
            vvButton.visibility = if (item.vv == null) 4 else 0

            val context = (holder.binding.root as ConstraintLayout).context
            // Only the typeface from this step stays on screen, because the acqNeeded step below
            // sets the colour of both views in every case.
            if (highlighted) {
                timeView.setTypeface(null, Typeface.BOLD)
                stationView.setTypeface(null, Typeface.BOLD)
                timeView.setTextColor(
                    ContextCompat.getColor(context, R.color.textcolor))
                stationView.setTextColor(
                    ContextCompat.getColor(context, R.color.textcolor))
            } else {
                timeView.setTypeface(null, Typeface.ITALIC)
                stationView.setTypeface(null, Typeface.ITALIC)
                timeView.setTextColor(
                    ContextCompat.getColor(context, R.color.textcolorGray))
                stationView.setTextColor(
                    ContextCompat.getColor(context, R.color.textcolorGray))
            }
            // Rows with acqNeeded set show red unless active is also true; all other rows use
            // textcolor.
            if (item.acqNeeded) {
                timeView.setTextColor(
                    ContextCompat.getColor(context, R.color.colorRedStatic))
                stationView.setTextColor(
                    ContextCompat.getColor(context, R.color.colorRedStatic))
                if (item.active) {
                    timeView.setTextColor(
                        ContextCompat.getColor(context, R.color.textcolor))
                    stationView.setTextColor(
                        ContextCompat.getColor(context, R.color.textcolor))
                }
            } else {
                timeView.setTextColor(
                    ContextCompat.getColor(context, R.color.textcolor))
                stationView.setTextColor(
                    ContextCompat.getColor(context, R.color.textcolor))
            }
            // A row that is neither invalidated nor replaced clears the strike-through flag, which
            // a recycled holder may still carry, and returns with the styling set above.
            if (!item.invalidated && !item.replaced) {
                timeView.paintFlags = timeView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                stationView.paintFlags = stationView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                return
            }
            // Invalidated or replaced rows are struck through, italic and grey, and hide the VV
            // button. These steps run last, so they replace the colour and visibility set above.
            timeView.paintFlags = timeView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            stationView.paintFlags = stationView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            timeView.setTypeface(null, Typeface.ITALIC)
            stationView.setTypeface(null, Typeface.ITALIC)
            timeView.setTextColor(
                ContextCompat.getColor(context, R.color.textcolorGray))
            stationView.setTextColor(
                ContextCompat.getColor(context, R.color.textcolorGray))
            vvButton.visibility = View.INVISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType != 0) {
            // Inflated against the parent with attachToRoot false, so RecyclerView adds the view
            // itself while the layout params still come from the parent.
            val inflate = LayoutInflater.from(parent.context).inflate(
                R.layout.item_train_documentation, parent, false)
            // Each required child is looked up by id, and a missing one throws a
            // NullPointerException naming the resource.
            val button = ViewFinder.findChildViewById<Button>(inflate, R.id.btn_vv_item_train_documentation)?:
            throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.btn_vv_item_train_documentation)}")
            val button1 = ViewFinder.findChildViewById<Button>(inflate, R.id.btn_zob_item_train_documentation)?:
            throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.btn_zob_item_train_documentation)}")
            val guideline = ViewFinder.findChildViewById<Guideline>(inflate, R.id.guideline23)?:
            throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.guideline23)}")
            val guideline1 = ViewFinder.findChildViewById<Guideline>(inflate, R.id.guideline24)?:
            throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.guideline24)}")
            val textView = ViewFinder.findChildViewById<TextView>(inflate, R.id.tv_station_item_train_docuemntation)?:
            throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.tv_station_item_train_docuemntation)}")
            val textView1 = ViewFinder.findChildViewById<TextView>(inflate, R.id.tv_time_item_train_documentation)?:
            throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.tv_time_item_train_documentation)}")
            // The root must be a ConstraintLayout, as the casts here and in TrainItemViewHolder
            // require.
            return TrainItemViewHolder(ItemsHolder(inflate as ConstraintLayout, button, button1, textView, textView1))
        }

        val inflate2 = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_header_train_documentation, parent, false)
        return TrainHeaderViewHolder(inflate2)
    }
}
