package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import cz.melterel.etd.evmerio.R

/** The item table's row: its cells side by side, each an equal share of the width. */
class DefaultItemContent {
    @Composable
    operator fun invoke(cells: List<String>) {
        Row {
            for (cell in cells) {
                Text(cell, Modifier.weight(1f).padding(4.dp), color = colorResource(R.color.textcolor))
            }
        }
    }
}
