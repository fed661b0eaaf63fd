/*
 * Dialog click listener that asks the search view model to refresh its data.
 */
package app.ui.callbacks2

import android.content.DialogInterface
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel

class SearchDialogClickListener(val viewModel: SearchFragmentViewModel) : DialogInterface.OnClickListener {
    /**
     * The dialog and which arguments are ignored, so every button triggers the same refresh.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        viewModel.refreshData()
    }
}
