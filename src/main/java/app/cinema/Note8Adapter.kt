/*
 * Fills a RecyclerView with train notes, where each row shows the station name with the note text,
 * an optional pictogram icon, one or two brake percentages and the train speed. Callers set
 * trainInfo (which also sets pictograms) and svgFiles, then pass rows through setNotes, and
 * onBindViewHolder reads all three when a row is drawn. Icons are resolved in two steps: the
 * pictogram id gives a pictogram, then that pictogram's dayModeFile name gives a stored SVG file.
 */
package app.cinema

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.gartetor.GarteTorTracker
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.database.tables.FileSvgEntity
import cz.melterel.etd.xmlttp.model.Pictograms
import app.map4.ImageLoader
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.HtmlCompat as HtmlFormatter
import androidx.viewbinding.ViewBindings as ViewLookup
import cz.melterel.etd.xmlttp.model.ETDTimetable

class Note8Adapter : RecyclerView.Adapter<Note8ViewHolder>() {
    /**
     * Rows in display order; getItemCount and onBindViewHolder index into this list, and setNotes
     * swaps it out.
     */
    var items: ArrayList<TrainNoteItem> = arrayListOf()
    var pictograms: Pictograms? = null
    /**
     * Searched by name for a pictogram's dayModeFile; while this is null, a matching pictogram
     * still makes the icon visible but leaves it blank.
     */
    var svgFiles: ArrayList<FileSvgEntity>? = null

    /** The timetable whose notes are shown; its pictograms give the notes' icons. */
    var trainInfo: ETDTimetable? = null
        set(value) {
            // Setting a timetable also replaces pictograms, and null clears them, which hides
            // every icon on the next bind.
            field = value
            pictograms = value?.pictograms
        }

