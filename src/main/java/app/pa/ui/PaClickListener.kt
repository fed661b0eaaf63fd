package app.pa.ui

import android.view.View
import app.evmerio.Connectivity
import app.evmerio.TrainInfo
import app.ui.callbacks2.SearchFragment
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.model.logger.Logger

/**
 * Dispatches on kind, and target must have the type the matching branch casts it to. A wrong
 * pairing throws ClassCastException on the first click.
 */
class PaClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // uses target as PaIdentAdapter
                val adapter = target as PaIdentAdapter
		        val currentTime = System.currentTimeMillis()
                // Debounce with clickIntervalMs of 1000: if the last accepted click was at 10000
                // ms, a click at 10800 is dropped and one at 11000 goes through. The timestamp
                // sits on the adapter, so all rows share one interval.
                if (currentTime - adapter.lastClickTime < adapter.clickIntervalMs) {
                    return
                }
                adapter.lastClickTime = currentTime
                // The tag must be the String pathID set in onBindViewHolder. A null view or an
                // untagged button throws here.
                val identTextView = view?.tag as String
                Logger.userInput("User clicked on button to open PDF by PA: $identTextView")
                val fragment = (adapter.mListener as SearchFragment)
                val train = fragment.searchViewModel.uiState.loadingLive.value
                val fragmentCallbackPdf = fragment.settingsListener
                // Nothing is downloaded unless settingsListener is set, and it must then be a
                // MainActivity or the cast throws.
                if (fragmentCallbackPdf != null) {
                    val t = fragment.searchViewModel.uiState.loadingLive
                        .value as TrainInfo?
                    val connectionByLabel = Connectivity.ONLINE
                    (fragmentCallbackPdf as MainActivity).downloadPdfFromIs(t, identTextView)
                }
            }
        }
    }
}
