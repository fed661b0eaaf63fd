/*
 * Handles clicks for four screens with one `View.OnClickListener`, choosing the action by `kind`
 * and casting `target` to the object that action needs. Kind 0 serves the PDF buttons of
 * `PaIdentAdapter` rows: it drops rapid repeat taps, reads the row's path ID from the view tag and
 * hands it, with the current loading value, to `MainActivity` to download. Kind 3 opens a date
 * picker in `SearchTabBFragment`, and kind 4 reruns the search in `SearchTabAFragment` with the
 * stored input. Every other kind shows a single `PriveLorDialog` on a `ZobActivity`.
 */
package app.pa.ui

import cz.melterel.etd.main.fragments.adminfragment.entity.SearchInput
import app.search.BaseSearchFragment
import app.search.SearchTabAFragment
import android.view.View
import app.evmerio.Connectivity
import app.evmerio.TrainInfo
import app.search.SearchTabBFragment
import app.ui.callbacks2.SearchFragment
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.model.logger.Logger
import android.os.Bundle
import app.privelor.PriveLorDialog
import cz.melterel.etd.zob.ui.ZobActivity

/**
 * The `kind` and `target` pair must match: each branch casts `target` with `as`, so a wrong type
 * throws `ClassCastException` on click. Kinds 1, 2 and anything above 4 all reach the else branch
 * and need a `ZobActivity`.
 */
class PaClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // uses target as PaIdentAdapter
                val adapter = target as PaIdentAdapter
		        val currentTime = System.currentTimeMillis()
                // The adapter field is shared by every row's PDF button. Example: with
                // lastClickTime 10000, a tap at 10600 gives 600 < 1000 and is ignored, while a tap
                // at 11000 gives 1000 and goes ahead.
                if (currentTime - adapter.lastClickTime < adapter.clickIntervalMs) {
                    return
                }
                // The time is stored before the download starts, so a second tap during the work
                // is already dropped.
                adapter.lastClickTime = currentTime
                // `onBindViewHolder` sets the tag to the item's pathID; a view without a String
                // tag makes this cast throw.
                val identTextView = view?.tag as String
                Logger.userInput("User clicked on button to open PDF by PA: $identTextView")
                // The adapter's listener must be a `SearchFragment` here.
                val fragment = (adapter.mListener as SearchFragment)
                val train = fragment.searchViewModel.uiState.loadingLive.value
                val fragmentCallbackPdf = fragment.settingsListener
                // Nothing is downloaded while `settingsListener` is null; when set, it must be a
                // `MainActivity`.
                if (fragmentCallbackPdf != null) {
                    // The cast to a nullable type lets a null loading value pass through to the
                    // download call.
                    val t = fragment.searchViewModel.uiState.loadingLive
                        .value as TrainInfo?
                    val connectionByLabel = Connectivity.ONLINE
                    (fragmentCallbackPdf as MainActivity).downloadPdfFromIs(t, identTextView)
                }
            }

            3 -> {
                // uses target as fragment SearchTabBFragment
                val tabBFragment = target as SearchTabBFragment
                val binding = tabBFragment.binding
                // `binding` must be non-null, so this only works while the fragment's view exists.
                tabBFragment.showDatePicker(binding!!.etDate, null, tabBFragment.viewModel.dateType)
            }

            4 -> {
                // uses target as base fragment
                val searchTabs: BaseSearchFragment<*> = target as SearchTabAFragment
                val searchVM = searchTabs.viewModel.userController

                // starts search by current filter values
                val inData = searchVM.input.value as SearchInput?
                if (inData != null) {
                    // No search is started when no input has been stored yet.
                    searchVM.search(inData.name, inData.logServerID, inData.sapID, inData.dateStart)
                }
            }

            else -> {
                val activity = target as ZobActivity
                try {
                    val fragName = "PriveLorFragment"
                    // The tag lookup keeps a second dialog from being stacked over one already in
                    // the fragment manager.
                    val priveLorDialogExist =
                        activity.supportFragmentManager.findFragmentByTag(fragName)
                    if (priveLorDialogExist == null) {
                        // Both parts of `progress` are passed as Int arguments after `toInt()`.
                        val weight = activity.viewModel.progress.first
                        val tilt = activity.viewModel.progress.second

                        val brakeFragment = PriveLorDialog()

                        // passing weight and tilt to fragment
                        val bundle = Bundle()
                        // PriveLorDialog reads these back as Int arguments under the keys
                        // "weight" and "tilt".
                        bundle.putInt("weight", weight.toInt())
                        bundle.putInt("tilt", tilt.toInt())
                        brakeFragment.setArguments(bundle)

                        // The new dialog is kept on the activity, so later clicks reuse the same
                        // instance.
                        activity.callback = brakeFragment
                    }
                    val callback = activity.callback
                    // An instance that is already attached is not shown again. Otherwise it is
                    // shown under the same tag that the lookup above searches for.
                    if (callback != null && callback.isAdded()) {
                        Logger.i("ZobActivity", "Fragment already added")
                    } else {
                        val callback2 = activity.callback
                        callback2?.show(
                            activity.supportFragmentManager,
                            "PriveLorFragment"
                        )
                    }
                } catch (e: Exception) {
                    // Any exception is only logged, so a failed click has no other effect.
                    Logger.i("ZobActivity", e.message.toString())
                }
            }
        }
    }
}
