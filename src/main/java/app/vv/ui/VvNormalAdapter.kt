/*
 * Fills a RecyclerView with a header row and then one compact row per VvVehicleInfo, using the
 * same position offset of one as the detail list. Binding a row sets the item on its data binding
 * and shrinks long regime text according to orientation and display size. It then shows the
 * vehicle type with its first digit run as superscript, regroups the vehicle number and colours
 * the whole row by the high-voltage flag. Apart from the item list, no state is kept between
 * binds.
 */
package app.vv.ui

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VehicleItemBinding2
import app.databinding.VehicleItemNormalBinding
import app.ui.callbacks2.DisplaySize
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.network.response2.dpToPx
import app.crossing.HeaderViewHolder
import devicesettings.getDisplaySize
import android.content.res.Configuration
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import java.util.ArrayList

internal class VvNormalAdapter(items: ArrayList<VvVehicleInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the same list object that was passed in, not a copy.
     */
    val items: List<VvVehicleInfo> = items

    override fun getItemCount(): Int {
        // One extra slot for the header row at position 0.
        return items.size + 1
    }

    override fun getItemViewType(i: Int): Int {
        // Type 0 is the header and type 1 every vehicle row; onCreateViewHolder uses the same
        // values.
        return if (i == 0) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Header holders are skipped, so only VvDetailViewHolder rows are bound. Row i shows items[i
        // - 1].
        if (holder is VvDetailViewHolder) {

            val item = items[i - 1]
            val binding = holder.binding as VehicleItemNormalBinding

            binding.item = item
            // Bit 0 of mDirtyFlags is set under the binding's monitor, before the change is
            // notified and a rebind requested.
            synchronized(binding) {
                binding.mDirtyFlags = 1L or binding.mDirtyFlags
            }
            binding.notifyChange()
            binding.requestRebind()

            val phoneTextView = binding.labelThird

            val resources = phoneTextView.resources
            // A regime of 21 or more characters counts as long.
            val isLongText = item.regime.length > 20
            // Both checks can apply; the later display-size check then sets 14sp over the portrait
            // 16sp.
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (isLongText) {
                    phoneTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                }
            }

            val context = phoneTextView.context
            if (getDisplaySize(context) == DisplaySize.NORMAL) {
                if (isLongText) {
                    phoneTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                }
            }

            val lineTextView = binding.labelSecond
            var text = item.vehicleType
            // A purely numeric type is shown as plain text and keeps the view's current size and
            // padding.
            if (TextUtils.isDigitsOnly(text)) {
                lineTextView.text = text
            } else {
                // Only the first run of digits is wrapped, e.g. ABC12D34 becomes
                // ABC<sup>12</sup>D34.
                val regex = Regex("(\\d+)")
                regex.find(text)?.let {
                    val number = it.value
                    if (TextUtils.isDigitsOnly(number)) {
                        text = regex.replaceFirst(text, "<sup>$number</sup>")
                    }
                }

                // Convert the markup so the superscript number is displayed in the TextView.
                val htmlString = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

                // With a superscript the text is set to 18sp and pushed down by 4dp of top
                // padding. Without digits it goes back to 20sp and zero top padding, which also
                // undoes an earlier bind on a recycled view.
                if (text.contains("<sup>", ignoreCase = false)) {
                    lineTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                    lineTextView.setPadding(
                        lineTextView.paddingLeft,
                        4.dpToPx(),
                        lineTextView.paddingRight,
                        lineTextView.paddingBottom
                    )
                } else {
                    lineTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                    lineTextView.setPadding(
                        lineTextView.paddingLeft,
                        0,
                        lineTextView.paddingRight,
                        lineTextView.paddingBottom
                    )

                }

                lineTextView.text = htmlString
            }

            val colorId = if (item.highVoltage) R.color.color_vv_hv else R.color.color_vv_not_hv

            // Same grouping as the detail card: in this high-voltage branch 123456789012 becomes
            // 12 34 5 678 901-2, characters beyond index 11 are dropped, and numbers shorter than
            // 12 are shown unchanged.
            val vehicleText = if (item.highVoltage) {

                val number = item.vehicle
                if (number.length >= 12) {
                    val stringBuilder = StringBuilder()
                    stringBuilder.append(number[0].toString()).append(number[1].toString())
                    stringBuilder.append(" ")
                    stringBuilder.append(number[2].toString()).append(number[3].toString())
                    stringBuilder.append(" ")
                    stringBuilder.append(number[4].toString())
                    stringBuilder.append(" ")
                    stringBuilder.append(number[5].toString())
                    stringBuilder.append(number[6].toString()).append(number[7].toString())
                    stringBuilder.append(" ")
                    stringBuilder.append(number[8].toString()).append(number[9].toString())
                    stringBuilder.append(number[10].toString())
                    stringBuilder.append("-")
                    stringBuilder.append(number[11].toString())
                    stringBuilder.toString()
                } else {
                    item.vehicle
                }

            } else {

                // Other vehicles: 123456789012 becomes 12 34 56-78 901-2.
                val number = item.vehicle
                if (number.length >= 12) {
                    val stringBuilder = StringBuilder()
                    stringBuilder.append(number[0].toString()).append(number[1].toString())
                    stringBuilder.append(" ")
                    stringBuilder.append(number[2].toString()).append(number[3].toString())
                    stringBuilder.append(" ")
                    stringBuilder.append(number[4].toString()).append(number[5].toString())
                    stringBuilder.append("-")
                    stringBuilder.append(number[6].toString()).append(number[7].toString())
                    stringBuilder.append(" ")
                    stringBuilder.append(number[8].toString()).append(number[9].toString())
                    stringBuilder.append(number[10].toString())
                    stringBuilder.append("-")
                    stringBuilder.append(number[11].toString())
                    stringBuilder.toString()
                } else {
                    item.vehicle
                }

            }

            binding.labelFourth.text = vehicleText
            // Here the colour fills the whole row's root view, not a separate strip.
            binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context, colorId))
        }
    }

    /**
     * Type 0 inflates the header layout into HeaderViewHolder; any other type inflates
     * VehicleItemBinding2 and wraps it in VvDetailViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {

        return if (i == 0) {

            val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_vv_item_list_header, parent, false)
            HeaderViewHolder(view)

        } else {
            val layoutInflater = LayoutInflater.from(parent.context)

            val binding = VehicleItemBinding2.inflate(layoutInflater, parent, false)
            VvDetailViewHolder(binding)
        }

    }

}
