/*
 * Receives the results of an XmlDataModel load and writes them into MainActivityViewModel's state.
 * It builds its own XmlDataModel with itself as the callback, so that model calls showFile,
 * searchInHV or errorMsg. A loaded file is parsed into a timetable and turned into registration
 * data. The other two paths set connection or error state instead. The state fields are set and
 * then cleared in a fixed order, so the order of the writes matters.
 */
package app.main3

import cz.melterel.etd.main.viewmodel.MainActivityViewModel
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import cz.melterel.etd.xmlttp.model.ETDTimetable
import cz.melterel.etd.xmlttp.model.IntentXmlData
import cz.melterel.etd.xmlttp.model.RegistrationData2
import cz.melterel.etd.xmlttp.model.XmlDataModel
import app.pdf.handlers.ApiRequestFactory
import status.ConnectionStatus
import timetable.TimetableParser

class TimetableLoadCallback(
    private val viewModel: MainActivityViewModel,
    fileHelper: ApiRequestFactory,
    etdRepository: IETDRepository, private val requestId: Int,
    paIdent: String
) : XmlDataModel.Callback {
    /**
     * requestId goes in as the train number; the remaining IntentXmlData fields are fixed values.
     */
    val xmlDataModel: XmlDataModel = XmlDataModel(
        fileHelper = fileHelper, etdRepo = etdRepository, callback = this,
        intentData = IntentXmlData(
            trainNumber = requestId, paIdent = paIdent,
            false, false, 0, false, false, "", "", "",
            departureTime = 0L
        )
    )

    override fun showFile(file: FileXMLEntity) {
        val timeTable: ETDTimetable? = TimetableParser.fromFile(
            file = file.file.toString(),
        )
        // has1520 is true when any track section has a primary track and its d3 is "true". A
        // parsed timetable with a null route or section list gives false, because timeTable is not
        // null. trOwner falls back to an empty string when there is no full description.
        val registrationData = RegistrationData2(
            counter = this.requestId.toString(),
            pIdent = file.PAIdent,
            trName = file.name,
            trOwner = file.trainIdent.fullDesc?.railwayCompany ?: "",
            // a timetable that could not be read counts as true
            has1520 = timeTable?.route?.trackSectionList?.any { section ->
                section.trackList?.any { t ->
                    (t.trackType == "primary")
                            &&
                            section.d3?.let { it == "true" } ?: false
                } == true
            } ?: (timeTable == null),
            trId = timeTable?.tRIdent ?: "",
            isEnhanced = file.wasEnhanced
        )

        // Loading is switched off before the registration data is published.
        viewModel.mutableLoadingState.value = false
        viewModel.mutableRegistrationData.value = registrationData
    }

    override fun searchInHV(counter: Int) {
        viewModel.mutableConnectionState.value = ConnectionStatus(IsConnected = false, WillSwap = true)
        // The counter is written and then cleared, so once the call returns, null is the stored
        // value.
        viewModel.uiState.value = counter
        viewModel.uiState.value = null

    }

    override fun errorMsg(errMsg: String){
        // As in showFile, loading ends before the message is written. The message is then cleared
        // to null straight away.
        viewModel.mutableLoadingState.value = false
        viewModel.errorState.value = errMsg
        viewModel.errorState.value = null
    }

}
