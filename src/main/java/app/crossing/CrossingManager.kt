package app.crossing

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.model.rows.RailCrossItem
import app.model.rows.RailItem
import cz.melterel.etd.model.logger.Logger
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The level crossings of the timetable list: whether their rows show (the setting "Přejezdy",
 * stg_prejezdy, at the start, then the menu's "Přejezdy"), and [rows], the rows that the list shows:
 * the built rows ([crossingSource]) without the crossing rows while they are hidden, each row's list
 * position counted in what is shown.
 */
class CrossingManager(prefs: SharedPreferences, builtRows: LiveData<*>) {
    val showCrossings = MutableStateFlow(prefs.getBoolean("stg_prejezdy", true))

    /** The rows as built, crossings included; null until the timetable's rows are built. */
    var crossingSource: List<RailItem>? = null

    /** The station names of the timetable on show. */
    var stations: List<String> = emptyList()

    /** The crossings of the timetable on show, shown or not. */
    val crossings: List<RailCrossItem> get() = crossingSource.orEmpty().filterIsInstance<RailCrossItem>()

    val rows = MediatorLiveData<List<RailItem>>().apply {
        addSource(builtRows) { built ->
            crossingSource = (built as List<*>?)?.filterIsInstance<RailItem>()
            refresh()
        }
    }

    /** The list gets the rows again, with the crossing rows or without them as [showCrossings] says. */
    fun refresh() {
        val source = crossingSource ?: return
        val shown = if (showCrossings.value) source else source.filter { it !is RailCrossItem }
        shown.forEachIndexed { index, row ->
            row.stateInfo?.let {
                it.ascentPosition = index
                it.descentPosition = shown.size - index - 1
            }
        }
        Logger.i("CrossingManager", "crossings shown: ${showCrossings.value}, rows: ${shown.size} of ${source.size}")
        rows.value = shown
    }
}
