package app.spo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.rows.RowRailCross
import cz.melterel.etd.evmerio.R

/**
 * An SPO row's instructions (XmlItemsAdapter's SPO rows): per record of [RowRailCross.items] its
 * number and text; a highlighted record (the XML/SPO comparison's match) gets the highlight colour.
 */
@Composable
fun SelectionLayout(spoData: RowRailCross) {
    val highlight = colorResource(R.color.svetleModraxmlradek)
    val color = colorResource(R.color.textcolor)
    Column(Modifier.fillMaxWidth()) {
        spoData.items.orEmpty().forEach { record ->
            Column(Modifier.fillMaxWidth().background(if (record.isHighlighted) highlight else Color.Transparent).padding(4.dp)) {
                Text(record.numberLabel?.first ?: record.instructionId, color = color, fontWeight = FontWeight.Bold)
                Text(record.bodyText, color = color)
            }
        }
    }
}
