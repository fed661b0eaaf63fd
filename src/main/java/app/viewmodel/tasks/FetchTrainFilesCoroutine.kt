package app.viewmodel.tasks

import app.evmerio.TrainInfo
import cz.melterel.etd.main.viewmodel.MainActivityViewModel

suspend fun fetchTrainFiles(viewModel: MainActivityViewModel, train: TrainInfo) {
    viewModel.registrationHelper.fileClient.getFilesFromIS(train)
    // Set only after getFilesFromIS returns, so a throw skips it.
    viewModel.filesRequested.i(true)
}
