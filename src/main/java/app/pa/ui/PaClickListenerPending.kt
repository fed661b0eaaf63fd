package app.pa.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.privelor.PriveLorDialog
import app.evmerio.Connectivity
import app.evmerio.TrainInfo
import app.ui.callbacks2.SearchFragment
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchInput
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.zob.ui.ZobActivity

/**
 * Actions 1 and 2 of PaClickListener (Material text-field internals, library code), moved out of it unchanged until their screens are in the build; each then goes back into PaClickListener's when. Out of the build.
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

        }
    }
}
