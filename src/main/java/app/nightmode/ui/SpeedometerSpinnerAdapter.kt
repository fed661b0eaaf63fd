/*
 * Displays string items in a spinner with their first and last words set in bold. The dropdown row
 * inflates a layout whose root is a TextView. The closed view inflates a layout that contains a
 * TextView alongside an image. Both methods build the same span from the item at the given
 * position and inflate a new view on each call.
 */
package app.nightmode.ui

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import cz.melterel.etd.evmerio.R

class SpeedometerSpinnerAdapter(context: Context, private val items: List<String>) : ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items) {
    private val inflater: LayoutInflater

    init {
        this.inflater = LayoutInflater.from(context)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = items[position]
        val spannable = SpannableString(item)
        // Each item needs at least one space, or indexOf gives -1 as the span end. For "10 to 20",
        // indexOf is 2, so "10" is bold; lastIndexOf is 5, so characters 6 to 8, "20", are bold.
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, item.indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), item.lastIndexOf(" ") + 1, item.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The cast requires this layout's root view to be a TextView.
        val retval = inflater.inflate(R.layout.item_spinner_speedometer, parent, false) as TextView
        retval.text = spannable
        return retval
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.item_spinner_speedometer_with_image, parent, false)

        val textView = view.findViewById<TextView>(R.id.text_item_spinner_speedometer)!!
        val item = items[position]
        val spannable = SpannableString(item)
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, item.indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), item.lastIndexOf(" ") + 1, item.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView.text = spannable
        return view
    }
}
