package app.theme

import androidx.compose.runtime.Composable
import app.ui.theme.AppTheme

/**
 * The PDF timetable screen's Compose theme: the app's colours, dark while the screen is in night
 * mode. [variant] (0 in every call) is not read.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PdfTheme(variant: Int, content: @Composable () -> Unit) = AppTheme(content = content)
