package app.map4

import androidx.lifecycle.MutableLiveData

/**
 * Whether the GPS is still searching for a fix (RideState.searchState, written with the GPS
 * status): the header shows the line speed in GPS mode only once the GPS has a fix.
 */
class SearchState {
    @JvmField
    val isSearching = MutableLiveData<Boolean>()
}
