package app.ui.callbacks2

import android.app.AlertDialog
import android.view.View
import android.view.View.OnClickListener
import app.privelor.PriveLorDialog
import app.settings3.ClearDataClickListener
import app.settings3.DismissClickListener as DismissButtonListener
import app.settings3.SettingsFragment
import cz.melterel.etd.zob.ui.ZobActivity

/**
 * Each action casts owner to its own type, so the action and owner must be paired to match.
 * Actions 0 and 2-6 (search, PDF, agreement and search-tab screens) wait in
 * DialogClickListenerPending until those screens are in the build.
 */
class DialogClickListener(private val action: Int,private val owner: Any) : OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            1 -> {
                val owner = owner as SettingsFragment

                owner.apply {
                    // With data present, a confirmation dialog opens and clearing is left to
                    // ClearDataClickListener on the positive button.
                    if (viewModel.hasData()) {
                        if (!viewModel.hasData()) {
                            showDeleteConfirmation("Na zařízení není žádný TJŘ")
                        }
                        // Confirm with the user before clearing data
                        val builder = AlertDialog.Builder(requireContext())
                        builder.setMessage("Odstanit soubory")
                            .setPositiveButton("Odstranit", ClearDataClickListener(owner))
                            .setNegativeButton("Zpět", DismissButtonListener(0))
                        builder.create().show()

                        // Returning here keeps the no-data message below from also appearing.
                        return
                    }

                    // Reached only when hasData() is false.
                    showDeleteConfirmation("Na zařízení není žádný TJŘ")
                }
            }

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
