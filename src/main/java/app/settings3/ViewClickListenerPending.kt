package app.settings3

import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.main3.StartupCoroutine
import app.search.SearchTabAFragment
import com.google.android.material.textfield.y_2
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.zob.ui.ZobActivity
import kotlinx.coroutines.launch
import zob.viewmodel.tasks.SaveZobRensatorCoroutine

/**
 * ViewClickListener's kinds other than 0, 2 and 3, moved out unchanged until their screens are in the build
 * (the search tab A, ZobActivity's SaveZobRensatorCoroutine; kind 1 a Material
 * text field internal). Out of the build.
 */
internal fun ViewClickListener.onClickPending(view: View) {
        when (kind) {
            1 -> {
                val dialog = target as y_2
                // The caret is saved so it can be put back after toggling between masked and plain
                // text. With no field nothing changes, and a negative end is not restored.
                val startSelection = dialog.f?.selectionEnd
                if (startSelection != null) {
                    if (dialog.f?.transformationMethod is PasswordTransformationMethod) {
                        dialog.f?.transformationMethod = null
                    } else {
                        dialog.f?.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (startSelection >= 0) {
                        dialog.f?.setSelection(startSelection)
                    }
                    dialog.q()
                }
            }
            4 -> {
                val tab3 = target as SearchTabAFragment
                tab3.resetForm()
            }
            else -> {
                val zob = target as ZobActivity
                // Saving and acknowledging run only when closable and not invalidated, and both
                // start before leaving. Otherwise the screen just goes back.
                if (zob.viewModel.canClose && !zob.invalidated) {
                    zob.viewModel.coroutineScope.launch(block = SaveZobRensatorCoroutine(zob.viewModel))
                    zob.viewModel.acknowledge()
                    zob.onBackPressed()
                } else {
                    zob.onBackPressed()
                }
            }
        }
}
