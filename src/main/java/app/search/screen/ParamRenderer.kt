/*
 * Renders one of five composables: the full search screen, a header text, an info row, the SPO
 * errors dialog or the selected-images view. The two stored values are cast to that composable's
 * parameters. Every branch casts second to a non-null type, so every kind needs a non-null second
 * value.
 */
package app.search.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.trainsearch.ui.UiUtils
import app.components.AppUtils
import app.ui.common2.SharedUtils
import app.imagepicker.ImageComponents
import app.imagepicker.SelectedImages
import app.ui.callbacks2.NavigationCallback
import ui.spo.SpoDialogs

class ParamRenderer(
    private val kind: Int,
    private val first: Any,
    private val second: Any?
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                UiUtils.SearchScreen(
                    state = first as SearchScreenState,
                    actions = second as SearchScreenActions
                )
            }
            1 -> {
                AppUtils.headerText(
                    text = first as String,
                    modifier = second as Modifier
                )
            }
            2 -> {
                // Here first becomes the row title and second is shown as its hvNumber.
                SharedUtils.InfoRow(
                    title = first as String,
                    hvNumber = second as String
                )
            }
            // The errors dialog gets a retry callback as second, which it may call to download
            // again.
            3 -> {
                SpoDialogs.ErrorsDialog(
                    errors = first as List<String>,
                    downloadAgain = second as () -> Unit
                )
            }
            else -> {
                ImageComponents.showSelectedImages(
                    selectedImages = first as SelectedImages,
                    navigation = second as NavigationCallback
                )
            }
        }
    }
}
