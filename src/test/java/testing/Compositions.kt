package testing

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

/**
 * Disposes every composition under [root]. Robolectric's activity destroy leaves the window's views
 * attached, so their compositions would stay alive into the next test (and keep Compose from ever
 * being idle there).
 */
fun disposeCompositions(root: View?) {
    if (root is ComposeView) root.disposeComposition()
    if (root is ViewGroup) for (i in 0 until root.childCount) disposeCompositions(root.getChildAt(i))
}
