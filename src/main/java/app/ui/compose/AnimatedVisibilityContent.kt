/*
 * Builds a content lambda with an AnimatedVisibilityScope receiver that lays the given composable
 * out in a column, centred horizontally, with 12 dp between its children.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun AnimatedVisibilityContent(content: @Composable() ()-> Unit):@Composable AnimatedVisibilityScope.() -> Unit {
        return {
            // Padding is applied only to the end and bottom edges, so the content sits flush at
            // the start and top of the animated area.
            Column(
                modifier = Modifier.padding(end = 16.dp,
                    bottom = 8.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally)
            {
                content()
            }
    }

}
