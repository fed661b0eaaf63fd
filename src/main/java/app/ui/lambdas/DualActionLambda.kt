/*
 * Wraps a restart of either SpoRecordCard or SecondaryButton in one (Composer, Int) callback, with
 * two constructors filling shared untyped fields. Each constructor sets kind together with what
 * subject and state hold, and invoke uses kind to choose both the target and the casts. Both paths
 * set the lowest bit on changedFlags and pass defaults unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import spo.model.SpoRecord

// kind selects which composable is restarted; subject and state are cast accordingly
class DualActionLambda : (Composer, Int) -> Unit {
    val kind: Int
    val subject: Any
    val state: Any
    val flag: Boolean
    val changedFlags: Int
    val defaults: Int

    constructor(subject: i0.q_2, spoRecord: SpoRecord, flag: Boolean, changedFlags: Int, defaults: Int) {
        kind = 0
        this.subject = subject
        // The i0.q_2 goes in subject and the SpoRecord in state, and invoke casts them back in
        // that order.
        state = spoRecord
        this.flag = flag
        this.changedFlags = changedFlags
        this.defaults = defaults
    }

    constructor(text: String, flag: Boolean, onClick: () -> Unit, changedFlags: Int, defaults: Int) {
        kind = 1
        subject = text
        this.flag = flag
        state = onClick
        this.changedFlags = changedFlags
        this.defaults = defaults
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 0) {
            SpoRecordCard(subject as i0.q_2, state as SpoRecord, flag, composer, updateChangedFlags(changedFlags or 1), defaults)
        } else {
            SecondaryButton(subject as String, flag, state as () -> Unit, composer, updateChangedFlags(changedFlags or 1), defaults)
        }
    }
}
