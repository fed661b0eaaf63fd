/*
 * Holds one row's views: the Zst text, the telephone, GSM-R and mobile number texts, a static
 * GSM-R text, and the static mobile and phone icons. Each view is found by id when the holder is
 * built, and a missing id throws at once.
 */
package app.stations

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cz.melterel.etd.evmerio.R

class StationViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val rootView: View = view.rootView
    val tvZstTab3b: TextView = view.findViewById<TextView>(R.id.tvZSTTab3B)!!
    val tvTelNumberTab3b: TextView = view.findViewById<TextView>(R.id.tvTelNumberTab3B)!!
    val tvGsmrNumberTab3b: TextView = view.findViewById<TextView>(R.id.tvGSMRNumberTab3B)!!
    val tvMobileNumberTab3b: TextView = view.findViewById<TextView>(R.id.tvMobileNumberTab3B)!!
    val tvGsmrNumberStaticTab3b: TextView = view.findViewById<TextView>(R.id.tvGSMRNumberStaticTab3B)!!
    val mobileStaticIcon: ImageView = view.findViewById<ImageView>(R.id.mobil_static_tab3b)!!
    val phoneStaticIcon: ImageView = view.findViewById<ImageView>(R.id.phone_static_tab3b)!!
}