    /** Shows [notes] in place of the list on show. */
    fun setNotes(notes: List<TrainNoteItem>) {
        // Copies the list so later changes to the caller's list do not reach the adapter until
        // setNotes is called again.
        items = ArrayList(notes)
        // Rebinds every visible row, since the whole list may have changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Note8ViewHolder {
        LayoutInflater.from(parent.context).inflate(R.layout.item_xml_note8, parent, false)
        val item = LayoutInflater.from(parent.context).inflate(R.layout.item_xml_note8, parent, false)
        // every required child view must exist, otherwise the id of the missing one is reported
        var missingId = R.id.constLayoutBrakePercent
        if (ViewLookup.findChildViewById<ConstraintLayout>(item, R.id.constLayoutBrakePercent) != null) {
            missingId = R.id.gl_setting_day_night_mode_5
            if (ViewLookup.findChildViewById<Guideline>(item, R.id.gl_setting_day_night_mode_5) != null) {
                missingId = R.id.guideline28
                if (ViewLookup.findChildViewById<Guideline>(item, R.id.guideline28) != null) {
                    missingId = R.id.guideline29
                    if (ViewLookup.findChildViewById<Guideline>(item, R.id.guideline29) != null) {
                        missingId = R.id.ivNote8
                        val ivNote8 = ViewLookup.findChildViewById<ImageView>(item, R.id.ivNote8)
                        if (ivNote8 != null) {
                            missingId = R.id.tv_brake_
                            val tvBrake = ViewLookup.findChildViewById<TextView>(item, R.id.tv_brake_)
                            if (tvBrake != null) {
                                missingId = R.id.tv_brake1
                                val tvBrake1 = ViewLookup.findChildViewById<TextView>(item, R.id.tv_brake1)
                                if (tvBrake1 != null) {
                                    missingId = R.id.tv_brake_2
                                    val tvBrake2 = ViewLookup.findChildViewById<TextView>(item, R.id.tv_brake_2)
                                    if (tvBrake2 != null) {
                                        missingId = R.id.tvNote8Item
                                        val tvNote8Item = ViewLookup.findChildViewById<TextView>(item, R.id.tvNote8Item)
                                        if (tvNote8Item != null) {
                                            missingId = R.id.tv_train_speed
                                            val tvTrainSpeed = ViewLookup.findChildViewById<TextView>(item, R.id.tv_train_speed)
                                            if (tvTrainSpeed != null) {
                                                // The layout's root must itself be a
                                                // ConstraintLayout for this cast to succeed; the
                                                // holder gets the root and the six views.
                                                val layout = item as ConstraintLayout
                                                return Note8ViewHolder(GarteTorTracker(layout, ivNote8, tvBrake, tvBrake1, tvBrake2, tvNote8Item, tvTrainSpeed))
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
        // Reached only when a lookup above returned null; missingId was advanced just before each
        // lookup, so it names the first missing view.
        throw NullPointerException("Missing required view with ID: " + item.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Note8ViewHolder, position: Int) {
        val currentItem  = items[position]


        val pictoId = currentItem.pictogramId
        // With an empty id, the icon is hidden.
        if (pictoId.isNotEmpty()) {
            // If no pictograms are set, or none has this id, the icon is hidden just as it is for
            // an empty id.
            val pictogram = pictograms?.pictogramList?.find { it.id == pictoId }
            if (pictogram == null) {
                holder.iconView.visibility = View.GONE
            } else {
                holder.iconView.visibility = View.VISIBLE
                // Holders are reused, so the old row's image is cleared before a new one may be
                // loaded; if no SVG file matches, the icon stays visible and blank.
                holder.iconView.setImageDrawable(null)
                val imageDrawableFile = pictogram.dayModeFile
                if (imageDrawableFile != null) {
                    val svgFileEntity = svgFiles?.find { it.name == imageDrawableFile }
                    val imageFile = svgFileEntity?.file
                    if (imageFile != null) {
                        try {
                            // Any exception while loading the SVG shows the cross_out drawable
                            // instead.
                            ImageLoader(imageFile).loadInto(holder.iconView)
                        } catch (e: Exception) {
                            holder.iconView.setImageDrawable(AppCompatResources.getDrawable(holder.iconView.context, R.drawable.cross_out))
                        }
                    }
                }
            }
        } else {
            holder.iconView.visibility = View.GONE
        }

        val text = currentItem.text
        // Only the &quot; entity is decoded. For example, station "Brno" and text Stop
        // &quot;A&quot; give Brno: Stop "A".
        val tRepl = text.replace("&quot;", "\"")
        val txt = "${currentItem.stationName}: $tRepl"

        holder.itemText.text = txt



        val note8 = currentItem.note8
        val brakePercent2 = note8.brakePercent2
        // A null second value counts as "0", and together with the empty string it selects the
        // single-value layout. For example, brakePercent1 "65" with brakePercent2 "70" shows both
        // values, while a null second value shows only 65.
        val brakePercent2Out: String = brakePercent2 ?: "0"


        if (brakePercent2Out.isEmpty() || brakePercent2Out.contentEquals("0")) {
            holder.brakeText.visibility = View.VISIBLE
            holder.brake1Text.visibility = View.GONE
            holder.brake2Text.visibility = View.GONE
            holder.brakeText.text = note8.brakePercent1
        } else {
            holder.brakeText.visibility = View.GONE
            holder.brake1Text.visibility = View.VISIBLE
            holder.brake2Text.visibility = View.VISIBLE
            holder.brake1Text.text = note8.brakePercent1
            holder.brake2Text.text = note8.brakePercent2
        }

        // Displaying the speed in bold
        val speedHtml = "<b>${note8.trainSpeed}/</b>"
        // Flag 0 is FROM_HTML_MODE_LEGACY.
        val speedColored = HtmlFormatter.fromHtml(speedHtml, 0)
        holder.speedText.text = speedColored
        // Logs the note text before quote decoding.
        Log.d("XmlRvNote80", "Diplaying row with text $text")
    }
}
