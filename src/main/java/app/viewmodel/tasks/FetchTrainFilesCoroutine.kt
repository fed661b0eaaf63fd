/*
 * Requests the train's files from the timetable callback's data model, then posts true to the
 * loading state.
 */
package app.viewmodel.tasks

import app.evmerio.TrainInfo
import cz.melterel.etd.main.viewmodel.MainActivityViewModel

suspend fun fetchTrainFiles(viewModel: MainActivityViewModel, train: TrainInfo) {
    viewModel.timetableLoadCallback!!.xmlDataModel.getFilesFromIS(train)
    viewModel.mutableLoadingState.postValue(true)
}
