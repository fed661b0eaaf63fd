/*
 * Shows either the carrier picker or the SPO report screen, using the same five slots for both. In
 * the report case, carriers holds the selected images, selectedCode holds the email, and the three
 * callback slots hold the email-change, send and navigation handlers.
 */
package app.search.screen

import androidx.compose.runtime.Composable
import app.trainsearch.ui.UiUtils
import app.imagepicker.SpoReportScreens
import app.imagepicker.SelectedImages
import app.callbacks.MultiActionCallback2
import app.settings3.UiCallback
import cz.melterel.etd.model.database.daos.CallbackAdapter

class DialogRenderer(
    private val carriers: List<*>,
    private val selectedCode: String,
    private val onSelectCompany: Function1<*, *>,
    private val onSelectCode: Function1<*, *>,
    private val onDismiss: Function<*>,
    private val kind: Int
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // The list cast is unchecked per element, so a list holding something other than
                // Carrier fails only when an item is read, not here.
                UiUtils.CompanyPicker(
                    carriers = carriers as List<Carrier>,
                    selectedCode = selectedCode,
                    onSelectCompany = onSelectCompany as (String) -> Unit,
                    onSelectCode = onSelectCode as (String) -> Unit,
                    onDismiss = onDismiss as () -> Unit
                )
            }
            else -> {
                SpoReportScreens.showReportScreen(
                    selectedImages = carriers as SelectedImages,
                    email = selectedCode,
                    onEmailChanged = onSelectCompany as MultiActionCallback2,
                    sendMail = onSelectCode as CallbackAdapter,
                    navigation = onDismiss as UiCallback
                )
            }
        }
    }
}
