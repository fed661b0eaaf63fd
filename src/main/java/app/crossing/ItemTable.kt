package app.crossing

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.components.DefaultItemContent

/**
 * A table of [items] (FormContent's default kind): the [headers] row when there is one, then a row
 * per item drawn by [rowContent] from the cells that [cells] makes of it, tinted when the item is
 * in [highlighted]; a click on a row hands its item to [onClick].
 */
@Composable
fun ItemTable(
    items: List<Any>,
    headers: List<String>,
    highlighted: List<Any>,
    onClick: (Any) -> Unit,
    cells: (Any) -> List<String>,
    rowContent: DefaultItemContent,
) {
    LazyColumn(Modifier.fillMaxSize()) {
        if (headers.isNotEmpty()) item { rowContent(headers) }
        items(items) { item ->
            val tint = if (item in highlighted) Color.LightGray else Color.Transparent
            Box(
                Modifier.background(tint).clickable { onClick(item) }.padding(4.dp)
            ) { rowContent(cells(item)) }
            HorizontalDivider()
        }
    }
}
