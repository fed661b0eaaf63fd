package search

import androidx.lifecycle.K_2
import app.scope.ContextScope
import app.spo.ui2.SpoUiUtils
import kotlinx.coroutines.CoroutineScope
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchInput
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchResult
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import java.util.Date

abstract class BaseSearchViewModel(
    scope: ContextScope,
    val repository: IETDRepository
) {
    /**
     * Work launched by subclasses runs in the ContextScope passed in, so it ends when that scope
     * is cancelled.
     */
    val viewModelScope: CoroutineScope = scope

    val mutableResult = K_2<SearchResult>(SearchResult.Empty)
    val result: K_2<SearchResult> = mutableResult

    val mutableInput = K_2<SearchInput>()
    val input: K_2<SearchInput> = mutableInput

    val mutableDefaults = K_2<SearchInput>()
    val defaults: K_2<SearchInput> = mutableDefaults

    fun updateSearchDate() {
        // When input holds nothing, a blank input dated now is used, so only dateFrom changes
        // here.
        val currentInput = input.d() ?: SearchInput("", "", "", Date(), null)
        mutableInput.i(currentInput.copy(dateFrom = Date()))
    }

    fun reset() {
        mutableResult.i(SearchResult.Empty)
        mutableInput.i(SearchInput("", "", "", Date(), null))
        // Defaults span the thirty days up to now, while the fresh input leaves dateTo null.
        mutableDefaults.i(SearchInput("", "", "", SpoUiUtils.thirtyDaysAgo(Date()), Date()))
    }

    fun postResult(result: SearchResult) {
        mutableResult.i(result)
    }
}
