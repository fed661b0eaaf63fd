/*
 * Binds a list of `ActivationItem` rows to a `RecyclerView`. Each row shows the path ID, either
 * destination and origin or the track, a valid-for day and an alert shown only when that day is
 * tomorrow. Four click listeners are created once per adapter and shared by all rows. Each button
 * carries the item's pathID as its tag, so the listener can tell which row was tapped.
 * `PaClickListener` reads `lastClickTime` and `clickIntervalMs` back from this adapter to drop
 * repeated PDF taps.
 */
package app.pa.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.PaIdentBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.network.ActivationItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PaIdentAdapter(val mListener: PaIdentListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not refresh the view here, so a notify call must follow.
     */
    var items: List<ActivationItem> = emptyList()
    /**
     * The time is in milliseconds from `System.currentTimeMillis()`; it is written only by
     * `PaClickListener` kind 0.
     */
    var lastClickTime: Long = 0 // Prevents pdf-rendering spam
    /**
     * The debounce window is in milliseconds; taps closer together than this are ignored.
     */
    val clickIntervalMs = 1000

    /**
     * All four listeners are built with kind 0 and this adapter as target and are reused for every
     * row.
     */
    private val xmlClickListener = ActionClickListener(0, this)
    private val integratedClickListener = XmlActionClickListener(0, this)
    private val panelClickListener = XmlPanelClickListener(0, this)
    private val pdfClickListener = PaClickListener(0, this)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Holders of any other type are left untouched.
        if (holder !is PaIdentViewHolder) return

        val item = items[position]
        holder.paId.text = item.pathID
        // The same pathID tag on all four buttons is how the shared listeners find the row's item.
        holder.btnXml.tag = item.pathID
        holder.btnPdf.tag = item.pathID
        holder.btnXmlIntegrated.tag = item.pathID
        holder.btnXmlPanel.tag = item.pathID

        holder.btnXml.setOnClickListener(xmlClickListener)
        holder.btnPdf.setOnClickListener(pdfClickListener)
        holder.btnXmlIntegrated.setOnClickListener(integratedClickListener)
        holder.btnXmlPanel.setOnClickListener(panelClickListener)

        val destView = holder.destination
        val fromView = holder.from

        // A holder without an origin view shows the item's track in the destination view instead.
        if (fromView == null) {
            // no "from" view: show the track
            destView.text = item.track
        } else {
            destView.text = item.destination
            fromView.text = item.from
        }

        // This takes the part after the last '/', which is expected to be yyyyMMdd; a value
        // without '/' is used whole. A null validForDay yields null.
        val tomorrowDate = item.validForDay?.let { it.substringAfterLast("/") }

        // show the alert when the PA is valid for tomorrow
        val showAlert = tomorrowDate?.let {
            val tomorrowDateInCalendar = Calendar.getInstance()
            SimpleDateFormat("yyyyMMdd", Locale.GERMAN).parse(it)?.let { date ->
                tomorrowDateInCalendar.time = date
                // Tomorrow is computed in the device's default time zone; `add` rolls the year
                // over on the last day of the year, which is why the year is compared too.
                val todayCalendarPlusOneDay = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
                // Year and day of year are compared, so only tomorrow's date shows the alert.
                if (tomorrowDateInCalendar.get(Calendar.YEAR) == todayCalendarPlusOneDay.get(Calendar.YEAR) &&
                    tomorrowDateInCalendar.get(Calendar.DAY_OF_YEAR) == todayCalendarPlusOneDay.get(Calendar.DAY_OF_YEAR))
                    View.VISIBLE
                else
                    View.GONE
            } ?: View.VISIBLE
        } ?: View.GONE
        holder.tomorrowDateAlert.visibility = showAlert

        // valid-for day shown as "dd. MM."
        holder.validForDay.text = tomorrowDate?.let {
            // The day is parsed a second time and formatted as two-digit day and month, each
            // followed by a dot. With no day, the text is set to null and the view shows nothing.
            val tomorrowDateInCalendar = SimpleDateFormat("yyyyMMdd", Locale.GERMAN).parse(it)
            tomorrowDateInCalendar?.let { date ->
                SimpleDateFormat("dd. MM.", Locale.GERMAN).format(date)
            }.orEmpty()
        }
    }

    /**
     * Inflates the row layout and finds each required child in a fixed order, one nested lookup
     * per view. The first lookup that returns null ends the chain and leads to the exception
     * below. Only when all thirteen views are found is a holder returned.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val root = inflater.inflate(R.layout.item_pa_idents, parent, false)
        val id_btnPdf = R.id.btnPDF
        val id_btnXML = R.id.btnXML
        val id_btnXmlIntegrated = R.id.btnXMLIntegrated
        val id_btnXmlPanel = R.id.btnXMLPanel

        val id_guideline12 = R.id.guideline12
        val id_guideline13 = R.id.guideline13

        val id_tv_pa_destination = R.id.tv_pa_destination
        val id_tv_pa_from = R.id.tv_pa_from
        val id_tv_pa_id = R.id.tv_pa_id
        val id_tv_pa_valid_for_day = R.id.tv_pa_valid_for_day
        val id_tv_static_text_from_pa_ident = R.id.tv_static_text_from_pa_ident
        val id_tv_static_text_to_pa_ident = R.id.tv_static_text_to_pa_ident
        val id_tv_tomorrow_date_alert = R.id.tv_tomorrow_date_alert

        // id of the first required view that was not found
        var missingId = id_btnPdf
        ViewBindings.findChildViewById<FloatingActionButton>(root, id_btnPdf)?.also { btnPdf ->
            missingId = id_btnXML
            ViewBindings.findChildViewById<FloatingActionButton>(root, id_btnXML)?.also { btnXml ->
                missingId = id_btnXmlIntegrated
                ViewBindings.findChildViewById<FloatingActionButton>(root, id_btnXmlIntegrated)?.also { btnXmlIntegrated ->
                    missingId = id_btnXmlPanel
                    ViewBindings.findChildViewById<FloatingActionButton>(root, id_btnXmlPanel)?.also { btnXmlPanel ->

                        missingId = id_guideline12
                        // The guidelines and static labels are checked for presence only and are
                        // not passed to the binding.
                        ViewBindings.findChildViewById<Guideline>(root, id_guideline12)?.also { _ ->
                            missingId = id_guideline13
                            ViewBindings.findChildViewById<Guideline>(root, id_guideline13)?.also { _ ->

                                missingId = id_tv_pa_destination
                                ViewBindings.findChildViewById<TextView>(root, id_tv_pa_destination)?.also { tvDestination ->
                                    missingId = id_tv_pa_from
                                    ViewBindings.findChildViewById<TextView>(root, id_tv_pa_from)?.also { tvFrom ->
                                        missingId = id_tv_pa_id
                                        ViewBindings.findChildViewById<TextView>(root, id_tv_pa_id)?.also { tvPaId ->
                                            missingId = id_tv_pa_valid_for_day
                                            ViewBindings.findChildViewById<TextView>(root, id_tv_pa_valid_for_day)?.also { tvValidForDay ->
                                                missingId = id_tv_static_text_from_pa_ident
                                                ViewBindings.findChildViewById<TextView>(root, id_tv_static_text_from_pa_ident)?.also { _ ->
                                                    missingId = id_tv_static_text_to_pa_ident
                                                    ViewBindings.findChildViewById<TextView>(root, id_tv_static_text_to_pa_ident)?.also { _ ->
                                                        missingId = id_tv_tomorrow_date_alert
                                                        ViewBindings.findChildViewById<TextView>(root, id_tv_tomorrow_date_alert)?.also { tvTomorrowDateAlert ->
                                                            return PaIdentViewHolder(
                                                                PaIdentBinding(
                                                                    (root as ConstraintLayout),
                                                                    btnPdf,
                                                                    btnXml,
                                                                    btnXmlIntegrated,
                                                                    btnXmlPanel,
                                                                    tvDestination,
                                                                    tvFrom,
                                                                    tvPaId,
                                                                    tvValidForDay,
                                                                    tvTomorrowDateAlert
                                                                )
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null; the message gives that view's
        // resource name.
        throw NullPointerException(
            "Missing required view with ID: ".plus(root.getResources().getResourceName(missingId))
        )
    }
}
