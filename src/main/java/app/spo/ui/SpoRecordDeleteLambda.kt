/*
 * Restartable composable lambda that draws a record header when kind is 0 and payload is a
 * SpoRecord. Any other kind draws the delete control, with payload as the delete callback. Both
 * forward the captured flags with bit 0 set to force recomposition, and p2 is unused.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spo.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.components.SpoRecordDelete
import app.spo.details.spoRecordHeader
import spo.model.SpoRecord

class SpoRecordDeleteLambda(
    private val flags: Int,
    private val kind: Int,
    private val payload: Any
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                val spoRecord = payload as SpoRecord
                spoRecordHeader(spoRecord = spoRecord,
                    composer = p1,
                    `$changed` = updateChangedFlags(flags or 1))
            }
            else -> {
                val onDelete = payload as () -> Unit
                SpoRecordDelete(onDelete = onDelete,
                    composer = p1,
                    `$changed` = updateChangedFlags(flags or 1))
            }
        }
    }
}
