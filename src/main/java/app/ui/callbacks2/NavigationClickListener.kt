/*
 * Three click handlers chosen by action code, each with the owner typed as Any and cast per code.
 * Code 0 opens the SPO track list in the main activity's content area. Code 1 toggles an enabled
 * flag in the VV screen's state. Any other code dismisses through a TTP item adapter's callback.
 */
package app.ui.callbacks2

import android.view.View
import android.view.View.OnClickListener
import androidx.fragment.app.commit
import app.stations.TtpItemAdapter
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.spo.ui.fragments.SPOTracksFragment
import cz.melterel.etd.vv.VVActivity
import cz.melterel.etd.vv.VVActivityViewModel

class NavigationClickListener(private val action: Int, private val owner: Any) : OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val owner = owner as SearchFragment

                Logger.userInput("User clicked on open Seznam SPO")
                owner.apply {
                    // Nothing happens without a settingsListener, and the listener is cast to
                    // MainActivity. Only the view model's title is set here; the action bar title
                    // is not touched.
                    if (settingsListener != null) {

                        settingsListener?.apply {
                            this as MainActivity
                            this.supportFragmentManager.commit {
                                replace(R.id.frag_content, SPOTracksFragment())
                            }
                            this.mainViewModel.title = "SPO"

                        }
                    }
                }
            }

            1 -> {
                val owner = owner as VVActivity
                val state = (owner.viewModel as VVActivityViewModel).state

                // This is a three-state toggle: null and false both become true, and true becomes
                // false. A first click on a never-set flag therefore turns it on.
                val enabled = state.enabled
                val value1 = enabled.value
                if (value1 == null) {
                    enabled.value = true
                } else {
                    val value11 = enabled.value
                    if (value11 == true) {
                        enabled.value = false
                    } else if (enabled.value == false) {
                        enabled.value = true
                    }
                }
            }

            else -> {
                val owner = owner as TtpItemAdapter
                owner.dismissCallback.dismiss()
            }
        }
    }

}
