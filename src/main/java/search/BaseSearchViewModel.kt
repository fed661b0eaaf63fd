package search

import androidx.lifecycle.MutableLiveData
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

    val mutableResult = MutableLiveData<SearchResult<Any>>(SearchResult.Empty)
    val result: MutableLiveData<SearchResult<Any>> = mutableResult

    val mutableInput = MutableLiveData<SearchInput>()
    val input: MutableLiveData<SearchInput> = mutableInput

    val mutableDefaults = MutableLiveData<SearchInput>()
    val defaults: MutableLiveData<SearchInput> = mutableDefaults

    fun updateSearchDate() {
        // When input holds nothing, a blank input dated now is used, so only dateStart changes
        // here.
        val currentInput = input.value ?: SearchInput("", "", "", Date(), null)
        mutableInput.value = currentInput.copy(dateStart = Date())
    }

    fun reset() {
        mutableResult.value = SearchResult.Empty
        mutableInput.value = SearchInput("", "", "", Date(), null)
        // Defaults span the thirty days up to now, while the fresh input leaves dateTo null.
        mutableDefaults.value = SearchInput("", "", "", SpoUiUtils.thirtyDaysAgo(Date()), Date())
    }

    /** The shown result goes; the form keeps what was typed. */
    fun clearResult() {
        mutableResult.value = SearchResult.Empty
    }

    /** The typed query goes back to a blank one dated now. */
    fun clearQuery() {
        mutableInput.value = SearchInput("", "", "", Date(), null)
    }

    fun postResult(result: SearchResult<Any>) {
        mutableResult.value = result
    }
}
