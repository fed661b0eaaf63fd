/*
 * Restartable composable lambda with two variants that share one field layout. Kind 0 renders a
 * box for a SPO record, and kind 1 passes a selected index and its listener on. The private
 * constructor is reached only through the two public ones, and each fills the fields differently.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spo.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.selection.IndexSelectedListener
import app.spo.content.ContentBoxHelper
import spo.model.SpoRecord

class SpoLabelLambda private constructor(
    private val kind: Int,
    private val value: Any,
    private val intValue: Int,
    private val payload: Any,
    private val flagBits: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Here intValue holds the selected index and flagBits the changed flags, the reverse of the
     * record constructor. The fixed label text goes into value.
     */
    constructor(selectedIndex: Int, onIndexSelected: IndexSelectedListener, flags: Int) :
        this(1, "Zap\u00ednat v re\u017eimu", selectedIndex, onIndexSelected, flags)

    /**
     * Here intValue holds the changed flags and flagBits the default mask.
     */
    constructor(spoRecord: SpoRecord, modifier: Modifier, flags: Int, defaultFlags: Int) :
        this(0, spoRecord, flags, modifier, defaultFlags)

    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                val spoRecord = value as SpoRecord
                val modifier = payload as Modifier
                // The default mask is forwarded unchanged, while the changed flags get bit 0 set
                // to force recomposition.
                ContentBoxHelper.spoRecordBox(spoRecord = spoRecord,
                    modifier = modifier,
                    composer = p1,
                    `$changed` = updateChangedFlags(intValue or 1),
                    `$default` = flagBits)
            }
            else -> {
                val onIndexSelected = payload as IndexSelectedListener
                com.google.android.play.core.appupdate.b_2.q(intValue,
                    onIndexSelected,
                    p1,
                    updateChangedFlags(flagBits or 1))
            }
        }
    }
}
