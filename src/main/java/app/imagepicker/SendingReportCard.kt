/*
 * Builds column content with one fixed heading line, for use wherever a ColumnScope content lambda
 * is expected.
 */
package app.imagepicker

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cz.melterel.etd.evmerio.R

fun SendingReportCard(): @Composable ColumnScope.() -> Unit {
    val text = "Odeslání hlášení"
    // The returned lambda captures the text, so each composition redraws the same row with 8dp
    // padding and 24sp text in the resource colour.
    return {
        Row(modifier = Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text,
                color = colorResource(id = R.color.textcolor),
                fontSize = 24.sp
            )
        }
    }
}
