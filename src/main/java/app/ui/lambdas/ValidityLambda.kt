/*
 * Wraps a restart of either DailyValidityRow or NumberedStep in one (Composer, Int) callback. kind
 * is 0 from the DailyValidity constructor and 1 from the text one, and invoke casts validity to
 * match. Both branches pass the Int flag through and set the lowest bit on the stored changed
 * mask.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import cz.melterel.etd.xmlttp.model.DailyValidity

// kind selects which composable is restarted; validity holds a DailyValidity or a text
class ValidityLambda : (Composer, Int) -> Unit {
    val kind: Int
    val flag: Int
    val validity: Any
    val changed: Int

    constructor(flag: Int, changed: Int, text: String) {
        kind = 1
        this.flag = flag
        validity = text
        this.changed = changed
    }

    constructor(validity: DailyValidity, flag: Int, changed: Int) {
        kind = 0
        this.validity = validity
        this.flag = flag
        this.changed = changed
    }

    /**
     * The force parameter is ignored; only the captured changed value reaches updateChangedFlags.
     */
    override fun invoke(composer: Composer, force: Int) {
        if (kind == 0) {
            DailyValidityRow(validity as DailyValidity, flag, composer, updateChangedFlags(changed or 1))
        } else {
            NumberedStep(flag, validity as String, composer, updateChangedFlags(changed or 1))
        }
    }
}
