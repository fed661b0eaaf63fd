/*
 * Relays each non-null Int it observes into the shared view model's intResult, then sets intResult
 * straight back to null so the code acts as a one-off event.
 */
package app.main3

import androidx.lifecycle.Observer
import cz.melterel.etd.main.MainActivity

class MainActivityIntObserver(
    val activity: MainActivity
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val resultCode = value as Int?
        resultCode?.let {
            val intResult = activity.sharedViewModel.intResult
            intResult.value = resultCode
            intResult.value = null
        }
    }
}
