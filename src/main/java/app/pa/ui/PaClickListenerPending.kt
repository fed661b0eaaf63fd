package app.pa.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.privelor.PriveLorDialog
import app.evmerio.Connectivity
import app.evmerio.TrainInfo
import app.search.BaseSearchFragment
import app.search.SearchTabAFragment
import app.search.SearchTabBFragment
import app.ui.callbacks2.SearchFragment
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchInput
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.zob.ui.ZobActivity

/**
 * Actions 1 and up of PaClickListener (Material text-field internals, the admin search tabs, ZOB and PriveLor screens), moved out of it unchanged until their screens are in the build; each then goes back into PaClickListener's when. Out of the build.
 */
internal class PaClickListenerPending(val kind: Int, val target: Any) {
    fun onClick(v: View) {
        when (kind) {

            1 -> {
                // clears the text of the field
                val textLayout = target as com.google.android.material.textfield.e_2
                val editText = textLayout.i
                if (editText != null) {
                    editText.text?.clear()
                    textLayout.q()
                }
            }

            2 -> {
                val textLayout = target as com.google.android.material.textfield.l_2
                textLayout.u()
            }

            3 -> {
                // uses target as fragment SearchTabBFragment
                val tabBFragment = target as SearchTabBFragment
                val binding = tabBFragment.binding
                // binding!! throws once the fragment's view has been destroyed.
                tabBFragment.showDatePicker(binding!!.etDate, null, tabBFragment.viewModel.dateType)
            }

            4 -> {
                // uses target as base fragment
                val searchTabs: BaseSearchFragment = target as SearchTabAFragment
                val searchVM = searchTabs.viewModel.searchViewModel

                // starts search by current filter values
                val inData = searchVM.inputData.getValue() as SearchInput?
                if (inData != null) {
                    // No search starts while inputData holds null.
                    searchVM.search(inData.name, inData.logServerID, inData.sapID, inData.dateStart)
                }
            }

            else -> {
                val activity = target as ZobActivity
                try {
                    val fragName = "PriveLorFragment"
                    val priveLorDialogExist =
                        activity.supportFragmentManager.findFragmentByTag(fragName)
                    // A new dialog is built only when none is registered under this tag. Otherwise
                    // activity.callback keeps the one already set.
                    if (priveLorDialogExist == null) {
                        val weight = activity.viewModel.brakeSettings.weight
                        val tilt = activity.viewModel.brakeSettings.tilt

                        val brakeFragment: DialogFragment = PriveLorDialog()

                        // passing weight and tilt to fragment
                        val bundle = Bundle()
                        // PriveLorDialog reads these back as Int arguments under the keys
                        // "weight" and "tilt".
                        bundle.putInt("weight", weight.toInt())
                        bundle.putInt("tilt", tilt.toInt())
                        brakeFragment.setArguments(bundle)

                        activity.callback = brakeFragment
                    }
                    val callback = activity.callback
                    // Calling show() again on an attached dialog is skipped, so it never opens
                    // twice.
                    if (callback != null && callback.isAdded()) {
                        Logger.i("ZobActivity", "Fragment already added")
                    } else {
                        val callback2 = activity.callback
                        // Shown under the same tag that findFragmentByTag looks up above.
                        callback2?.show(
                            activity.supportFragmentManager,
                            "PriveLorFragment"
                        )
                    }
                } catch (e: Exception) {
                    // Any failure is only logged, so the click then has no visible effect.
                    Logger.i("ZobActivity", e.message.toString())
                }
            }
        }
    }
}
