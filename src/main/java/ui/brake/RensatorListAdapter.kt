/*
 * Shows each Rensator record as one colored text line: a time, then " - ", the type's czText, and
 * the driverIc in parentheses. The time is shortened through BindingHelper.formatTimeIfToday when
 * ResultUtils reports the short format for the context. Otherwise it is the parsed time formatted
 * as "dd.MM HH:mm" with a Czech locale. The text color depends only on the record's type.
 */
package ui.brake

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.adminfragment.entity.Rensator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.utils.ResultUtils
import androidx.core.content.ContextCompat
import helper.BindingHelper

class RensatorListAdapter(private val quittances: ArrayList<Rensator>) :
    RecyclerView.Adapter<TextViewHolder>() {

    override fun getItemCount(): Int {
        return quittances.size
    }

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        val rensator = quittances[position]
        val type = rensator.getParsedType()
        val nazev =
            StringBuilder()
        with(holder.textView) {
            // A new SimpleDateFormat is built per bind, so no formatter is shared between calls.
            if (ResultUtils.usesShortTimeFormat(context)) {
                nazev.append(BindingHelper.formatTimeIfToday(rensator.rensatorTime).toString())
            } else {
                nazev.append(
                    SimpleDateFormat(
                        "dd.MM HH:mm",
                        Locale("cs", "CZ")
                    ).format(Date(BindingHelper.parseTime(rensator.rensatorTime))) ?: ""
                )
            }
            nazev.append(" - ").append(type.czText).append("(").append(rensator.driverIc)
                .append(")")

            // The color is set only when a context is available. Otherwise the view keeps whatever
            // color it had, which may come from a recycled row.
            if (holder.itemView.rootView.context != null) {
                val rootContext = holder.itemView.rootView.context
                setTextColor(
                    when (type) {
                        Rensator.Type.UNKNOWN -> ContextCompat.getColor(rootContext, R.color.textcolor)
                        Rensator.Type.OPENED -> ContextCompat.getColor(rootContext, R.color.oranzova)
                        Rensator.Type.ACQUAINTANCE -> ContextCompat.getColor(rootContext, R.color.colorGreenDark)
                        Rensator.Type.ACQUAINTANCE_CREATOR -> ContextCompat.getColor(rootContext, R.color.color_auto_acq)
                    }
                )
            }
            // The StringBuilder is assigned as a CharSequence once all parts are appended.
            text = nazev
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_zob_rensator, parent, false)

        return TextViewHolder(view)
    }
}
