/*
 * Renders one row of a lazy list of SpoRecord entries. A record whose instructionId is "0" shows a
 * centered fixed message. Any other record goes through AppUtils.spoRecordView with the dialog
 * flag, the FilterType and a selection handler built from onOpen and the record. A 3 dp divider in
 * the text color follows both kinds of row.
 */
package app.pdfdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.foundation.lazy.LazyItemScope
import cz.melterel.etd.evmerio.R
import spo.model.SpoRecord
import app.pdf.handlers.SelectionActionLambda
import app.components.AppUtils
import util.UiHelpers
import app.imagepicker.ScreenComponents
import spo.model.FilterType

class ReverseItemContent(
    private val items: List<SpoRecord>,
    private val inDialog: Boolean,
    private val onSelect: FilterType,
    private val onOpen: (SpoRecord, Int) -> Unit ) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
            // index must be valid for items, or the lookup throws.
            val c = items[index]
        // The comparison is on strings, so only the exact text "0" takes the message branch; "00"
        // or " 0" would show full record details.
        if (c.instructionId=="0") {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "V tomto směru BEZ OMEZENÍ",
                    fontSize = ScreenComponents.responsiveSize(40)
                )
            }
        } else {
            AppUtils.spoRecordView(
                data = c,
                inDialog = inDialog,
                actionType = SelectionActionLambda.IN_DIALOG,
                filteredType = onSelect,
                onSelect = BooleanValueRelay(onOpen, c)
            )
        }
        // The divider sits outside the if/else, so message rows and record rows alike are
        // separated.
        HorizontalDivider(thickness = 3.dp, color = UiHelpers.getColor(R.color.textcolor))
    }
}
