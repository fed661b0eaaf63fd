/*
 * Material typography with only bodyLarge changed, to the default font at normal weight, 16 sp on
 * 24 sp lines with 0.5 sp spacing. Every other style keeps its default, and AppTheme hands it to
 * MaterialTheme.
 */
@file:JvmName("TypographyKt")

package app.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

val typography =
    Typography(
        bodyLarge =
            TextStyle(
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight.Normal,
                fontSize = 16.sp,
                lineHeight = 24.sp,
                letterSpacing = 0.5.sp,
            ),
    )
