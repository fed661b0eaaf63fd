/*
 * Wraps a restart of either SpoKmColumn or SearchInputBox in one (Composer, Int) callback. Each
 * constructor sets kind along with what the shared Any fields hold, and invoke picks the target
 * and the casts from kind. Both branches ignore the incoming changed value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.search.screen.SearchScreenState
import app.search.screen.SearchScreenActions

// kind selects which composable is restarted; the Any fields are cast accordingly
class DualSurfaceLambda : (Composer, Int) -> Unit {
    val kind: Int
    val subject: Any
    val state: Any
    val number: Int
    val actions: Any
    val flags: Int

    constructor(subject: Ia.m_2, state: i0.q_2, number: Int, extra: V0.k_2, flags: Int) {
        kind = 0
        this.subject = subject
        this.state = state
        this.number = number
        actions = extra
        this.flags = flags
    }

    constructor(searchState: SearchScreenState, searchActions: SearchScreenActions, actions: () -> Unit, number: Int, flags: Int) {
        kind = 1
        subject = searchState
        state = searchActions
        this.actions = actions
        this.number = number
        this.flags = flags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 0) {
            SpoKmColumn(subject as Ia.m_2, state as i0.q_2, number, actions as V0.k_2, composer, updateChangedFlags(flags or 1))
        } else {
            // In this branch number is the mask given to updateChangedFlags and flags is the
            // trailing argument. Kind 0 does it the other way round: number is a plain argument
            // and flags is the mask.
            SearchInputBox(subject as SearchScreenState, state as SearchScreenActions, actions as () -> Unit, composer, updateChangedFlags(number or 1), flags)
        }
    }
}
