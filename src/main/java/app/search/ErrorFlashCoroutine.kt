package app.search

import android.view.View
import kotlinx.coroutines.delay

// Shows the error label for two seconds, then hides it again
suspend fun ErrorFlashCoroutine(target: SearchTabAFragment) {
    target.binding!!.tvError.visibility = View.VISIBLE
    // delay suspends without blocking the main thread.
    delay(2000)
    target.binding?.tvError?.visibility = View.GONE
}
