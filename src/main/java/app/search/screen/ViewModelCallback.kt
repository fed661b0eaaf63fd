package app.search.screen

import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel

/** The search error's button (SearchResultsContent, kind 0): back to a new search. */
class ViewModelCallback(val viewModel: SearchFragmentViewModel, val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.startNewSearch()
}
