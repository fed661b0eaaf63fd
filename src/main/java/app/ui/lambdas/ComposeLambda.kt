/*
 * Stores the arguments of one SpoRecordRow call so Compose can run it again as a (Composer, Int)
 * callback; the file-wide suppression allows calling the runtime's internal updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import spo.model.SpoRecord

// Restarts SpoRecordRow with the captured arguments.
class ComposeLambda(val spoRecord: SpoRecord, val state: i0.q_2, val index: Int, val flag: Boolean, val changedFlags: Int, val defaults: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored; OR 1 sets the lowest bit of the stored mask so the
        // restart is forced.
        SpoRecordRow(spoRecord, state, index, flag, composer, updateChangedFlags(changedFlags or 1), defaults)
    }
}
