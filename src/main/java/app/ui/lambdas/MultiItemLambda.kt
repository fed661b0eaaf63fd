/*
 * Wraps a restart of one of three composables in a (Composer, Int) callback, chosen by the kind
 * each constructor sets: 0 for SpoRecord, 1 for SearchData with DataActions, 2 for the flag-only
 * constructor. handler holds either a click callback or the DataActions, and invoke casts subject
 * and handler to match. Every branch sets the lowest bit on changedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.data.DataActions
import app.search.screen.SearchData
import spo.model.SpoRecord

// kind selects which composable is restarted; subject and handler are cast accordingly
class MultiItemLambda : (Composer, Int) -> Unit {
    val kind: Int
    val subject: Any
    val handler: Any
    val flag: Boolean
    val changedFlags: Int

    constructor(data: SearchData, actions: DataActions, flag: Boolean, changedFlags: Int) {
        kind = 1
        subject = data
        handler = actions
        this.flag = flag
        this.changedFlags = changedFlags
    }

    constructor(item: SpoRecord, flag: Boolean, onClick: () -> Unit, changedFlags: Int) {
        kind = 0
        subject = item
        this.flag = flag
        handler = onClick
        this.changedFlags = changedFlags
    }

    constructor(flag: Boolean, onClick: () -> Unit, changedFlags: Int) {
        kind = 2
        // Kind 2 stores a fixed label in subject, while the button call below receives only flag
        // and the click handler.
        subject = "ETCS"
        this.flag = flag
        handler = onClick
        this.changedFlags = changedFlags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> com.google.android.play.core.appupdate.b_2.n(subject as SpoRecord, flag, handler as () -> Unit, composer, updateChangedFlags(changedFlags or 1))
            1 -> DataPanel(subject as SearchData, handler as DataActions, flag, composer, updateChangedFlags(changedFlags or 1))
            else -> {
                subject as String
                EtcsButton(flag, handler as () -> Unit, composer, updateChangedFlags(changedFlags or 1))
            }
        }
    }
}
