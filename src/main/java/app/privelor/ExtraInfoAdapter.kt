/*
 * Shows TextValue entries in a RecyclerView, one inflated row per entry, and colours each row's
 * text by the entry's flag. onCreateViewHolder always builds an ItemViewHolder, which
 * onBindViewHolder then fills.
 */
package app.privelor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getColor
import androidx.recyclerview.widget.RecyclerView
import cz.melterel.etd.evmerio.R
import zob.data.TextValue

class ExtraInfoAdapter(val data: List<TextValue>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other type is left untouched.
        if (holder is ItemViewHolder) {
            val text = data[position].text
            holder.textView.also {
                it.text = text

                val context = holder.itemView.rootView.context

                // Both branches set a colour, so a recycled row never keeps the colour of the
                // entry it showed before.
                if (data[position].flag) {
                    it.setTextColor(getColor(context, R.color.svetleModraZob))
                } else {
                    it.setTextColor(getColor(context, R.color.textcolor))
                }
            }
        }
    }

    /**
     * attachToRoot is false because the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            ItemViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_additional_info_zob_activity, parent, false))
}
