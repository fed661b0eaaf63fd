package app.spo.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.rows.RailCrossItem
import cz.melterel.etd.evmerio.R
import java.util.WeakHashMap

/**
 * A crossing row's SPO instructions (XmlItemsAdapter's crossing rows): one label a record of
 * [RailCrossItem.crossSymbols]; a click on a label opens that record's text under the labels, a
 * second click closes it. [pifFileState] is the index of the opened record, or null.
 */
@Composable
fun CrossItemContent(item: RailCrossItem, pifFileState: Int?, onImageClick: (Int) -> Unit) {
    val records = item.crossSymbols.orEmpty()
    val color = colorResource(R.color.textcolor)
    Column {
        Row {
            records.forEachIndexed { index, record ->
                Text(
                    record.numberLabel?.first ?: record.instructionId,
                    Modifier.clickable { onImageClick(index) }.padding(4.dp),
                    color = color,
                    fontWeight = if (index == pifFileState) FontWeight.Bold else FontWeight.Normal
                )
            }
        }
        val opened = pifFileState?.let { records.getOrNull(it) }
        if (opened != null) {
            Text(opened.bodyText, Modifier.padding(4.dp), color = color)
        }
    }
}

/** The opened record of each crossing row, kept over the row's rebinds while the row lives. */
object CrossItemContent {
    private val opened = WeakHashMap<RailCrossItem, MutableState<Int?>>()

    private fun stateOf(item: RailCrossItem) = opened.getOrPut(item) { mutableStateOf(null) }

    fun getPifFileState(item: RailCrossItem): State<Int?> = stateOf(item)

    fun onImageClick(item: RailCrossItem, index: Int) {
        val state = stateOf(item)
        state.value = if (state.value == index) null else index
    }
}
