/*
 * Supplies spinner views for an array of mode items. The closed spinner shows only the selected
 * mode's icon, while each dropdown row shows the icon with its title in white. Both views are
 * inflated anew on each call, and both look up the item by position in the same array that is
 * handed to ArrayAdapter.
 */
package app.nightmode.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import cz.melterel.etd.evmerio.R
import modes.ModeItem
import androidx.core.content.ContextCompat
import androidx.appcompat.content.res.AppCompatResources

/**
 * Adapter displaying mode items with their icons in spinner
 */
class ModeSpinnerAdapter(context: Context?, private val modes: Array<ModeItem>) : ArrayAdapter<ModeItem>(context!!, R.layout.mode_dropdown_item, modes) {
    private val inflater: LayoutInflater

    init {
        // getContext() returns the context given to the superclass, which context!! has already
        // required to be non-null.
        this.inflater = LayoutInflater.from(getContext())
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.mode_dropdown_item, parent, false)

        val imageView = view.findViewById<ImageView>(R.id.iv_dropdown_item)!!
        val textView = view.findViewById<View>(R.id.tv_dropdown_item) as TextView

        val modeItem = modes[position]

        textView.text = modeItem.title
        // The text colour comes from a fixed resource, so it does not follow the current theme.
        textView.setTextColor(ContextCompat.getColor(context!!, R.color.static_white))
        imageView.setImageDrawable(AppCompatResources.getDrawable(context!!, modeItem.iconRes))
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The closed spinner uses a different layout that holds only an icon and no title.
        val view = inflater.inflate(R.layout.item_spinner_track, parent, false)

        val imageView = view.findViewById<ImageView>(R.id.iv_item_spinner_change_mode)!!

        val modeItem = modes[position]

        imageView.setImageDrawable(AppCompatResources.getDrawable(context!!, modeItem.iconRes))

        return view
    }
}
