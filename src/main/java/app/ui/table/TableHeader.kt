/*
 * Draws the item table's header bar: a dark blue strip with a thin light line across its middle
 * and a row of white titles, one per column. The columns share the width by their weights.
 */
package app.ui.table

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cz.melterel.etd.evmerio.R

// The 1dp line is centred behind the titles. Each title paints the header colour over it,
// so the line shows only in the gaps.
@Composable
fun TableHeader(columns: List<Pair<String, Float>>) {
    // A Box stacks its children in order, so the Spacer is drawn first and the title row is
    // painted on top of it.
    Box(
        Modifier.fillMaxWidth()
            .background(colorResource(R.color.color_cd_dark_blue), RectangleShape)
    ) {
        // The padding comes before the background, so the line stops 8dp short of each edge of the
        // bar.
        Spacer(
            Modifier.fillMaxWidth()
                .height(1.dp)
                .padding(start = 8.dp, end = 8.dp)
                .background(colorResource(R.color.svetleModra), RectangleShape)
                .align(Alignment.Center)
        )
        Row(
            Modifier.fillMaxWidth().padding(6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights are relative. For example, the columns ("A", 1f) and ("B", 2f) give A one
            // third of the row's width, measured inside the 6dp padding, and give B two thirds.
            for ((title, weight) in columns) {
                Column(Modifier.weight(weight)) {
                    // The background covers only the title text plus 6dp on each side, so the line
                    // stays visible between and after the titles. maxLines keeps a long title on a
                    // single line.
                    Text(
                        title,
                        Modifier.background(colorResource(R.color.color_cd_dark_blue), RectangleShape)
                            .padding(horizontal = 6.dp),
                        color = Color(0xFFFFFFFF),
                        fontSize = 20.sp,
                        maxLines = 1
                    )
                }
            }
        }
    }
}
