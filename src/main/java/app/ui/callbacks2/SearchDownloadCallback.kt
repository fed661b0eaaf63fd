/*
 * A one-argument callback whose meaning depends on the action code. Code 0 expects a Boolean and
 * shows or hides the status card. Any other code expects a DownloadStatus and cancels the running
 * download when the status is NEW_SEARCH.
 */
package app.ui.callbacks2

import android.view.View
import app.databinding.DetailScreenBaseBinding
import cz.melterel.etd.model.network.DownloadStatus

class SearchDownloadCallback(
    private val owner: SearchFragment,
    private val action: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1:Any?): Unit {
        when (action) {
            0 -> {
                // An argument of another type throws ClassCastException. GONE, unlike INVISIBLE,
                // also frees the card's space in the layout.
                val owner_:Boolean = p1 as Boolean

                owner.apply {
                    binding.statusLayout.root.visibility =
                        if (owner_) View.VISIBLE else View.GONE
                }
            }


            else  -> {
                val owner_:DownloadStatus = p1 as DownloadStatus

                owner.apply {
                    if (owner_ == DownloadStatus.NEW_SEARCH) {
                        searchViewModel.cancelDownload()
                    }
                }
            }
        }
    }

}

// The card that offers to send the screenshots taken in the timetable (card_screenshots).
private val DetailScreenBaseBinding.statusLayout get() = cardScreenshots
