/*
 * A (Composer, Int) -> Unit whose invoke draws one SPOValidity through composer.compose via
 * renderDateRow with editable, showDaily and position.
 */
package app.validity

import androidx.compose.runtime.Composer
import app.compose.compose
import cz.melterel.etd.xmlttp.model.SPOValidity
import app.validity2.renderDateRow

class ValidityComposable1(

    val validity: SPOValidity,

    val editable: Boolean,

    val showDaily: Boolean,

    val position: Int,

    val changed: Int

    ) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        composer.compose { renderDateRow(validity, editable, showDaily, position) }
    }

}
