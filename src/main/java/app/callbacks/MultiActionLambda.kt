package app.callbacks

import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel

/**
 * The Compose drawer's clear-search action (the drawer's onClearSearch, run before it opens the
 * train search): the search view model starts a new search.
 */
class MultiActionLambda(private val searchViewModel: SearchFragmentViewModel) : () -> Unit {
    override fun invoke() = searchViewModel.startNewSearch()
}
