package app.main3

import android.content.DialogInterface
import cz.melterel.etd.main.MainActivity

/**
 * "ZRUŠIT" on the registration wait dialog: the registration of the chosen train is dropped, and the
 * wait dialog closes as the loading state turns false.
 */
class RetryListener(private val activity: MainActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.mainViewModel.cancelRegistration()
        activity.mainViewModel.mutableLoadingState.value = false
    }
}
