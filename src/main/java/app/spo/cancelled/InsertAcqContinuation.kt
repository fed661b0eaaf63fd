/*
 * Records the instruction ids of the given records through the view model's acquainted controller.
 * It always calls insertAcqTrain with the current file name, and outside train mode it also calls
 * insertAcq first.
 */
package app.spo.cancelled

import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel
import spo.model.SpoRecord

suspend fun insertAcqContinuation(viewmodel: SPOXMLViewModel, records: List<SpoRecord>, isTrain: Boolean){
    // A null intentData makes the !! throw, which this catch logs like any other failure.
    try {
        val ids = records.map { it.instructionId }
        if (isTrain) {
            val intentData = viewmodel.intentData
            viewmodel.acquaintedController.insertAcqTrain(ids, intentData!!.fileName)
        } else {
            viewmodel.acquaintedController.insertAcq(ids)
            // the acknowledgement is also recorded for the current file
            viewmodel.acquaintedController.insertAcqTrain(ids, viewmodel.intentData!!.fileName)
        }
    }catch (e: Exception){
        Logger.i("SPOXMlViewModel", "setAcq failed ${e.message}")
    }
}
