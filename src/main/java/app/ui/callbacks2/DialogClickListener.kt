package app.ui.callbacks2

import android.view.View
import android.view.View.OnClickListener
import app.privelor.PriveLorDialog
import cz.melterel.etd.zob.ui.ZobActivity

/**
 * Each action casts owner to its own type, so the action and owner must be paired to match.
 * Actions 0-6 (search, settings, PDF, agreement and search-tab screens) wait in
 * DialogClickListenerPending until those screens are in the build.
 */
class DialogClickListener(private val action: Int,private val owner: Any) : OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            7 ->{
                val owner = owner as PriveLorDialog

                owner.dismiss()
            }

            else  -> {
                val owner = owner as ZobActivity

                // The flag is set before onBackPressed so it is already in place when back
                // handling runs.
                owner.skipConfirm = true
                owner.onBackPressed()
            }
        }
    }

}
