/*
 * Restartable composable lambda that calls spoRecordView again with the arguments captured at
 * construction. The changed flags are forwarded with bit 0 set so the view recomposes instead of
 * skipping. The default mask is passed as it is, and the incoming p2 is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spo.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import spo.model.SpoRecord
import spo.model.FilterType
import app.spo.views.spoRecordView

class SpoRecordContentLambda(
    private val spoRecord: SpoRecord,
    private val editable: Boolean,
    private val spoRecordType: AppResources,
    private val readOnly: Boolean,
    private val mode: FilterType,
    private val onChange: (SpoRecord) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) = spoRecordView(
        spoRecord = spoRecord,
        editable = editable,
        spoRecordType = spoRecordType,
        readOnly = readOnly,
        mode = mode,
        onChange = onChange,
        composer = p1,
        `$changed` = updateChangedFlags(changedFlags or 1),
        `$default` = defaultFlags
    )
}
