/*
 * A (Composer, Int) -> Unit whose invoke calls renderSpoValidities through composer.compose with
 * modifier, spoRecord, allowEdit, filterType, idx and useValidity.
 */
package app.validity

import androidx.compose.runtime.Composer
import app.compose.compose
import androidx.compose.ui.Modifier
import spo.model.FilterType
import spo.model.SpoRecord
import app.validity2.renderSpoValidities

class SpoRecordComposable3(

    val modifier: Modifier,

    val spoRecord: SpoRecord,

    val allowEdit: Boolean,

    val filterType: FilterType,

    val idx: Int,

    val useValidity: Boolean,

    val changed: Int

    ) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        composer.compose { renderSpoValidities(modifier, spoRecord, allowEdit, filterType, idx, useValidity) }
    }

}
