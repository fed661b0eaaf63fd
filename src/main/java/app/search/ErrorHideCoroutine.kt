/*
 * Shows the error text for two seconds; the hiding step tolerates a destroyed view.
 */
package app.search

import android.view.View
import kotlinx.coroutines.delay

suspend fun SearchTabBFragment.hideErrorAfterDelay() {
    binding!!.tvError.visibility = View.VISIBLE
    delay(2000L)
    binding?.tvError?.visibility = View.GONE
}
