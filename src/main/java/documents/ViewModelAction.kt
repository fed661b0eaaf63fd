package documents

import app.evmerio.TrainInfo
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel

/** A found train chosen on the search's results (SearchResultsContent, kind 7): the view model's chosen train. */
class ViewModelAction(val kind: Int, val viewModel: SearchFragmentViewModel) : (TrainInfo) -> Unit {
    override fun invoke(train: TrainInfo) = viewModel.selectTrain(train)
}
