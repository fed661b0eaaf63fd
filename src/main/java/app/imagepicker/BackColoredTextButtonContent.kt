/*
 * Supplies a button's row content: the label "Zpět" tinted from a color resource, drawn by
 * invoking the object within a RowScope.
 */
package app.imagepicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import cz.melterel.etd.evmerio.R

object BackColoredTextButtonContent {
    @Composable
    operator fun RowScope.invoke() {
        Text("Zpět", color = colorResource(R.color.color_cd_dark_blue_to_light_gray))
    }
}
