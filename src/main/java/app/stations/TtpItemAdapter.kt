/*
 * Shows a mixed list of dialog rows in one RecyclerView. getItemViewType maps each item's class to
 * a type constant, onCreateViewHolder inflates that type's layout and holder, and onBindViewHolder
 * picks the branch by the item's class again. The three places must agree, because the casts in
 * onBindViewHolder rely on a holder of one type only ever being bound to items of the matching
 * class. For example, items [TtphrLine, TtpTextLine, DefaultMarker, TTPTAB3b] get types 0, 1, 3,
 * 4.
 */
package app.stations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.xmlttp.model.TTPTAB3a
import cz.melterel.etd.xmlttp.model.TTPTAB3b

/**
 * Rows of the station info dialog: section titles (TtphrLine), the station's info text
 * (TtpTextLine), TTP table 3a rows, the column captions of table 3b (DefaultMarker) and its rows.
 * dismissCallback is the dialog the rows close.
 */
class TtpItemAdapter(
    private val items: List<Any>,
    val dismissCallback: DialogFragment,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * Any class not checked here falls to the caption type. A new row class therefore shows as
     * caption headers unless it is added to all three methods.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is TtphrLine -> TYPE_TITLE
        is TtpTextLine -> TYPE_INFO
        is TTPTAB3a -> TYPE_TAB3A
        is TTPTAB3b -> TYPE_TAB3B
        else -> TYPE_TAB3B_CAPTIONS
    }

    /**
     * The inflated layouts are not attached to parent (false), as RecyclerView requires, but
     * parent still supplies their layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        fun inflate(layout: Int): View = inflater.inflate(layout, parent, false)
        return when (viewType) {
            TYPE_TITLE -> TitleHolder(inflate(R.layout.item_ttp_title))
            TYPE_INFO -> InfoHolder(inflate(R.layout.item_ttp_info))
            TYPE_TAB3A -> CategoryViewHolder(inflate(R.layout.item_ttp_tab3a))
            TYPE_TAB3B -> StationViewHolder(inflate(R.layout.item_ttp_tab3b))
            else -> object : RecyclerView.ViewHolder(inflate(R.layout.item_ttp_tab3b_captions)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Caption rows have no branch here, so their holder keeps the layout's static text as it
        // is.
        when (val item = items[position]) {
            is TtphrLine -> (holder as TitleHolder).titleText.text = item.text
            is TtpTextLine -> (holder as InfoHolder).infoText.text = item.text
            is TTPTAB3a -> with(holder as CategoryViewHolder) {
                textViewName.text = item.tab3aName.orEmpty()
                textViewWording.text = item.tab3aWording.orEmpty()
                textViewCategory.text = item.tab3aCategory.orEmpty()
            }
            is TTPTAB3b -> with(holder as StationViewHolder) {
                // Null fields become empty text, so a reused holder never keeps an earlier row's
                // value.
                tvZstTab3b.text = item.bodNazevZST.orEmpty()
                tvTelNumberTab3b.text = item.telefonCislo.orEmpty()
                tvMobileNumberTab3b.text = item.mobilCislo.orEmpty()
                tvGsmrNumberTab3b.text = item.gsmrCislo.orEmpty()
                // the icons and the GSM-R label show only beside a number
                phoneStaticIcon.visibility = if (item.telefonCislo.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                // INVISIBLE rather than GONE keeps the icon's space, so the row's layout does not
                // shift when a number is missing.
                mobileStaticIcon.visibility = if (item.mobilCislo.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                tvGsmrNumberStaticTab3b.visibility = if (item.gsmrCislo.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    /**
     * These values are only keys between getItemViewType and onCreateViewHolder, and they must
     * stay distinct. Caption is 3, the fallback type.
     */
    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_INFO = 1
        private const val TYPE_TAB3A = 2
        private const val TYPE_TAB3B_CAPTIONS = 3
        private const val TYPE_TAB3B = 4
    }
}
