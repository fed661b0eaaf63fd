/*
 * Shows a RecyclerView list with one header row above one row per EtcsContentEntity, so the
 * adapter position is always one more than the index into items. getItemViewType marks position 0
 * as type 0 and every other position as type 1, and onCreateViewHolder builds a matching holder.
 * onBindViewHolder hides the header when there are no items. For each other row it fills the track
 * name and validFrom date, attaches a SearchOrOpenClickListener to the open button, and shows the
 * icon only on the row matching selectedTrackName. The items list and selectedTrackName can both
 * be replaced from outside, and each new bind reads their current values.
 */
package app.crossing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.database.tables.EtcsContentEntity
import app.databinding.ItemTrainEtcsBinding
import format.TextUtils2
import app.ui.callbacks2.SearchOrOpenClickListener

/** Lists ETCS documents; position 0 is a header, the items follow it. */
class EtcsContentAdapter(
    items: ArrayList<EtcsContentEntity>,
    val callback: EtcsItemListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row p (p ≥ 1) shows items[p - 1]. The header has no entry in this list.
     */
    var items: List<EtcsContentEntity> = items
    /**
     * Each row's etcsTrackName is compared with this value during bind, and only matching rows
     * show the train icon.
     */
    var selectedTrackName: String = ""

    override fun getItemCount(): Int {
        // The extra one is for the header, so 3 items give 4 rows, and an empty list still gives 1
        // row: a header that bind hides.
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the header (type 0). Every other position is an item row (type 1).
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            // The visibility follows whether items is non-empty, so an empty list collapses the
            // header with GONE rather than leaving blank space.
            holder.view.rootView.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
        }

        if (holder is EtcsPdfViewHolder) {
            try {
                // Subtract one to skip the header: position 1 maps to items[0]. Any exception
                // here, such as an index past the end, is printed, and the row keeps whatever
                // views it already had.
                val item = items[position - 1]
                holder.lineName.text = item.etcsTrackName
                // This view gets the formatted validFrom date, not a file name.
                holder.fileName.text = TextUtils2.formatDate(item.validFrom)
                holder.openButton.setOnClickListener(SearchOrOpenClickListener(this, 1, item))
                // Both outcomes are set explicitly, so a recycled row that showed the icon for an
                // earlier item does not keep it.
                holder.icon.visibility =
                    if (item.etcsTrackName == selectedTrackName) View.VISIBLE else View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The item layout is inflated for both view types, so its checks below must pass even when
        // a header is being created.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_train_etcs, parent, false)
        // Every required child is looked up; the first missing one is reported below
        var missingId = R.id.btn_open_etcs_pdf
        val openButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_open_etcs_pdf)
        if (openButton != null) {
            missingId = R.id.guideline23
            // The guidelines are only checked for presence; they are not passed to the binding.
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline23) != null) {
                missingId = R.id.guideline24
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline24) != null) {
                    missingId = R.id.iv_train_icon
                    val trainIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_train_icon)
                    if (trainIcon != null) {
                        missingId = R.id.tv_line_file_name_item_etcs
                        val lineFileName =
                            ViewBindings.findChildViewById<TextView>(view, R.id.tv_line_file_name_item_etcs)
                        if (lineFileName != null) {
                            missingId = R.id.tv_line_name_item_etcs
                            val lineName =
                                ViewBindings.findChildViewById<TextView>(view, R.id.tv_line_name_item_etcs)
                            if (lineName != null) {
                                // The root is cast to ConstraintLayout, so a layout with another
                                // root type throws ClassCastException here.
                                val binding = ItemTrainEtcsBinding(
                                    view as ConstraintLayout,
                                    openButton,
                                    trainIcon,
                                    lineFileName,
                                    lineName
                                )
                                // For the header the item binding is discarded and the separate
                                // header layout is inflated instead.
                                return if (viewType == 0) {
                                    val headerView: View =
                                        LayoutInflater.from(parent.context).inflate(
                                            R.layout.item_header_train_etcs_documentation,
                                            parent,
                                            false
                                        )
                                    HeaderViewHolder(headerView)
                                } else {
                                    EtcsPdfViewHolder(binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName gives the full resource
        // name of that id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
