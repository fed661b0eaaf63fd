/*
 * Runs one of two search actions on the view model: kind 0 posts a null network result, and any
 * other kind launches SearchFilesCollector in viewModelScope, which is cancelled when the view
 * model is cleared.
 */
package app.search.screen

import androidx.lifecycle.viewModelScope
import app.evmerio.SearchFilesCollector
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import kotlinx.coroutines.launch

class SearchClickAction(
    val viewModel: SearchFragmentViewModel,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            viewModel.uiState.postNetworkResult(null)
        } else {
            viewModel.viewModelScope.launch(block = SearchFilesCollector(viewModel, null))
        }
    }
}
