package selectionui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import selection.SelectableItem

/** The row of a [SelectableItem] (app.station.StationRowContent's selectable kind). */
object SelectableItemViews {
    /** The item's track name over its description; a [marked] row is tinted and bold, as the SPO column's rows are. */
    @Composable
    fun itemRow(item: SelectableItem, marked: Boolean) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp)
                .background(if (marked) Color.Cyan.copy(alpha = 0.2f) else Color.Transparent, RoundedCornerShape(4.dp))
                .padding(8.dp)
        ) {
            Text(text = item.trackName, fontWeight = if (marked) FontWeight.Bold else FontWeight.Normal)
            Text(text = item.description)
        }
    }
}
