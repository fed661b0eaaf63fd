/*
 * Supplies the "Smazat" label, tinted from a color resource, as button row content; the object is
 * invoked within a RowScope.
 */
package app.imagepicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import cz.melterel.etd.evmerio.R

object DeleteTextButtonContent {
    @Composable
    operator fun RowScope.invoke() {
        Text("Smazat", color = colorResource(R.color.color_cd_dark_blue_to_light_gray))
    }
}
