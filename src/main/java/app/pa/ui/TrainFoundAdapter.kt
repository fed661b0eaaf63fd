/*
 * Binds a list of train search results into RecyclerView rows and keeps track of one selected row.
 * onBindViewHolder fills each row from the Train at its position, stores that Train in the row's
 * tag and sets the adapter as the row's click listener. Three binding extensions then restyle the
 * row, in order, by validity, by activation source and by bus or cancellation state. onClick reads
 * the Train back from the tag, moves the highlight from selectedView to the clicked row and passes
 * the Train to the SearchFragment's view model. Binding and clicks share selectedView,
 * selectedIndex and selectionEnabled.
 */
package app.pa.ui

import android.content.res.Configuration
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks2.DisplaySize
import app.ui.callbacks2.SearchFragment
import app.components.AppUtils
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.logger.Logger
import app.sort.TrainItemBinding
import app.main3.TrainValidity
import androidx.core.content.ContextCompat
import app.evmerio.ActivationStatus
import app.evmerio.TrainInfo as Train
import app.evmerio.TrainListener
import devicesettings.getDisplaySize

class TrainFoundAdapter(val mlistener: TrainListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    View.OnClickListener {
    /**
     * Assigning a new list does not notify the RecyclerView by itself, so the caller must trigger
     * a refresh.
     */
    var trains: List<Train> = emptyList()
    /**
     * The highlighted row view. Both binding and clicks set it, and onClick uses it to clear the
     * old highlight.
     */
    var selectedView: View? = null
    /**
     * The row bound at this position is marked selected; -1 matches no position.
     */
    var selectedIndex = -1
    /**
     * When true, the row at position 0 is preselected as it is bound.
     */
    var selectionEnabled = false
    private val startTime: Long = System.currentTimeMillis()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TrainViewHolder(
            TrainItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
    //create the ViewHolder and connect with item_train_found.xml
    class TrainViewHolder(val binding: TrainItemBinding) : RecyclerView.ViewHolder(binding.root)

    //get size of returned list
    override fun getItemCount(): Int = trains.size

    //bind data to viewing items // called for each entry in the returned list
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        //add the binding
        (holder as? TrainViewHolder)?.binding?.apply {

            // Rows are recycled, so the selected state is cleared first and only the two cases
            // below can set it again.
            root.isSelected = false
            if (position == 0 && selectionEnabled) {
                selectedView = root
                // a single train is never shown as selected
                if (trains.size != 1) root.isSelected = selectionEnabled
            }

            if (position == selectedIndex) {
                selectedView = root
                // a single train is never shown as selected
                if (trains.size != 1) root.isSelected = true
            }


            val trainInfo = trains[position]

            val validDates = trainInfo.validForDate.let {
                val builder = StringBuilder()
                // Each date is appended with a trailing separator. any() is true only if the list
                // had at least one date, and the result stays null for a null list.
                val wasApplied = it?.map { date ->
                    builder.append(AppUtils.formatDateGerman(date.toLong()))
                    builder.append(", ")
                }?.any()

                if (wasApplied == true) {
                    // Drops the final ", ", so two dates give "d1, d2". An empty or null list
                    // leaves the builder empty and the text "".
                    builder.setLength(builder.length - 2)
                }

                builder.toString()
            } ?: ""

            tvValidForDates.apply {
                val orientation = context.resources.configuration.orientation
                // Only NORMAL and LARGE displays get an explicit size. Other sizes keep the
                // layout's size because dimen is null.
                val dimen =
                    if (getDisplaySize(root.context) == DisplaySize.NORMAL ||
                        getDisplaySize(context) == DisplaySize.LARGE
                    )
                        // Date lists longer than 15 characters are shrunk to 14 in portrait so
                        // they fit.
                        if (validDates.length > 15 && orientation == Configuration.ORIENTATION_PORTRAIT) {
                            14f
                        } else {
                            // getDimension returns pixels, so dividing by density gives back the
                            // unscaled value that setTextSize takes as sp; for example, 32px at
                            // density 2 gives 16.
                            resources.getDimension(R.dimen.text_normal_size) / resources.displayMetrics.density
                        } else null

                dimen?.let { setTextSize(it) }
            }

            trainInfo.apply {
                // An explicit isMidnight wins. Otherwise a departure value greater than the
                // arrival value marks an overnight run.
                val moving = isMidnight ?: (departTime != null && arrivTime != null && departTime!! > arrivTime!!)

                // setVisibilityTrainNum below may swap this icon and make it visible, so this
                // visibility is only the default.
                ivMidnight.visibility = if (moving == true) View.VISIBLE else View.GONE


                val ctx = root.context.applicationContext
                // Falls back to the numeric number when there is no string form.
                tvTrainNumber.text = if (trainNumberString.isEmpty()) {
                    number.toString()
                } else if (getDisplaySize(ctx) == DisplaySize.NORMAL && ctx.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // On normal portrait screens each slash starts a new line, so "123/456" shows
                    // as "123/" above "456".
                    trainNumberString.replace("/", "/\n")
                } else {
                    trainNumberString.toString()
                }
                tvTypVlaku.text = type


                tvValidForDates.text = validDates
                // onClick reads the Train back from this tag, so the tag must be set before a
                // click can arrive.
                root.tag = this
                root.setOnClickListener(this@TrainFoundAdapter)

                setValid(this.checkValidForToday())
                // Must run after setValid, because for IS-sourced trains it overwrites the
                // typeface that setValid chose.
                setActivationValid(this)




                setVisibilityTrainNum(this)// picks the icon shown in ivMidnight
            }


        }

    }


    override fun onClick(view: View?) {
        if (view == null) return
        // selection is ignored when only one train is listed
        if (trains.size == 1) return
        // Null until a row has been selected.
        val currView = selectedView
        // If a row is already highlighted, it is cleared before the clicked row is highlighted.
        // Clicking the selected row itself just selects it again and notifies again.
        if (currView != null && currView.isSelected) {
            if (selectedView == view) {
                val double = System.currentTimeMillis()
            }

            // The cast throws ClassCastException if the tag is not a Train. The listener cast
            // below likewise requires a SearchFragment.
            val train = view.tag as Train
            Logger.userInput("user choose train from list: ${train.trainNumberString}")

            currView.isSelected = false
            selectedView = view
            view.isSelected = true
            (mlistener as SearchFragment).searchViewModel.selectTrain(view.tag as Train)
        } else {
            // No row is highlighted yet, so the clicked row simply becomes the selection.
            val train = view.tag as Train
            Logger.userInput("user choose train from list: ${train.trainNumberString}")
            selectedView = view
            view.isSelected = true
            (mlistener as SearchFragment).searchViewModel.selectTrain(view.tag as Train)
        }
    }


    /**
     * Styles the three texts and the note line by validity: VALID is bold with the line hidden,
     * NOT_VALID is normal with the line shown, and IN_FUTURE is normal with the line hidden. Any
     * other value leaves the recycled row's previous styling.
     */
    private fun TrainItemBinding.setValid(valid: TrainValidity) {

        Log.d("TrainFound", "setValid called with parameter: ${valid}")

        if (valid == TrainValidity.VALID) {
            tvTrainNumber.setTypeface(null, Typeface.BOLD)
            tvValidForDates.setTypeface(null, Typeface.BOLD)
            tvTypVlaku.setTypeface(null, Typeface.BOLD)
            viewLineNoteFound.visibility = View.INVISIBLE
        }
        if (valid == TrainValidity.NOT_VALID) {
            viewLineNoteFound.visibility = View.VISIBLE
            tvTrainNumber.setTypeface(null, Typeface.NORMAL)
            tvValidForDates.setTypeface(null, Typeface.NORMAL)
            tvTypVlaku.setTypeface(null, Typeface.NORMAL)
        }
        if (valid == TrainValidity.IN_FUTURE) {
            viewLineNoteFound.visibility = View.INVISIBLE
            tvTrainNumber.setTypeface(null, Typeface.NORMAL)
            tvValidForDates.setTypeface(null, Typeface.NORMAL)
            tvTypVlaku.setTypeface(null, Typeface.NORMAL)
        }
    }

    /**
     * For IS-sourced trains, shows an A icon with the normal colour and bold text when activation
     * is valid, or a K icon with gray italic text when it is not. Other sources get a question
     * mark and keep their text colour and typeface.
     */
    private fun TrainItemBinding.setActivationValid(trainInfo: Train) {
        val ctx = root.context

        if (trainInfo.trainSource == ActivationStatus.IS) {
            if (trainInfo.isActivationValid) {
                Log.d("TrainFound", "setActivationValid called with parameter: isActivationValid true")

                ivActivation.visibility = View.VISIBLE
                ivActivation.setImageDrawable(
                    ContextCompat.getDrawable(ctx, R.drawable.letter_a)
                )
                // Získejte barvu a dejte to jako vstup do setTextColor
                val colorGray = ContextCompat.getColor(ctx, R.color.textcolor)
                tvTrainNumber.setTextColor(colorGray)
                tvTypVlaku.setTextColor(colorGray)
                tvValidForDates.setTextColor(colorGray)
                tvTrainNumber.setTypeface(null, Typeface.BOLD)
                tvValidForDates.setTypeface(null, Typeface.BOLD)
                tvTypVlaku.setTypeface(null, Typeface.BOLD)
            } else {

                Log.d("TrainFound", "setActivationValid called with parameter: isActivationValid false")

                ivActivation.visibility = View.VISIBLE
                ivActivation.setImageDrawable(
                    ContextCompat.getDrawable(ctx, R.drawable.letter_k)
                )
                tvTrainNumber.setTypeface(null, Typeface.ITALIC)
                tvTypVlaku.setTypeface(null, Typeface.ITALIC)
                tvValidForDates.setTypeface(null, Typeface.ITALIC)
                // Získejte barvu a dejte to jako vstup do setTextColor
                val colorGray = ContextCompat.getColor(ctx, R.color.textcolorGray)
                tvTrainNumber.setTextColor(colorGray)
                tvTypVlaku.setTextColor(colorGray)
                tvValidForDates.setTextColor(colorGray)
            }
        } else {
            ivActivation.visibility = View.VISIBLE
            ivActivation.setImageDrawable(
                ContextCompat.getDrawable(ctx, R.drawable.question_mark)
            )
        }
    }

    /**
     * Picks the ivMidnight icon only for IS-sourced trains: a bus icon (gray when activation is
     * invalid) for bus replacement, a cancel icon for cancelled trains, and otherwise the night
     * icon. Other sources keep whatever icon the view already had.
     */
    private fun TrainItemBinding.setVisibilityTrainNum(trainInfo: Train) {
        val ctx = root.context
        if (trainInfo.trainSource == ActivationStatus.IS) {
            if (trainInfo.isReplacementByBus) {
                if (trainInfo.trainSource == ActivationStatus.IS) {
                    if (trainInfo.isActivationValid) {
                        ivMidnight.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.bus))
                        ivMidnight.visibility = View.VISIBLE
                    } else {
                        ivMidnight.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.bus_gray))
                        ivMidnight.visibility = View.VISIBLE
                    }
                } else {
                    ivMidnight.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.bus))
                    ivMidnight.visibility = View.VISIBLE
                }
            } else {
                if (trainInfo.isTrainCanceled) {
                    ivMidnight.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_cancel_train_found))
                    ivMidnight.visibility = View.VISIBLE
                } else {
                    // Visibility is not touched here, so the night icon appears only when the
                    // overnight check above made it visible.
                    ivMidnight.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_night))
                }
            }
        }
    }

}
