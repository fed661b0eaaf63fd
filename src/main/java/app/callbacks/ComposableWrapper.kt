/*
 * Adapts three composables to a (composer, changed) lambda that keeps its arguments in fields.
 * Kind 0 draws ItemListScreen from a list and ItemListActions. Kind 1 draws a SpoRecordRow from a
 * record and a filter type. Any other kind draws a ConnectDeviceButton from a nullable connection
 * flag and a click function. value and callback must have those types, or the casts throw
 * ClassCastException.
 */
package app.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.media.session.NoteImageLookup
import app.spo.ui.ItemListActions
import app.ui.util.ItemListScreen
import spo.model.FilterType
import spo.model.SpoRecord

class ComposableWrapper(
    private val flags: Int,
    private val kind: Int,
    private val value: Any?,
    private val callback: Any?
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        @Suppress("NAME_SHADOWING") val composer = composer as Composer
        when (kind) {
            0 -> {
                val data = value as List<*>
                val actions = callback as ItemListActions
                // Every branch sets bit 0 of the stored flags before updateChangedFlags, so flags
                // 4 becomes 5. The changed argument of invoke is not passed on.
                ItemListScreen(data, actions, composer, updateChangedFlags(flags or 1))
            }
            1 -> {
                val spoRecord = value as SpoRecord
                val filterType = callback as FilterType
                NoteImageLookup.SpoRecordRow(spoRecord, filterType, composer, updateChangedFlags(flags or 1))
            }
            else -> {
                val connected = value as Boolean?
                val connectToDevice = callback as () -> Unit
                NoteImageLookup.ConnectDeviceButton(connected, connectToDevice, composer, updateChangedFlags(flags or 1))
            }
        }
        return Unit
    }
}
