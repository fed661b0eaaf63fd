/*
 * A deferred action whose kind picks one of four jobs: select a number from HV history, build a
 * serial descriptor, download again the SPO files that failed, or delete the selected images and
 * close their dialog. The result is typed Any? so that the descriptor can be returned. All other
 * branches yield Unit.
 */
package app.search.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.settings3.UiCallback
import app.spo.cancelled.FileResult
import cz.melterel.etd.model.database.tables.HvHistoryEntity
import cz.melterel.etd.spo.domain.SPOMetaData
import cz.melterel.etd.spo.ui.SPOXMLDetailActivity
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.buildSerialDescriptor

class DeferredAction(
    private val callback: Any?,
    private val kind: Int,
    private val state: Any?
) : Function0<Any?> {

    @OptIn(InternalSerializationApi::class)
    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                val onSelect = callback as (String) -> Unit
                val hvNumber = state as HvHistoryEntity
                return onSelect(hvNumber.number)
            }
            1 -> {
                val serialName = callback as String
                val builder = UiCallback(20, state) as ClassSerialDescriptorBuilder.() -> Unit
                // Only this branch returns a value other than Unit: the descriptor built under the
                // serial name passed in as callback.
                return buildSerialDescriptor(serialName, ub.z_2.e, builder = builder)
            }
            2 -> {
                val activity = callback as SPOXMLDetailActivity
                val errorFiles = state as State<List<FileResult>>
                // Each failed file result is turned back into metadata (id, track name,
                // valid-from) for the view model, and an empty list still makes the call.
                val metaData = errorFiles.value.map { item ->
                    SPOMetaData(item.id, item.trackName, item.validFrom)
                }
                activity.viewModel.downloadFiles(metaData, true)
            }
            else -> {
                val deletedSelectedImages = callback as () -> Unit
                val openAlertDialog = state as MutableState<Boolean>
                deletedSelectedImages()
                openAlertDialog.setValue(false)
            }
        }
        return Unit
    }
}
