/*
 * Passes the instruction ids of the given records, in record order, to the acquainted controller
 * to insert. Any Exception thrown there is logged with its message and not rethrown, so callers
 * get no Exception from it.
 */
package app.spo.cancelled

import android.util.Log
import cz.melterel.etd.spo.ui.viewmodel.SPODetailActivityViewModel
import spo.model.SpoRecord

suspend fun SPODetailActivityViewModel.insertAcqCoroutine(records: List<SpoRecord>) {
    try {
        val controller = acquaintedController

        val ids = ArrayList<String>()
        for (element in records) {
            ids.add(element.instructionId)
        }

        controller.insertAcq(ids)
    } catch (e: Exception) {
        Log.e(
            "SPOXMlViewModel",
            "setAcq failed " + e.message
        )
    }
}
