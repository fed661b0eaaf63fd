/*
 * A (Composer, Int) -> Unit whose invoke renders a record through composer.compose, passing
 * modifier, spoRecord, allowEdit, filterType, idx and useButtons to renderSpoRecord.
 */
package app.validity

import androidx.compose.runtime.Composer
import app.compose.compose
import androidx.compose.ui.Modifier
import spo.model.FilterType
import spo.model.SpoRecord
import app.validity2.renderSpoRecord

class SpoRecordComposable1(

    val modifier: Modifier,

    val spoRecord: SpoRecord,

    val allowEdit: Boolean,

    val filterType: FilterType,

    val idx: Int,

    val useButtons: Boolean,

    val changed: Int,

    val default: Int

    ) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        composer.compose { renderSpoRecord(modifier, spoRecord, allowEdit, filterType, idx, useButtons) }
    }

}
