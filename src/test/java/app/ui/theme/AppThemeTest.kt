/*
 * Composes AppTheme in a fresh ComponentActivity for a pair of flags and captures
 * MaterialTheme.colorScheme from inside its content. The fixed cases must match the dark or light
 * colours, while dynamic colour must yield a scheme other than lightScheme.
 */
package app.ui.theme

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** The colour scheme that AppTheme hands to its content: dark or light fixed scheme, or the system's dynamic one. */
@RunWith(RobolectricTestRunner::class)
class AppThemeTest {
    private fun schemeOf(darkTheme: Boolean, dynamicColor: Boolean): ColorScheme {
        var scheme: ColorScheme? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The content lambda runs during composition and stores the scheme AppTheme provides.
        activity.setContent { AppTheme(darkTheme, dynamicColor) { scheme = MaterialTheme.colorScheme } }
        // Composition runs only once the main looper is idled, so scheme is still null before
        // this.
        shadowOf(Looper.getMainLooper()).idle()
        // A composition left alive would be recomposed into later tests, which then never idle.
        testing.disposeCompositions(activity.window.decorView)
        // Fails with a null pointer error if the content was never composed.
        return scheme!!
    }

    @Test
    fun fixedSchemesFollowDarkTheme() {
        val dark = schemeOf(darkTheme = true, dynamicColor = false)
        assertEquals(AppColors.darkPrimary, dark.primary)
        assertEquals(AppColors.darkTertiary, dark.tertiary)
        val light = schemeOf(darkTheme = false, dynamicColor = false)
        assertEquals(AppColors.lightPrimary, light.primary)
        assertEquals(Color(0xFFAFD6FF), light.primaryContainer)
        assertEquals(Color.White, light.surface)
    }

    @Test
    fun dynamicColorOnApi31AndLaterLeavesTheFixedScheme() {
        val dynamic = schemeOf(darkTheme = false, dynamicColor = true)
        // Only inequality is checked, since the dynamic colours come from the system.
        assertNotEquals(lightScheme, dynamic)
        assertNotEquals(Color(0xFFAFD6FF), dynamic.primaryContainer)
    }
}
