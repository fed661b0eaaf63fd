/*
 * Implements the function type (SearchAction) -> Unit, so one instance can be passed to any
 * callback of that type and routes each action either to navigation or to mail sending.
 */
package app.imagepicker

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.email.ScreenshotData
import app.email.SearchAction

class BackNavigationHandler(private val navigation: (SearchAction) -> Unit, val sendMail: (List<ScreenshotData>) -> Unit, private val selectedImages: SnapshotStateList<ScreenshotData>) : (SearchAction) -> Unit {

    // Goes back on BACKWARD, otherwise sends the selected images
    override fun invoke(it: SearchAction) {
        if(it == SearchAction.BACKWARD) {
            navigation.invoke(it)
        } else {
            // toList copies the state list, so selection changes made after this call don't alter
            // the list handed to sendMail.
            sendMail(selectedImages.toList())
        }
    }
}
