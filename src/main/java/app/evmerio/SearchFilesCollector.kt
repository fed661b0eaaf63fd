package app.evmerio

import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * SearchClickAction's refresh of the saved trains (the drawer's "Uložené záznamy"): the stored
 * timetables are read again into the search view model's results.
 */
class SearchFilesCollector(
    private val viewModel: SearchFragmentViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadSearchData()
}
