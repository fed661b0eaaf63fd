/*
 * Keeps the state, record, editable flag and masks of one SpoRecordCard call so it can be replayed
 * as a (Composer, Int) callback; the suppression lets it reach updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import spo.model.SpoRecord

// Restarts SpoRecordCard with the captured arguments.
class SpoRecordCopyLambda(
    val state: i0.q_2,
    val spoRecord: SpoRecord,
    val editable: Boolean,
    val changedFlags: Int,
    val defaults: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // changed is ignored, and defaults passes through exactly as captured.
        SpoRecordCard(state, spoRecord, editable, composer, updateChangedFlags(changedFlags or 1), defaults)
    }
}
