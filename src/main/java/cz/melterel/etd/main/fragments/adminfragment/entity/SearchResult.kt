/*
 * Holds a search state: loading, empty, an error message or data; out T lets the data-free Nothing
 * states fit any SearchResult.
 */
package cz.melterel.etd.main.fragments.adminfragment.entity

sealed class SearchResult<out T: Any> {
    object Loading : SearchResult<Nothing>()
    object Empty : SearchResult<Nothing>()
    data class Error(val msg: String) : SearchResult<Nothing>()
    data class Success<T: Any>(val data: T): SearchResult<T>()
}
