/*
 * Emits a lazy-list item made of one horizontal divider inside a start-aligned Row.
 */
package app.devices

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Položka seznamu s vodorovným oddělovačem.
 */
object DeviceListItem {
    @Composable
    fun LazyItemScope.Content( ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(0.8f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                    HorizontalDivider()
                }
            }
}
