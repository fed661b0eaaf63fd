/*
 * Restartable composable lambda that calls spoRecordContent again with the record, its editable
 * and readOnly switches and the change callback captured at construction. It sets bit 0 of the
 * stored changed flags to force recomposition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spo.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.spo.details.spoRecordContent
import spo.model.SpoRecord

class SpoRecordLambda(
    private val spoRecord: SpoRecord,
    private val editable: Boolean,
    private val readOnly: Boolean,
    private val onChange: (SpoRecord) -> Unit,
    private val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) = spoRecordContent(
        spoRecord = spoRecord,
        editable = editable,
        readOnly = readOnly,
        onChange = onChange,
        composer = p1,
        `$changed` = updateChangedFlags(flags or 1)
    )
}
