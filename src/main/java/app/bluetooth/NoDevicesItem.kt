/*
 * Lazy-list item that stands in for device rows: one line of fixed text with 32 dp of vertical
 * padding, drawn in the app's R.color.textcolor with Material3 bodyMedium style. It takes no
 * parameters and reads no state, so it looks the same wherever it is placed.
 */
package app.bluetooth

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import cz.melterel.etd.evmerio.R

internal val NoDevicesItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "No devices found",
        modifier = Modifier.padding(vertical = 32.dp),
        color = colorResource(id = R.color.textcolor),
        style = MaterialTheme.typography.bodyMedium,
    )
}
