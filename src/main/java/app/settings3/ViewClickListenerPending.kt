package app.settings3

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.google.android.material.textfield.y_2

/**
 * ViewClickListener's kind 1 (a Material text field internal, PasswordToggleEndIconDelegate, which
 * the library keeps package-private; library code with no app caller), moved out unchanged. Out of
 * the build.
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
        }
}
