/*
 * Renders one of two composables chosen by kind. The two untyped constructor values are cast to
 * the argument types that composable needs, so a kind paired with the wrong values fails with
 * ClassCastException during composition.
 */
package app.search.screen

import androidx.compose.runtime.Composable
import app.trainsearch.ui.UiUtils
import app.device.BluetoothDeviceDto
import android.support.v4.media.session.a_2

class ActionRenderer(
    private val kind: Int,
    private val first: Any,
    private val second: Any?
) {

    @Composable
    operator fun invoke() {
        // Kind 0 draws the search input section, and every other kind takes the else branch.
        when (kind) {
            0 -> {
                UiUtils.SearchInputSection(
                    state = first as SearchScreenState,
                    actions = second as SearchScreenActions
                )
            }
            else -> {
                a_2.b(
                    first as BluetoothDeviceDto,
                    second as () -> Unit
                )
            }
        }
    }
}
