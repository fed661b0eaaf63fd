/*
 * Two unrelated one-argument handlers share this class, picked by kind, and both read three
 * untyped captured values. Kind 0 answers a keyboard action on the search form by starting a
 * search or running a fallback callback. Any other kind handles a navigation direction, either
 * going back or sending the selected images.
 */
package app.search.screen

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import navigation.NavigationDirection

class KeyboardActionHandler(
    val captured: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as KeyboardActionScope
                val state = captured as SearchScreenState
                val actions = captured2 as SearchScreenActions
                // A train number that does not parse as Int (empty, non-digits or too large) does
                // nothing, not even the fallback. "0042" is passed on as "42" after toString().
                val trainNumber = state.trainNumber.toIntOrNull()
                if (trainNumber != null) {
                    val hvNumber = state.hvNumber
                    // A search needs a 12-character HV number.
                    if (hvNumber.length == 12) {
                        actions.onSearchTrain.invoke(trainNumber.toString(), hvNumber)
                    } else {
                        (captured3 as () -> Any?).invoke()
                    }
                }
            }
            else -> {
                val direction = p1 as NavigationDirection
                val navigation = captured as (NavigationDirection) -> Any?
                val sendMail = captured2 as (Any?) -> Any?
                val selectedImages = captured3 as SnapshotStateList<*>
                // Any direction other than BACKWARD sends a copy of the current image list.
                if (direction == NavigationDirection.BACKWARD) {
                    navigation.invoke(NavigationDirection.BACKWARD)
                } else {
                    sendMail.invoke(selectedImages.toList())
                }
            }
        }
        return Unit
    }
}
