package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The app's own colours of the fixed schemes in DynamicTheme.kt: light tones for the dark scheme, dark tones for the light one. */
object AppColors {
    val darkPrimary = Color(0xFFD0BCFF)
    val darkSecondary = Color(0xFFCCC2DC)
    val darkTertiary = Color(0xFFEFB8C8)
    val lightPrimary = Color(0xFF6650A4)
    val lightSecondary = Color(0xFF625B71)
    val lightTertiary = Color(0xFF7D5260)
}
