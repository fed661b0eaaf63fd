/*
 * Composable lambda that stores the dismiss, selection, item list, query, query callback and label
 * arguments and forwards them unchanged to b_2.a. It ignores the incoming flags and passes its
 * stored changedFlags, with the lowest bit set, through updateChangedFlags.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import norravex.NorraVexCallback

class PickerSheetLambda(
    val onDismiss: () -> Unit,
    val onItemSelected: (String) -> Unit,
    val items: List<String>,
    val searchQuery: String,
    val onQueryChange: NorraVexCallback,
    val label: String,
    val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        com.google.android.play.core.appupdate.b_2.a(
            onDismiss,
            onItemSelected,
            items,
            searchQuery,
            onQueryChange,
            label,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
