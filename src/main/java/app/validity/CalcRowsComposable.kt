/*
 * Returns, without invoking it, a composable that draws one row: fromText right-aligned, a bold
 * dash with 8 dp padding on each side, then toText left-aligned. Everything uses the given sp size
 * and the textcolor resource.
 */
package app.validity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cz.melterel.etd.evmerio.R

// Two texts in equally wide columns, separated by a dash
fun calcRowsComposable(fontSize: Int, fromText: String, toText: String): @Composable () -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Both columns have weight 1, so they split the width left after the dash equally. This
        // keeps the dash centred whatever the text lengths, while fromText hugs it from the left.
        Column(Modifier.weight(1.0f), horizontalAlignment = Alignment.End) {
            Text(
                fromText,
                fontSize = fontSize.sp,
                color = colorResource(R.color.textcolor)
            )
        }
        Text(
            "-",
            Modifier.padding(horizontal = 8.dp),
            fontSize = fontSize.sp,
            fontWeight = FontWeight.Bold,
            color = colorResource(R.color.textcolor)
        )
        // Left alignment here makes toText start right after the dash, mirroring the left column.
        Column(Modifier.weight(1.0f), horizontalAlignment = Alignment.Start) {
            Text(
                toText,
                fontSize = fontSize.sp,
                color = colorResource(R.color.textcolor)
            )
        }
    }
}
