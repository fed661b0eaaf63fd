/*
 * Chooses the app's Material colour scheme and applies it with the shared typography. With
 * dynamicColor on API 31 and later, the scheme follows the system's dynamic colours. Otherwise the
 * fixed darkScheme or lightScheme is used, picked by darkTheme, which follows the system setting
 * unless given. This includes the default case, since dynamicColor is false unless a caller sets
 * it.
 */
@file:JvmName("DynamicThemeKt")

package app.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext


// Only primary, secondary and tertiary get app colors here; every other color keeps its
// default.
val darkScheme: ColorScheme =
    darkColorScheme(primary = AppColors.darkPrimary, secondary = AppColors.darkSecondary, tertiary = AppColors.darkTertiary)

/**
 * Unlike darkScheme, this also sets primaryContainer and makes background and surface white.
 */
val lightScheme: ColorScheme =
    lightColorScheme(
        primary = AppColors.lightPrimary,
        primaryContainer = Color(0xFFAFD6FF),
        secondary = AppColors.lightSecondary,
        tertiary = AppColors.lightTertiary,
        background = Color(0xFFFFFFFF),
        surface = Color.White,
    )

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit,
) {
    val colorScheme =
        if (dynamicColor && Build.VERSION.SDK_INT >= 31) {
            // LocalContext is read only on this branch, the one place that needs a context.
            val localContext = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(localContext) else dynamicLightColorScheme(localContext)
        } else if (darkTheme) {
            // No dynamic colors, or the device is below API 31.
            darkScheme
        } else {
            lightScheme
        }
    MaterialTheme(colorScheme = colorScheme, typography = typography, content = content)
}
