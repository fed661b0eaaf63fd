/*
 * Fills a RecyclerView with a header at position 0 and then one detail card per VvDetailItem, so
 * getItemCount, getItemViewType and onBindViewHolder all share an offset of one. Binding a card
 * sets the item on its data binding, then fills or hides the hazard lines. It regroups the vehicle
 * number, picks the regime text size from orientation and display size, and colours a strip by the
 * high-voltage flag. The only state kept between binds is the list and one cached text size shared
 * by all cards.
 */
package app.vv.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DetailScreenBinding
import app.databinding.VehicleDetailBinding
import app.ui.callbacks2.DisplaySize
import cz.melterel.etd.evmerio.R
import app.crossing.HeaderViewHolder
import devicesettings.getDisplaySize
import android.content.res.Configuration
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import java.util.ArrayList

internal class VvDetailAdapter(items: ArrayList<VvDetailItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the same list object that was passed in, not a copy, so later changes to that
     * ArrayList are seen here.
     */
    val items: List<VvDetailItem> = items
    /**
     * Pixel size of the regime view, read from the first card bound and reused on every later
     * bind; null until then.
     */
    private var regimeTextSizePx: Float? = null

    override fun getItemCount(): Int {
        // One extra slot for the header, so an empty list still yields a count of 1.
        return items.size + 1
    }

    override fun getItemViewType(i: Int): Int {
        // Type 0 is the header, type 1 every other row; onCreateViewHolder branches on the same
        // values.
        return if (i == 0) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Header holders fall through untouched, so only card rows are bound.
        if (holder is VvDetailViewHolder) {

            // Position 1 maps to items[0].
            val item = this.items[i - 1]
            val localdetailScreenBinding = holder.binding as VehicleDetailBinding
            localdetailScreenBinding.presenter = item
            // Bit 0 of the dirty flags is set while holding the binding's monitor, before the change is
            // notified and a rebind requested.
            synchronized(localdetailScreenBinding) {
                localdetailScreenBinding.mDirtyFlags = 1L or localdetailScreenBinding.mDirtyFlags
            }
            localdetailScreenBinding.notifyChange()
            localdetailScreenBinding.requestRebind()

            val res = item.ridInfo

            val detailsLayout = localdetailScreenBinding.constraintLayoutBase
            // The section appears only when hazard data is present.
            detailsLayout.visibility = if(res == null) View.GONE else View.VISIBLE

            res?.apply {
                val unNumberLayout = localdetailScreenBinding.orderCode
                val hazardNumberLayout = localdetailScreenBinding.serviceTime
                val weightLayout = localdetailScreenBinding.countryInfo

                // An empty field shows a fixed placeholder after the label instead of leaving it
                // blank.
                if (unNumber.isNotEmpty()) {
                    unNumberLayout.text = "UN číslo: $unNumber"
                } else {
                    unNumberLayout.text = "UN číslo: XXXX"
                }

                if (dangNumber.isNotEmpty()){
                    hazardNumberLayout.text = "č.ozn.nebez.: $dangNumber"
                }else{
                    hazardNumberLayout.text = "č.ozn.nebez.: XX"
                }

                if (weightNumber.isNotEmpty()){
                    weightLayout.text = "hmotnost RID: $weightNumber t"
                }else{
                    weightLayout.text = "hmotnost RID: XX"
                }
            }

            val vehicleInfo = item.vehicleInfo

            // Used at the end of the bind for the space view's background.
            val colorId = if (vehicleInfo.highVoltage) R.color.color_vv_hv else R.color.color_vv_not_hv

            // Regroups the first 12 characters of the vehicle number, drops any beyond index 11
            // and shows shorter numbers unchanged. In this high-voltage branch, 123456789012
            // becomes 12 34 5 678 901-2.
            val vehicleText = if (vehicleInfo.highVoltage) {

                val number = vehicleInfo.vehicle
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
                    vehicleInfo.vehicle
                }

            } else {

                // Other vehicles get a different grouping: 123456789012 becomes 12 34 56-78 901-2.
                val number = vehicleInfo.vehicle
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
                    vehicleInfo.vehicle
                }

            }

            localdetailScreenBinding.orderDate.text = vehicleText

            val context = localdetailScreenBinding.root.context

            val phoneTextView = localdetailScreenBinding.orderNote

            val resources = phoneTextView.resources
            // Regime text longer than 20 characters is shrunk. Short text keeps the layout's size.
            val isLongText = item.vehicleInfo.regime.length > 20
            // Restores the cached size before the shrink checks, so a recycled view shrunk for an
            // earlier long regime is not left small for a short one.
            val defaultSize = regimeTextSizePx ?: phoneTextView.textSize.also { regimeTextSizePx = it }
            phoneTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultSize)
            // The checks run in order, so when both apply the later 14sp wins. A 25-character
            // regime in portrait on a NORMAL display ends at 14sp.
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (isLongText) {
                    phoneTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                }
            }

            val context2 = phoneTextView.context
            if (getDisplaySize(context2) == DisplaySize.NORMAL) {
                if (isLongText) {
                    phoneTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                }
            }

            localdetailScreenBinding.space.setBackgroundColor(ContextCompat.getColor(context, colorId))
        }
    }

    /**
     * Type 0 inflates the header layout into HeaderViewHolder; any other type inflates
     * DetailScreenBinding and wraps it in VvDetailViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {

        return if (i == 0) {

            val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_vv_item_list_header, parent, false)
            HeaderViewHolder(view)

        } else {
            val layoutInflater = LayoutInflater.from(parent.context)

            val detailsScreenBinding = DetailScreenBinding.inflate(layoutInflater, parent, false)
            VvDetailViewHolder(detailsScreenBinding)
        }

    }

}
