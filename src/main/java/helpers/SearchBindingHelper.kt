package helpers

import app.databinding.DetailScreenBaseBinding
import app.evmerio.TrainInfo
import app.pa.ui.TrainFoundAdapter
import app.ui.callbacks2.UIDisplayManager
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.model.network.DownloadStatus

/** Brings a new view of the search screen to its model's state. */
class SearchBindingHelper {
    /**
     * The view manager shows the model's download status (NEW_SEARCH on a fresh model), the cards
     * the chosen train and the list the trains found so far.
     */
    fun bind(binding: DetailScreenBaseBinding, adapter: TrainFoundAdapter, viewModel: SearchFragmentViewModel, uiManager: UIDisplayManager) {
        uiManager.showStatus(viewModel.uiState.stationsLive.value as DownloadStatus?)
        binding.setSearchViewModel(viewModel.uiState.loadingLive.value as TrainInfo?)
        adapter.trains = viewModel.trainsCache.orEmpty()
    }
}
