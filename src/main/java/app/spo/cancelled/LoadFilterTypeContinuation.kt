/*
 * Looks up the stored check record for the intent's transport id and sets the view model's filter
 * type. A checked record uses the intent's filter type, and an unchecked one uses NONE.
 */
package app.spo.cancelled

import common.ResultUtils.logInfo
import cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel
import cz.melterel.etd.xmlttp.model.IntentXmlData
import spo.model.FilterType

suspend fun loadFilterTypeContinuation(viewmodel: SPOXMLViewModel, intentData: IntentXmlData){
    val spoChecked = viewmodel.spoCheckedRepository.getByTrIdent(intentData.trainTranspordID)
    // If no record is found, the current filter type is left unchanged.
    spoChecked?.let{
        if (it.isChecked) {
            logInfo("setting filter type from database $it")

            viewmodel.setFilterType(intentData.filterType)
        }
        else{
            viewmodel.setFilterType(FilterType.NONE)
        }
    }
}
