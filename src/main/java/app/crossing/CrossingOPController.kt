package app.crossing

import androidx.lifecycle.MutableLiveData
import app.stations.CrossingIdLoader
import app.stations.CrossingOpSaveCoroutine
import cz.melterel.etd.model.database.tables.CrossingOpRepository
import cz.melterel.etd.model.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The level crossings that the driver marked in the timetable: their ids, published to the
 * list, and kept per train ([trIdent]) in the database so that a reopened timetable shows them.
 */
class CrossingOPController(val repository: CrossingOpRepository, val scope: CoroutineScope) {
    val crossingIds = ArrayList<Any?>()
    val liveData = MutableLiveData<ArrayList<Any?>>()
    var trIdent: String? = null

    /** Loads the crossings saved for the train. */
    fun load(trIdent: String) {
        this.trIdent = trIdent
        scope.launch { CrossingIdLoader(this@CrossingOPController, trIdent)(this) }
    }

    /** Marks a crossing: into the list, published, and saved for the train. */
    fun add(crossingId: String?) {
        Logger.i("CrossingOPController", "adding crossing: $crossingId")
        crossingIds.add(crossingId)
        liveData.value = crossingIds
        if (crossingId != null) {
            scope.launch { CrossingOpSaveCoroutine(this@CrossingOPController, crossingId)(this) }
        }
    }
}
