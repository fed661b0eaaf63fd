package app.search.screen

import androidx.compose.runtime.MutableState
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel

/**
 * The found trains' "Nové hledání" (SearchResultsContent, kind 0): the search's inputs again. The
 * typed train and HV numbers (their states) stay in them for the next search.
 */
class SearchStateCallback(
    val viewModel: SearchFragmentViewModel,
    val trainNumberState: MutableState<*>,
    val hvNumberState: MutableState<*>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() = viewModel.startNewSearch()
}
