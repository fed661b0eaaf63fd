package app.main.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.imagepicker.ImageComponents
import app.imagepicker.ScreenComponents
import cz.melterel.etd.evmerio.R
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.painterResource

// Logo shown in the top app bar, on a background taken from the theme's color scheme
val TopAppBarLogo: @Composable RowScope.() -> Unit = {
    if (ScreenComponents.isDarkTheme()) {
        // The logo is drawn only in dark theme. In light theme this slot composes nothing, so the
        // app bar shows no logo there.
        Box(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background, RectangleShape)
        ) {
            // alignment, scale, alpha and colour filter left at their defaults (0x78)
            ImageComponents.drawLabeledImage(
                painterResource(R.drawable.logo_cdt),
                "",
                Modifier.fillMaxHeight(1f),
                null, null, 1f, null, currentComposer, 0, 0x78
            )
        }
    }
}
