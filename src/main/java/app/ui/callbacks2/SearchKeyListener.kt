/*
 * Turns an Enter key press in the train search field into a search submission, then schedules a
 * follow-up dispatch on the main thread.
 */
package app.ui.callbacks2

import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View

class SearchKeyListener(val owner: SearchFragment) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event!!.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            val text = owner.binding.etSearchTrain.text.toString()
            owner.onSearchSubmit(text)

            // One second later, a RunnableDispatcher built with 0 and the same fragment runs.
            Handler(Looper.getMainLooper()).postDelayed(RunnableDispatcher(0, owner), 1000L)
            return true
        }
        return false
    }
}
